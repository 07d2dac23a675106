/*
 * Lists hotels for a flight-hotel or tour package search and keeps the server's selected hotel at
 * the top of the list. The isFromFH extra picks the mode: flight-hotel mode sends an
 * ATFlightHotelHRequest with a star rating and a comma-joined location, while tour mode sends an
 * ATHotelChangeRequest with filter fields, a location list, the package id and the tours. onCreate
 * reads the search state, initViews sets up the adapter and paging, and loadHotels asks
 * FlightHotelListPresenter for page pageIndex. The callbacks onResponse and onHotelListResponse
 * update the title, the paging state, the list and the filter choices, in that order. The sort,
 * star and location popups change shared fields that the next request is built from, and
 * openHotelDetail passes the detail screen's result back to this screen's caller.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter.tour.FlightFilterAdapter;
import com.velvadex.velvadex.adapter2.HotelInfoAdapter;
import com.velvadex.velvadex.adapter2.MultiSelectAdapter;
import com.velvadex.velvadex.adapter2.OrderAdapter;
import com.velvadex.velvadex.adapter2.StarRatingAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.fht.ATHotelChangeRequest;
import com.velvadex.velvadex.api.request.fht.ATTourFH;
import com.velvadex.velvadex.api.request.fht.FilterFieldsRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelHRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelHCallback;
import com.velvadex.velvadex.model.ATFlightHotelOrderModel;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.fht.ATFHTHotelList;
import com.velvadex.velvadex.model.fht.FlightFilter;
import com.velvadex.velvadex.model.fht.FlightSortType;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;
import com.velvadex.velvadex.model.flight_hotel.ATStarRating;
import com.velvadex.velvadex.presenter.flight_hotel.FlightHotelListPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.DialogHelper;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager.LoadMode;
import com.velvadex.velvadex.widget.pulltorefresh.PtrLayout;
import com.velvadex.velvadex.widget.pulltorefresh.header.PtrCloudHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ATFlightHotelHListActivity extends ATTitleActivity implements FlightHotelHCallback {

    /**
     * onActivityResult acts only when both the request code and the result code equal 300.
     */
    private final int requestCode = 300;
    private final int resultCode = 300;
    List<ATFlightHotelInfo> hotels = new ArrayList<ATFlightHotelInfo>();
    List<ATFlightHotelOrderModel> orderModels = new ArrayList<ATFlightHotelOrderModel>();
    /**
     * The sort value sent as the only entry of sortFields. initViews sets it to 3, and it is
     * handed to OrderAdapter each time the sort popup opens.
     */
    int sortMethod;
    /**
     * The star rating sent in flight-hotel requests. 0 is the value of the 'all' entry from
     * initStarRatings, and bindStarView resets this field to 0 each time the star popup opens.
     */
    int starRating = 0;
    List<ATStarRating> starRatings = new ArrayList<ATStarRating>();

    /**
     * Filled only by applyLocationData, in tour mode. Its only use is the emptiness check that
     * lets the star popup open in tour mode.
     */
    private List<String> tourStarLabels = new ArrayList();
    private List<String> locationNames = new ArrayList();
    /**
     * The flight-hotel location filter, stored as a comma-joined string such as "A,B". Null or the
     * 'all' label means no filter, and buildHotelRequest turns the label into null.
     */
    private String selectedLocation;
    /**
     * The tour-mode location filter, sent as a list. It stays null until the location popup is
     * first confirmed.
     */
    private List<String> selectedLocationList;

    /**
     * The 1-based page to request next. updatePageState advances it after each successful page,
     * and onLocationConfirmed resets it to 1.
     */
    int pageIndex = 1;
    /**
     * Passed to requestHotels and requestTourHotels as loadMore. While it is false, loadHotels
     * sends no request.
     */
    boolean hasMore = true;
    /**
     * A reused list that each request builder clears and refills with sortMethod alone.
     */
    private ArrayList<Integer> sortFields = new ArrayList();

    private FlightHotelListPresenter presenter;
    private Dialog loadingDialog;
    /**
     * Set after the first successful response, so the location and star choices are filled once
     * rather than appended on every page.
     */
    private boolean locationsLoaded;

    @Bind(R.id.list_hotel)
    ListView hotelListView;
    private ATFlightHotelTransmission<ATHTRoomData> searchBean;
    private ATFHFlightDetail flightDetail;
    private ATFlightHotelInfo hotelInfos;
    private ATFlightHotelRoom selectedRoom;
    private List<ATRoomDetail> roomInfos;
    private MoreManager moreManager;

    @Bind(R.id.ptrFrame)
    PtrLayout mPtrFrame;

    @Bind(R.id.iv_1)
    ImageView iconOne;
    @Bind(R.id.iv_2)
    ImageView iconTwo;
    @Bind(R.id.iv_3)
    ImageView iconThree;

    @Bind(R.id.img_1)
    ImageView imgOne;
    @Bind(R.id.img_2)
    ImageView imgTwo;
    @Bind(R.id.img_3)
    ImageView imgThree;

    @Bind(R.id.text1)
    TextView textOne;
    @Bind(R.id.text2)
    TextView textTwo;
    @Bind(R.id.text3)
    TextView textThree;

    StarRatingAdapter starRatingAdapter;
    FlightFilterAdapter filterAdapter;

    OrderAdapter sortAdapter;
    MultiSelectAdapter locationAdapter;
    DialogHelper suggestPopup;
    DialogHelper locationPopup;
    DialogHelper starRatingPopup;
    private View starRatingView;

    private Bundle extras;
    private List<ATTourFH> tours;
    private int packageId;
    private List<FlightSortType> sortTypes;
    private boolean titleSet;
    /**
     * Set by updateTitle when a page-1 result replaces an existing list. updateHotelList then
     * scrolls back to the top.
     */
    private boolean scrollToSelected;
    private View suggestView;
    HotelInfoAdapter hotelAdapter;
    ATFlightHotelInfo selectedHotel;
    List<FlightFilter> filters;
    List<FilterFieldsRequest> filterFields;
    private View locationView;
    /**
     * Read from the isFromFH extra, which defaults to true. It selects the request type, the popup
     * contents, the analytics labels and which filter fields are used.
     */
    boolean fromFlightHotel = true;

    @Override
    public void initContent() {
    }

    /**
     * Opens ATFlightHotelHDetailActivity for selectedHotel with the flight, the search bean and
     * the room; in tour mode it also passes the tours and the package id. The result comes back
     * under requestCode. When no hotel is selected, a toast asks the user to pick one if the
     * network is up, or reports that the network is unavailable.
     */
    final void openHotelDetail(){
        if(selectedHotel != null){
            if(fromFlightHotel){
                AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_hotel_change_label");
            }else{
                AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_detail_hotel_change_label");
            }
            Intent intent = new Intent(this, ATFlightHotelHDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("flightticket", flightDetail);
            bundle.putSerializable("at_flight_search_bean", searchBean);
            bundle.putSerializable("chooseHotel", selectedHotel);
            bundle.putSerializable("selectRoomInfo", selectedRoom);
            // The detail screen receives isFromFH=false only in tour mode; in flight-hotel mode
            // the extra is absent.
            if(!fromFlightHotel){
                intent.putExtra("isFromFH", false);
                bundle.putSerializable("tours", (Serializable) tours);
                bundle.putInt("packageID", packageId);
            }
            // The hotel's additional price is sent as a plain intent extra, outside the bundle.
            intent.putExtra("hotelPrice", selectedHotel.getAdditionalPrice());
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
        }else if(NetworkUtils.isNetworkAvailable(this)){
            ToastUtil.showShortToast(this, getString(R.string.hotel_select_tip));
        }else{
            ToastUtil.showShortToast(this, getString(R.string.network_unavailable));
        }
    }

    @OnClick(R.id.rl_1)
    void showSuggestDialog(View v){
        showSuggestPopup();
    }

    /**
     * In flight-hotel mode, starRatings holds at least the 'all' entry once initViews has run, so
     * the popup opens. In tour mode the popup waits until applyLocationData has filled
     * tourStarLabels, which happens after the first tour response.
     */
    @OnClick(R.id.rl_2)
    void showSelectDialog(View v){
        if(fromFlightHotel){
            if(!ListUtils.isEmpty(starRatings))
                showStarPopup();
        }else if(!ListUtils.isEmpty(tourStarLabels)){
            showStarPopup();
        }
    }

    /**
     * locationNames stays empty until the first successful response, so earlier taps do nothing.
     * Any exception while building the popup is logged rather than propagated.
     */
    @OnClick(R.id.rl_3)
    void showLocationDialog(View v){
        if(!ListUtils.isEmpty(locationNames))
            try{
                showLocationPopup();
            }catch (Exception e){
                AppLog.error(e.getMessage());
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(this.requestCode == requestCode && this.resultCode == resultCode && data!=null){
            setResult(this.resultCode, data);
            finish();
        }
    }

    /**
     * The content view and the DialogHelper are created on the first open and reused afterwards;
     * later opens call resume instead of building a new dialog. bindLocationView runs on every
     * open, so the list always reflects the current selection.
     */
    private void showLocationPopup(){
        if(locationView == null){
            locationView = View.inflate(this, R.layout.dialog_flight_hotel_location, null);
        }
        if(locationPopup == null){
            locationPopup = new DialogHelper();
            locationPopup.showDialogDefault(this, locationView, 1f, Gravity.BOTTOM, R.style.PopupAnimSuggestion).show();
        }else {
            locationPopup.resume();
        }
        bindLocationView(locationView);
    }

    /**
     * Uses the same reuse pattern as showLocationPopup, and bindSortView rebuilds the sort adapter
     * on each open.
     */
    private void showSuggestPopup(){
        if(suggestView == null){
            suggestView = View.inflate(this, R.layout.dialog_flight_hotel_order, null);
        }
        if(suggestPopup == null){
            suggestPopup = new DialogHelper();
            suggestPopup.showDialogDefault(this, suggestView, 1f, Gravity.BOTTOM, R.style.PopupAnimSuggestion).show();
        }else {
            suggestPopup.resume();
        }
        bindSortView();
    }
    private void showStarPopup(){
        if(starRatingView == null){
            starRatingView = View.inflate(this, R.layout.dialog_flight_hotel_star_rating, null);
        }
        if(starRatingPopup == null){
            starRatingPopup = new DialogHelper();
            starRatingPopup.showDialogDefault(this, starRatingView, 1f, Gravity.BOTTOM, R.style.PopupAnimSuggestion).show();
        }else {
            starRatingPopup.resume();
        }
        bindStarView(starRatingView);
    }

    /**
     * Rebuilds the grid on every open, after first resetting starRating to 0 (the 'all' value).
     * The second grid and its labels are hidden, leaving one grid. That grid shows starRatings in
     * flight-hotel mode, or the tour filters with the current filterFields in tour mode.
     */
    private void bindStarView(View view){

        starRating = 0;
        final GridView gvStar = (GridView) view.findViewById(R.id.gvStar);
        final GridView gvFt = (GridView) view.findViewById(R.id.gvFt);
        final TextView tv3 = (TextView) view.findViewById(R.id.tvFt);
        final TextView textView = (TextView) view.findViewById(R.id.textViewTitle);
        TextView ftConfirm = (TextView) view.findViewById(R.id.ok_btn);
        TextView ftCancel = (TextView) view.findViewById(R.id.cancel_btn);
        TextView ftClear = (TextView) view.findViewById(R.id.clear_btn);

        gvFt.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        if(fromFlightHotel){
            starRatingAdapter =  new StarRatingAdapter(this,starRatings);
            gvStar.setAdapter(starRatingAdapter);
        }else{
            filterAdapter =new FlightFilterAdapter(this, filters, filterFields);
            gvStar.setAdapter(filterAdapter);
        }

        if(fromFlightHotel){
            AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_hotel_sort_label");
        }else{
            AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_detail_hotel_sort_label");
        }

        ftCancel.setOnClickListener(new DialogDismissClickListener(this));
        ftClear.setOnClickListener(new ClearFilterClickListener(this));
        ftConfirm.setOnClickListener(new FilterConfirmClickListener(this));
    }

    /**
     * Called by onLocationConfirmed to refetch with the current filters; it only delegates to
     * loadHotels.
     */
    final void reloadHotels(){
        loadHotels();
    }

    /**
     * Builds the multi-select list from locationNames with the current choices checked. In
     * flight-hotel mode the stored string is split on commas and empty pieces are dropped, so
     * "A,,B" gives [A, B] and an empty string gives an empty list. In tour mode the stored list is
     * handed over as it is.
     */
    private void bindLocationView(View view){
        if(!ListUtils.isEmpty(locationNames)){
            TextView btnOk = (TextView) view.findViewById(R.id.ok_btn);
            TextView btnCancel = (TextView) view.findViewById(R.id.cancel_btn);
            TextView btnClear = (TextView) view.findViewById(R.id.clear_btn);
            ListView listViewLocation = (ListView) view.findViewById(R.id.ft_location_list);
            List<String> currentLocations = new ArrayList<String>();
            if(fromFlightHotel){
                if(selectedLocation==null) selectedLocation = "";
                String[] locations = selectedLocation.split(",");
                for (int i=0; i<locations.length;i++) {
                    if(!StringUtils.isEmpty(locations[i])) currentLocations.add(locations[i]);
                }
            }else {
                currentLocations = selectedLocationList;
            }

            locationAdapter = new MultiSelectAdapter(this, locationNames, currentLocations);
            listViewLocation.setAdapter(locationAdapter);
            btnOk.setOnClickListener(new FilterCloseClickListener(this));
            btnClear.setOnClickListener(new ClearSearchClickListener(this));
            btnCancel.setOnClickListener(new DismissClickListener(this));
        }
    }

    /**
     * Removes the 'all' label from the selection before storing it, so confirming with only 'all'
     * chosen leaves selectedLocation null in flight-hotel mode. Paging then restarts at page 1
     * with hasMore set, the list reloads, and the popup closes.
     */
    final void onLocationConfirmed(){
        locationAdapter.selectedItems.remove(getString(R.string.owf_twt_ft_all));
        if(fromFlightHotel){
            if(ListUtils.isEmpty(locationAdapter.selectedItems)) selectedLocation = null;
            else {
                // join the selected locations with commas
                selectedLocation = "";
                // i marks the first item so no leading comma is written. For example, [A, B, C]
                // builds "A", then "A,B", then "A,B,C".
                int i = 1;
                for(String str: locationAdapter.selectedItems){
                    if(i == 1) selectedLocation = str;
                    else selectedLocation = StringUtils.concat(selectedLocation, ",", str);
                    i++;
                }
            }
        }else {
            // Stores a copy, so later changes to the adapter's selection do not alter the stored
            // filter.
            selectedLocationList = new ArrayList(locationAdapter.selectedItems);
        }
        pageIndex = 1;
        hasMore = true;
        reloadHotels();
        locationPopup.dismissDialog();
    }

    /**
     * orderModels is built only while it is empty. In flight-hotel mode that means five fixed
     * entries; in tour mode, one entry per server sort type. If sortTypes is still empty, no
     * entries are added and the build is tried again on the next open. The analytics event fires
     * only with a build, while the adapter and the item listener are recreated on every open.
     */
    private void bindSortView(){
        ListView sortList = (ListView) suggestView.findViewById(R.id.sort_list);
        if (ListUtils.isEmpty(orderModels)) {
            if(fromFlightHotel){
                ATFlightHotelOrderModel orderModel01 = new ATFlightHotelOrderModel();
                orderModel01.setOrderTitle(getString(R.string.af_sort_suggested));
                orderModel01.setOrderMethod(0);
                orderModel01.setSelect(true);

                ATFlightHotelOrderModel orderModel02 = new ATFlightHotelOrderModel();
                orderModel02.setOrderTitle(getString(R.string.af_sort_list_four));
                orderModel02.setOrderMethod(2);
                orderModel02.setSelect(false);

                ATFlightHotelOrderModel orderModel0 = new ATFlightHotelOrderModel();
                orderModel0.setOrderTitle(getString(R.string.af_sort_list_three));
                orderModel0.setOrderMethod(1);
                orderModel0.setSelect(false);

                ATFlightHotelOrderModel orderModel03 = new ATFlightHotelOrderModel();
                orderModel03.setOrderTitle(getString(R.string.af_sort_star));
                orderModel03.setOrderMethod(3);
                orderModel03.setSelect(false);

                ATFlightHotelOrderModel orderModel04 = new ATFlightHotelOrderModel();
                orderModel04.setOrderTitle(getString(R.string.af_sort_start));
                orderModel04.setOrderMethod(4);
                orderModel04.setSelect(false);

                // Entries are added in value order 0 to 4, and only the value-0 entry starts with
                // its select flag set.
                orderModels.add(orderModel01);
                orderModels.add(orderModel0);
                orderModels.add(orderModel02);
                orderModels.add(orderModel03);
                orderModels.add(orderModel04);
            }else {
                if(!ListUtils.isEmpty(sortTypes)) {
                    for (FlightSortType sortType: sortTypes) {
                        ATFlightHotelOrderModel orderModel = new ATFlightHotelOrderModel();
                        orderModel.setOrderTitle(sortType.getSortText());
                        orderModel.setOrderMethod(sortType.getSortValue());
                        orderModel.setSelect(false);
                        orderModels.add(orderModel);
                    }
                }
            }

            if(fromFlightHotel){
                AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_hotel_filter_label");
            }else{
                AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_detail_hotel_filter_label");
            }
        }
        sortAdapter = new OrderAdapter(this, orderModels, sortMethod);
        sortList.setAdapter(sortAdapter);
        sortList.setOnItemClickListener(new PaymentMethodItemClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_hotel_hlist);
        presenter = new FlightHotelListPresenter();
        presenter.setView(this);
        // The @Bind fields are null until this call fills them.
        ButterKnife.bind(this);
        extras = getIntent().getExtras();
        flightDetail = (ATFHFlightDetail) extras.getSerializable("flightticket");
        hotelInfos = (ATFlightHotelInfo) extras.getSerializable("hotelInfos");
        selectedRoom = (ATFlightHotelRoom) extras.getSerializable("selectRoomInfo");
        searchBean = (ATFlightHotelTransmission<ATHTRoomData>) extras.getSerializable("at_flight_search_bean");
        if(flightDetail==null || hotelInfos == null || searchBean == null){
            finish();
            return;
        }
        fromFlightHotel = getIntent().getBooleanExtra("isFromFH", true);
        if(!fromFlightHotel){
            tours = (List<ATTourFH>) extras.getSerializable("tours");
            packageId = extras.getInt("packageID");
        }
        roomInfos = (List<ATRoomDetail>) extras.getSerializable("roomInfos");
        initViews();
        loadHotels();
    }

    /**
     * moreManager handles the load-more footer of hotelListView, while mPtrFrame gets a cloud
     * header and its refresh listener. Both listeners receive this activity.
     */
    private void initPullToRefresh(){
        moreManager = new MoreManager(this, hotelListView);
        mPtrFrame = (PtrLayout) findViewById(R.id.ptrFrame);
        final PtrCloudHeader header = new PtrCloudHeader(getApplicationContext());
        mPtrFrame.setHeader(header);
        mPtrFrame.getConfig().setPullThresholdRatio(0.15f).setRefreshThresholdRatio(0.15f);
        mPtrFrame.setOnRefreshListener(new HotelListRefreshListener(this));
        moreManager.setLoadMoreListener(new HotelListLoadMoreListener(this));
    }

    /**
     * Along with building the request, this normalises selectedLocation: the 'all' label becomes
     * null. iconThree is shown only while a real filter such as "A,B" is set.
     */
    private ATFlightHotelHRequest buildHotelRequest(){
        ATFlightHotelHRequest request = new ATFlightHotelHRequest();
        sortFields.clear();
        sortFields.add(sortMethod);
        request.setSortFields(sortFields);
        request.setStarRating(starRating);
        if(selectedLocation == null || selectedLocation.equals(getString(R.string.owf_twt_ft_all))) {
            selectedLocation = null;
            iconThree.setVisibility(View.GONE);
        } else iconThree.setVisibility(View.VISIBLE);
        request.setLocation(selectedLocation);
        return request;
    }

    /**
     * The tour variant sends filterFields and selectedLocationList as they are, together with the
     * package id and the tours. iconThree is visible only when selectedLocationList has entries.
     */
    private ATHotelChangeRequest buildTourChangeRequest(){
        ATHotelChangeRequest request = new ATHotelChangeRequest();
        sortFields.clear();
        sortFields.add(sortMethod);
        request.setSortFields(sortFields);
        request.setFilterFields(filterFields);
        if(ListUtils.isEmpty(selectedLocationList)) iconThree.setVisibility(View.GONE);
        else iconThree.setVisibility(View.VISIBLE);
        request.setLocation(selectedLocationList);
        request.setPackageID(packageId);
        request.setTours(tours);
        return request;
    }

    /**
     * With network available, a request for page pageIndex is sent only when loadMore is true, and
     * the footer is hidden first. Without network, the wifi error is shown.
     */
    private void requestHotels(Bundle extras, ATFlightHotelHRequest request, boolean loadMore){
        if(NetworkUtils.isNetworkAvailable(this)){
            if(loadMore){
                moreManager.hideFooter();
                presenter.loadFlightHotelList(extras, request, selectedRoom, pageIndex);
            }
        }else{
            showWifiError();
        }
    }

    /**
     * The tour counterpart of requestHotels, which goes through loadFhtHotelList.
     */
    private void requestTourHotels(Bundle extras, ATHotelChangeRequest request, boolean loadMore){
        if(NetworkUtils.isNetworkAvailable(this)){
            if(loadMore){
                moreManager.hideFooter();
                presenter.loadFhtHotelList(extras, request, selectedRoom, pageIndex);
            }
        }else{
            showWifiError();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that onCreate gave the presenter through setView.
        presenter.detachView();
    }

    /**
     * Sets the starting sort value and seeds starRatings before the first request. The adapter
     * shares the hotels list, so later edits to it appear after notifyDataSetChanged.
     */
    private void initViews() {
        setTitle(R.string.af_select_hotel_label);
        sortMethod = 3;
        initStarRatings();
        hotels.clear();
        hotelAdapter = new HotelInfoAdapter(this, hotels, hotelInfos);
        hotelListView.setAdapter(hotelAdapter);
        initPullToRefresh();

        textOne.setText(getString(R.string.af_sort_list_one));
        textThree.setText(getString(R.string.af_filter));
        imgOne.setImageResource(R.drawable.sorting);
        imgThree.setImageResource(R.drawable.filter);
    }

    /**
     * The 'all' entry has value 0 and starts selected; applyFilterData appends the server ratings
     * behind it.
     */
    private void initStarRatings(){
        starRatings.clear();
        ATStarRating ratingTmp = new ATStarRating();
        ratingTmp.setStarRatingName(getString(R.string.star_rating_all));
        ratingTmp.setStarRatingValue(0);
        ratingTmp.setSelect(true);
        starRatings.add(0, ratingTmp);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new loading dialog is created only when none is showing, so overlapping loads share
        // one. hideLoading dismisses it and drops the reference.
        if(loadingDialog == null || !loadingDialog.isShowing()){
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATFHTHotelList> response) {
        mPtrFrame.refreshComplete();
        if(response.isSuccess()){
            hideError();
            ATFHTHotelList flightHotelH = response.getData();
            if(flightHotelH != null){
                scrollToSelected = false;
                List<ATFlightHotelInfo> newHotels = flightHotelH.getHotels();
                List<String> newLocations = flightHotelH.getLocationList();
                List<ATStarRating> newStarRatings = flightHotelH.getStarRatingList();

                //set title including hotel number;
                updateTitle(newHotels, flightHotelH.getSelectedHotel(), flightHotelH.getTotelHotelCount());
                //paging number and state hasMore
                handleHotelPaging(flightHotelH);
                //update hotel list with data;
                updateHotelList(newHotels, flightHotelH.getSelectedHotel());
                //update adapters's data;
                applyFilterData(newLocations, newStarRatings);
            }
        }else{
            showServerErrorMessage(response.getMessage());
            moreManager.hideFooter();
        }
    }

    /**
     * A page-1 result clears any old list and flags a scroll to the top. The title is set only
     * once, because titleSet is never cleared. With new hotels it shows the server total plus one,
     * so 20 becomes 21; with no new hotels but a selected hotel, it shows 1.
     */
    private void updateTitle(List<ATFlightHotelInfo> newHotels, ATFlightHotelInfo selectedHotel, int totelHotelCount){
        if(!ListUtils.isEmpty(hotels) && pageIndex == 1){
            hotels.clear();
            scrollToSelected = true;
        }
        if(pageIndex == 1 && !titleSet){
            titleSet = true;
            if(!ListUtils.isEmpty(newHotels))
                setTitle(StringUtils.concat(getString(R.string.af_select_hotel_label),String.format(getString(R.string.hotel_count),totelHotelCount+1)));
            else if(selectedHotel != null)
                setTitle(StringUtils.concat(getString(R.string.af_select_hotel_label),String.format(getString(R.string.hotel_count),1)));
        }
    }

    /**
     * Runs once, guarded by locationsLoaded. It puts the 'all' label first in locationNames and
     * makes it the selected location, then appends the server star ratings behind the 'all' entry
     * and the server locations behind the label. Later pages and filtered reloads leave these
     * choices as they are.
     */
    private void applyFilterData(List<String> newLocations, List<ATStarRating> newStarRatings){
        if(!locationsLoaded){
            locationNames.add(getString(R.string.owf_twt_ft_all));
            selectedLocation = getString(R.string.owf_twt_ft_all);
            if(!ListUtils.isEmpty(newStarRatings) && !locationsLoaded){
                starRatings.addAll(newStarRatings);
            }
            if(!ListUtils.isEmpty(newLocations) && !locationsLoaded){
                locationNames.addAll(newLocations);
            }
            locationsLoaded = true;
        }
    }

    /**
     * Keeps the server's selected hotel at index 0. It is inserted when the list is empty, or when
     * the current first hotel has a different id, so a repeat on a later page is not doubled. New
     * hotels are appended after it, the first entry is marked and stored in selectedHotel, and the
     * list scrolls to the top only after a page-1 refresh.
     */
    private void updateHotelList(List<ATFlightHotelInfo> newHotels, ATFlightHotelInfo selectedHotel){
        // the selected hotel is kept at the top of the list
        if(ListUtils.isEmpty(hotels)){
            hotels.add(0, selectedHotel);
        }else if(selectedHotel != null && !hotels.get(0).getHotelID().equals(selectedHotel.getHotelID())){
            hotels.add(0, selectedHotel);
        }
        if(!ListUtils.isEmpty(newHotels)){
            hotels.addAll(newHotels);
            hotelAdapter.notifyDataSetChanged();
            hotels.get(0).setIsSelect(true);
            this.selectedHotel = hotels.get(0);
            if(!ListUtils.isEmpty(hotels) && scrollToSelected)
                hotelListView.setSelectionAfterHeaderView();
        }else hotelAdapter.notifyDataSetChanged();

        hotelListView.setOnItemClickListener(new HotelItemClickListener(this));
    }

    private void handleHotelPaging(ATFHTHotelList flightHotelH){
        int totalPage = flightHotelH.getPageCount();
        updatePageState(totalPage);
    }

    /**
     * pageIndex names the next page to fetch. With 3 pages and pageIndex 1, it becomes 2 in
     * HAVE_MORE mode. When pageIndex reaches 3, it stops advancing, hasMore turns false and the
     * mode becomes NO_MORE, which keeps loadHotels from sending more requests. A page count of 0
     * also ends paging.
     */
    private void updatePageState(int totalPage){
        moreManager.showLoading();
        if(totalPage > pageIndex){
            hasMore = true;
            pageIndex += 1;
            moreManager.setLoadMode(LoadMode.HAVE_MORE);
        }else {
            hasMore = false;
            moreManager.setLoadMode(LoadMode.NO_MORE);
        }
    }

    @Override
    public void onErrorPage(ATErrorPage errorPage) {
        loadHotels();
    }

    /**
     * Used by onCreate, reloadHotels and onErrorPage. It gives the room details to the presenter,
     * then builds the request for the current mode from the shared filter fields. The request is
     * sent only while hasMore is true.
     */
    final void loadHotels(){
        if(NetworkUtils.isNetworkAvailable(this)){
            presenter.setRoomDetails(roomInfos);
            if(fromFlightHotel)
                requestHotels(extras, buildHotelRequest(), hasMore);
            else requestTourHotels(extras, buildTourChangeRequest(), hasMore);
        }else{
            showWifiError();
        }
    }

    @Override
    public void onHotelListResponse(ATAPIResponse<ATFHTHotelList> response) {
        mPtrFrame.refreshComplete();
        if(response.isSuccess()){
            hideError();
            ATFHTHotelList flightHotelH = response.getData();
            if(flightHotelH != null){
                scrollToSelected = false;
                if(ListUtils.isEmpty(sortTypes))
                    sortTypes = flightHotelH.getSortTypes();
                List<ATFlightHotelInfo> newHotels = flightHotelH.getHotels();
                List<String> newLocations = flightHotelH.getLocationList();
                if(ListUtils.isEmpty(filters))
                    filters = flightHotelH.getFilters();

                //set title including hotel number;
                updateTitle(newHotels, flightHotelH.getSelectedHotel(), flightHotelH.getTotelHotelCount());
                //paging number and state hasMore
                handleTourPaging(flightHotelH);
                //update hotel list with data;
                updateHotelList(newHotels, flightHotelH.getSelectedHotel());
                //update adapters's data;
                applyLocationData(newLocations);
            }
        }else{
            showServerErrorMessage(response.getMessage());
            moreManager.hideFooter();
        }
    }

    @Override
    public boolean isFirstPage() {
        return fromFlightHotel;
    }

    private void handleTourPaging(ATFHTHotelList flightHotelH){
        int totalPage = flightHotelH.getPageCount();
        updatePageState(totalPage);
    }

    /**
     * The tour counterpart of applyFilterData, run only once. Both lists are cleared and start
     * with the 'all' label, so tourStarLabels only ever holds that label. The server locations
     * follow the label in locationNames.
     */
    private void applyLocationData(List<String> newLocations){
        if(!locationsLoaded){
            tourStarLabels.clear();
            locationNames.clear();
            locationNames.add(getString(R.string.owf_twt_ft_all));
            tourStarLabels.add(getString(R.string.owf_twt_ft_all));
            selectedLocation = getString(R.string.owf_twt_ft_all);
            if(!ListUtils.isEmpty(newLocations)){
                locationNames.addAll(newLocations);
            }
            locationsLoaded = true;
        }
    }
}
