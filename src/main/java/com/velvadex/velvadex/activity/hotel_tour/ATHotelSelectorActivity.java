/*
 * Lets the user pick a hotel for a hotel-and-tour package and filter the list by star rating,
 * location and sort order. onCreate reads the rooms, dates and tour from the intent and asks
 * ATHotelSelectorPresenter for hotels; the presenter answers through the HotelTourDetailCallback
 * methods. A successful response fills the list, preselects the first hotel and has the presenter
 * wire the category buttons. Each popup edits a working copy (selectedStarRatings,
 * selectedLocations) of the confirmed lists, and confirming writes into filter and searches again.
 * initContent opens the detail screen with the chosen hotel.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter2.OrderAdapter;
import com.velvadex.velvadex.adapter.hoteltour.HotelAdapter;
import com.velvadex.velvadex.adapter.hoteltour.StarRatingAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATHotelDetailRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.api.request.hotel_tour.ATTour;
import com.velvadex.velvadex.view.tour2.HotelTourDetailCallback;
import com.velvadex.velvadex.model.ATFlightHotelOrderModel;
import com.velvadex.velvadex.model.ATHTLocationModel;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.flight_hotel.ATStarRating;
import com.velvadex.velvadex.model.hotel_tour.ATHotelTourHDetail;
import com.velvadex.velvadex.model.hotel_tour.ATHotels;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTours;
import com.velvadex.velvadex.presenter.hoteltourpresenter.ATHotelSelectorPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.DialogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 选择酒店
 */
public class ATHotelSelectorActivity extends ATTitleActivity implements HotelTourDetailCallback {

    @Bind(R.id.lv_hotel)
    ListView hotelListView; // 显示酒店列表
    @Bind(R.id.ll_category)
    LinearLayout group;
    @Bind(R.id.tv_no_data_string)
    TextView noDataTxt;

    private Dialog loadingDialog; // 载入中

    // 房间属性
    private List<ATHTRoomData> roomDataList = new ArrayList<ATHTRoomData>();
    /**
     * Confirmed locations with the 'all' entry at index 0; built once from the first response and
     * rewritten only by confirmLocations.
     */
    private List<ATHTLocationModel> locationList; // 地区原始数据
    /**
     * Working copy rebuilt from locationList each time the popup opens, so taps that were never
     * confirmed are dropped.
     */
    private List<ATHTLocationModel> selectedLocations; // 编辑中的地点
    List<ATStarRating> starRatings = new ArrayList<ATStarRating>(); // 原始评分
    List<ATStarRating> selectedStarRatings = new ArrayList<ATStarRating>(); // 编辑中的评分
    private String checkInDate;
    private String checkOutDate;

    HotelAdapter hotelAdapter;

    CommonAdapter<ATHTLocationModel> locationAdapter; // 位置适配器
    OrderAdapter roomAdapter; // 排序适配器
    StarRatingAdapter starRatingAdapter; // 评分适配器

    DialogHelper roomPopup; // 评分popup
    DialogHelper locationPopup; // 位置
    DialogHelper starRatingPopup; // 排序窗口

    private View starRatingView; // 排序View
    private View roomView; // 评分View

    List<ATFlightHotelOrderModel> flightHotelOrders; // 排序选项
    private ATTourDetail tourDetail;
    private ATHotelTourHDetail hotelTourHDetail;

    /**
     * first holds the star rating, second the joined locations (empty for all) and third the sort
     * type, all sent with each search.
     */
    SelectionInfo filter; // 筛选信息
    List<ATHotels> hotels = new ArrayList<>();

    private ATHotelSelectorPresenter presenter;
    /**
     * Set to the first hotel whenever a response with hotels arrives.
     */
    ATHotels selectedHotel; // 选中的酒店，进入酒店详情

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        initActivity();
    }

    @Override
    public void initContent() {
        // Opens the detail screen with whatever hotel is selected at this moment.
        startHotelDetailActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        roomDataList = null;
        starRatings = null;
        locationList = null;
        selectedLocations = null;
        hotels = null;
        flightHotelOrders = null;
        locationPopup = null;
        starRatingPopup = null;
        roomPopup = null;
        // The presenter is detached and the page-end event sent only if initActivity got far
        // enough to create it.
        if (presenter != null) {
            AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourHotelUpgrade");
            presenter.detachView();
        }
    }

    @Override
    public void onErrorPage(ATErrorPage aTErrorPage) {
        // Retrying from the error page repeats the search with the current filter.
        hideError();
        loadHotels();
    }

    // MVP START
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new loading dialog is created only when none exists or the old one is no longer
        // showing.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulling lets the next showLoading build a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        hideRightButton();
        showWifiError();
    }

    @Override
    public void onResponse(ATAPIResponse<ATHotelTourHDetail> response) {
        handleHotelResponse(response);
    }

    /**
     * The presenter's showEmpty, showLoading2 and hideLoading2 callbacks open the sort-order,
     * star-rating and location popups in that order.
     */
    @Override
    public void showEmpty() {
        showStarRatingPopup();
    }

    @Override
    public void showLoading2() {
        showRoomPopup();
    }

    @Override
    public void hideLoading2() {
        showLocationPopup();
    }
    // MVP END

    //region init activity & views
    private void initActivity() {
        setContentView(R.layout.activity_ahts);
        // Binding must follow setContentView, and the presenter must exist before initRoomPopup
        // reads its sort options.
        ButterKnife.bind(this);
        presenter = new ATHotelSelectorPresenter();
        presenter.setView(this);
        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourHotelUpgrade");
        filter = new SelectionInfo(this);
        initRoomPopup();
        initTitle();
        initViews();
    }

    private void initViews() {
        initHotelAdapter();
        // The intent must be read before loadHotels, because the request uses tourDetail, the
        // dates and the rooms.
        readIntentData();
        loadHotels();
        initListeners();
    }

    private void initHotelAdapter() {
        hotelAdapter = new HotelAdapter(this, hotels);
        hotelListView.setAdapter(hotelAdapter);
    }

    private void initListeners() {
       hotelListView.setOnItemClickListener(new HotelItemClickListener(this));
    }
    //endregion

    private void startHotelDetailActivity() {
        // The detail screen gets the chosen hotel, the rooms, the tour and the dates in request
        // format.
        Intent intent = new Intent(this, ATHotelTourHDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chooseHotel", selectedHotel);
        bundle.putSerializable("roomData", (Serializable) roomDataList);
        bundle.putSerializable("tourDetail", tourDetail);
        bundle.putString("checkInDate", checkInDate);
        bundle.putString("checkOutDate", checkOutDate);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //region loadHotels
    final void loadHotels() {
        presenter.searchHotels(buildHotelRequest());
    }

    private ATAPIRequest buildHotelRequest() {
        ATHotelDetailRequest hotelDetailRequest = new ATHotelDetailRequest();
        // Filter values are applied only when filter exists; tourDetail must already have been
        // read from the intent.
        if (filter != null) {
            hotelDetailRequest.setLocation(filter.second);
            hotelDetailRequest.setStarRating(filter.first);
            hotelDetailRequest.setSortType(filter.third);
        }
        hotelDetailRequest.setPackageID(tourDetail.getPackageID());
        hotelDetailRequest.setCheckInDate(checkInDate);
        hotelDetailRequest.setCheckOutDate(checkOutDate);
        // Each build call makes a new list, and rooms and tours are sent only when their list is
        // non-empty.
        if (!ListUtils.isEmpty(buildRoomDetails())) hotelDetailRequest.setRoomDetails(buildRoomDetails());
        if (!ListUtils.isEmpty(buildTourList())) hotelDetailRequest.setTours(buildTourList());

        ATAPIRequest apiRequest = new ATAPIRequest<>();
        apiRequest.setRequestObject(hotelDetailRequest);
        apiRequest.setCode(ATAPICode.HOTEL_TOUR_DETAIL.toString());
        return apiRequest;
    }

    private List<ATTour> buildTourList() {
        List<ATTour> atTourList = new ArrayList<>();
        List<ATTours> tours = tourDetail.getTours();
        if (!ListUtils.isEmpty(tours)) {
            for (int i = 0; i < tours.size(); i++) {
                ATTours atTours = tours.get(i);
                ATTour atTour = new ATTour();
                atTour.setTourID(String.valueOf(atTours.getTourID()));
                // Only tours that require a travel date get one: the play time, read as
                // milliseconds, is formatted as a request date and flagged with 1.
                if (atTours.isTravelDateMandatory()) {
                    atTour.setTravelDate(DateUtils.toRequestDate(DateUtils.formatDate((Object) new Date(atTours.getPlayTime()))));
                    atTour.setTravelDateSpecified(1);
                }
                atTourList.add(atTour);
            }
        }

        return atTourList;
    }
    //endregion

    // 房间
    private List<ATRoomDetail> buildRoomDetails() {
        List<ATRoomDetail> roomDetail = new ArrayList<>();
        if (!ListUtils.isEmpty(roomDataList)) {
            for (int i = 0; i < roomDataList.size(); i++) {
                ATHTRoomData roomData = roomDataList.get(i);
                ATRoomDetail detail = new ATRoomDetail();
                detail.setAdult(String.valueOf(roomData.getAdultNum()));

                int num = roomData.getChildNum();
                List<Integer> wb = null;
                List<Integer> nwb = null;
                int childWbNum; // 有加床的孩子人数
                int childNwNum; // 没有加床的孩子人数
                // At most one child per room gets the extra bed, and only when the room asks for
                // one; e.g. three children with a bed give one with and two without.
                if (roomData.isNeedAddBed() && num >= 1) {
                    childWbNum = 1;
                } else {
                    childWbNum = 0;
                }
                childNwNum = num - childWbNum;

                // The first child's age is sent as the with-bed child.
                if (childWbNum != 0 && !ListUtils.isEmpty(roomData.getChildren())) {
                    wb = new ArrayList<>();
                    wb.add(roomData.getChildren().get(0).getChildYear());
                    detail.setChildWithBed(wb);
                }
                // The loop runs over the children list from childWbNum, so the list's size, not
                // childNum, decides how many ages are sent.
                if (childNwNum != 0 && !ListUtils.isEmpty(roomData.getChildren())) {
                    nwb = new ArrayList<>();
                    // Every child without a bed is sent, skipping the first child when it has the
                    // bed. E.g. a bed and ages 5 and 8 give withBed [5] and withoutBed [8]; no bed
                    // and age 5 gives withoutBed [5].
                    for (int j = childWbNum; j < roomData.getChildren().size(); j++) {
                        nwb.add(roomData.getChildren().get(j).getChildYear());
                    }
                    detail.setChildWithoutBed(nwb);
                }
                roomDetail.add(detail);
            }
        }
        return roomDetail;
    }

    private void readIntentData() {
        // getExtras must not be null; inData and outData are read as milliseconds and turned into
        // request-format dates.
        Bundle bundle = getIntent().getExtras();
        roomDataList = (List<ATHTRoomData>) bundle.getSerializable("roomData");
        checkInDate = DateUtils.toRequestDate(DateUtils.formatDate((Object) new Date(bundle.getLong("inData"))));
        checkOutDate = DateUtils.toRequestDate(DateUtils.formatDate((Object) new Date(bundle.getLong("outData"))));
        tourDetail = (ATTourDetail) bundle.getSerializable("tourDetail");
    }

    private void initTitle() {
        setTitle(getString(R.string.ih_choose_hotel));
        setSubtitleResId(R.string.p1_hotelTour_title);
    }

    //region show hotels
    private void handleHotelResponse(ATAPIResponse<ATHotelTourHDetail> aTAPIResponse) {
        // A success with no hotels counts as a failure: the server message, if there is one, is
        // toasted and the no-data text shown.
        if (aTAPIResponse.isSuccess() && !ListUtils.isEmpty(aTAPIResponse.getData().getHotels())) {
            showHotels(aTAPIResponse);
        } else {
            if (!StringUtils.isEmpty(aTAPIResponse.getMessage())) {
                ToastUtil.showShortToast(this, aTAPIResponse.getMessage());
            }
            showNoData();
        }
    }

    private void showNoData() {
        hideRightButton();
        hotelListView.setVisibility(View.GONE);
        noDataTxt.setVisibility(View.VISIBLE);
    }

    private void showHotels(ATAPIResponse<ATHotelTourHDetail> aTAPIResponse) {
        hotelListView.setVisibility(View.VISIBLE);
        noDataTxt.setVisibility(View.GONE);
        showRightButton();
        hotelTourHDetail = aTAPIResponse.getData();
        // The same hotels list given to HotelAdapter is refilled before the adapter is notified.
        hotels.clear();
        hotels.addAll(hotelTourHDetail.getHotels());
        selectedHotel = hotels.get(0);
        hotels.get(0).setSelect(true);
        hotelAdapter.notifyDataSetChanged();
        // The presenter binds listeners on the category container only after hotelTourHDetail has
        // been set from this response.
        presenter.bindClickListeners(group);
    }
    //endregion

    //region show star rating Popup
    private void showStarRatingPopup() {
        // Reuses the sort-order view built in initRoomPopup; the dialog is created and shown on
        // the first call and resumed on later calls.
        if (starRatingView == null) starRatingView = View.inflate(this, R.layout.hotel_tour_sub_header, null);
        if (starRatingPopup == null) {
            starRatingPopup = new DialogHelper();
            starRatingPopup.showDialogDefault(this, starRatingView, 1.0f, Gravity.BOTTOM, R.style.AnimainBottom).show();
        } else {
            starRatingPopup.resume();
        }
    }
    //endregion

    //region show room popup
    private void initRoomPopup() {
        // Fills starRatingView's list with the presenter's sort options once; later showings reuse
        // this list and adapter.
        flightHotelOrders = new ArrayList<>();
        starRatingView = View.inflate(this, R.layout.hotel_tour_sub_header, null);
        ListView q11HoteltourRoomOrderLv = (ListView) starRatingView.findViewById(R.id.lv_hotel_tour_main_header);
        flightHotelOrders.addAll(presenter.getSortOptions());
        roomAdapter = new OrderAdapter(this, flightHotelOrders, 1);
        q11HoteltourRoomOrderLv.setAdapter(roomAdapter);
        q11HoteltourRoomOrderLv.setOnItemClickListener(new OrderMethodItemClickListener(this));
    }

    private void showRoomPopup() {
        if (roomView == null) roomView = View.inflate(this, R.layout.hotel_tour_sub_footer, null);
        // The dialog is created on the first call only, while star ratings are rebound on every
        // call and the dialog is resumed only when there are ratings.
        if (roomPopup == null) {
            roomPopup = new DialogHelper();
            roomPopup.showDialogDefault(this, roomView, 1.0f, Gravity.BOTTOM, R.style.AnimainBottom).show();
        }
        bindStarRatingView(roomView);
        if (!ListUtils.isEmpty(starRatings)) {
            roomPopup.resume();
        }
    }

    private void bindStarRatingView(View view) {
        GridView starRatingGridView = (GridView) view.findViewById(R.id.gv_room);
        GridView gvThemeStarRating = (GridView) view.findViewById(R.id.gv_theme_room);
        TextView themeTitleTxt = (TextView) view.findViewById(R.id.tv_theme_title);
        TextView themeTipTxt = (TextView) view.findViewById(R.id.tv_theme_tip);
        TextView confirmTxt = (TextView) view.findViewById(R.id.tv_pupup_confirm);
        TextView dismissTxt = (TextView) view.findViewById(R.id.tv_dismiss);
        TextView resetTxt = (TextView) view.findViewById(R.id.tv_btn_refresh);

        gvThemeStarRating.setVisibility(View.GONE);
        themeTitleTxt.setVisibility(View.GONE);
        themeTipTxt.setVisibility(View.GONE);

        // Before any response, or with no ratings, this call sets no listeners on the confirm,
        // dismiss and reset buttons.
        if (hotelTourHDetail == null || hotelTourHDetail.getStarRatingList().length <= 0) return;
        buildStarRatings(hotelTourHDetail.getStarRatingList());
        // The adapter is created once over selectedStarRatings, which copyStarRatings refills in
        // place, so it keeps showing the working copy.
        if (starRatingAdapter == null) {
            starRatingAdapter = new StarRatingAdapter(this, selectedStarRatings);
            starRatingGridView.setAdapter(starRatingAdapter);
        }
        confirmTxt.setOnClickListener(new StarRatingConfirmClickListener(this));
        dismissTxt.setOnClickListener(new DismissClickListener(this));
        resetTxt.setOnClickListener(new ResetStarRatingClickListener(this));
    }

    /**
     * Replaces list2's contents with new ATStarRating objects carrying list1's value, name and
     * selection, so edits to list2 leave list1 unchanged.
     */
    void copyStarRatings(List<ATStarRating> list1, List<ATStarRating> list2) {
        list2.clear();
        for (int i = 0; i < list1.size(); i++) {
            ATStarRating s = new ATStarRating();
            s.setStarRatingValue(list1.get(i).getStarRatingValue());
            s.setStarRatingName(list1.get(i).getStarRatingName());
            s.setSelect(list1.get(i).isSelect());
            list2.add(s);
        }
    }

    private void buildStarRatings(String[] strings) {
        // Built once: 'all' first and selected, then the strings in order. E.g. {A, B, C}: the
        // loop gives all, A, B, and C is appended after it.
        if (ListUtils.isEmpty(starRatings)) {
            for (int i = 0; i < strings.length; i++) {
                ATStarRating eachStar = new ATStarRating();
                if (i == 0) {
                    eachStar.setStarRatingName(getString(R.string.all));
                    eachStar.setSelect(true);
                } else {
                    eachStar.setStarRatingName(strings[i - 1]);
                }
                starRatings.add(eachStar);
            }
            ATStarRating lastRating = new ATStarRating();
            lastRating.setStarRatingName(strings[strings.length - 1]);
            lastRating.setSelect(false);
            starRatings.add(lastRating);
        }
        // Every call resets the working copy to the confirmed ratings.
        copyStarRatings(starRatings, selectedStarRatings);
    }
    //endregion

    //region show location popup
    private void showLocationPopup() {
        buildLocationList();
        // With no locations in the response, the popup is not shown.
        if (ListUtils.isEmpty(locationList)) return; // EMPTY CASE
        View locationView = View.inflate(ATHotelSelectorActivity.this, R.layout.hcm_activity_main_location_menu, null);
        TextView closeTxt = (TextView) locationView.findViewById(R.id.tv_dismiss);
        TextView refreshTxt = (TextView) locationView.findViewById(R.id.tv_btn_refresh);
        TextView menuTxt = (TextView) locationView.findViewById(R.id.tv_menu_top);
        ListView locationListView = (ListView) locationView.findViewById(R.id.lv_menu);

        // The dialog is created only on the first call, holding that call's view; later calls
        // resume it.
        showLocationDialog(locationView);
        initLocationAdapter();
        locationListView.setAdapter(locationAdapter);
        locationListView.setOnItemClickListener(new ListItemClickListener(this, locationListView));
        menuTxt.setOnClickListener(new ShowMenuClickListener(this));
        closeTxt.setOnClickListener(new CloseClickListener(this));
        refreshTxt.setOnClickListener(new RefreshClickListener(this));
        locationPopup.resume();
    }

    /**
     * Acts only when the tapped row's tag matches the location at that position. Tapping an
     * unselected 'all' selects it alone, and any other tap clears 'all' and toggles that row. If
     * no row but 'all' is left selected, 'all' is selected again, e.g. after unticking the only
     * chosen location. Tapping an already selected 'all' therefore leaves it selected.
     */
    final void onLocationItemClick(View view, int position, ListView listView) {
        LinearLayout ll = (LinearLayout) view;
        View locationSelector = ll.findViewById(R.id.iv_atlvi_selected);
        TextView locationName = (TextView) ll.findViewById(R.id.txt_atlvi_title);
        if (locationName.getTag().equals(selectedLocations.get(position).getLocation())) {
            if (position == 0 && !locationSelector.isSelected()) {
                selectAllLocations();
            } else {
                selectedLocations.set(0, setLocationSelected(selectedLocations.get(0), false)); // 先取消选中First参数
                selectedLocations.set(position, setLocationSelected(selectedLocations.get(position), !locationSelector.isSelected()));
            }
            if (isAllLocationsSelected()) { // 如果除了first之外全部没有选中，自动选中
                selectedLocations.set(0, setLocationSelected(selectedLocations.get(0), true));
            }
            locationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Selects index 0 ('all') and clears every other entry; the models are changed in place.
     */
    final void selectAllLocations() {
        for (int i = 0; i < selectedLocations.size(); i++) {
            if (i == 0) {
                selectedLocations.set(i, setLocationSelected(selectedLocations.get(i), true));
            } else {
                selectedLocations.set(i, setLocationSelected(selectedLocations.get(i), false));
            }
        }
    }

    private void initLocationAdapter() {
        if (locationAdapter == null) {
            locationAdapter = new LocationAdapter(this, this, selectedLocations, R.layout.hcm_activity_main_location_menu_item);
        }
    }

    private void showLocationDialog(View view) {
        if (locationPopup == null) {
            locationPopup = new DialogHelper();
            locationPopup.showDialogDefault(this, view, 1.0f, Gravity.BOTTOM, R.style.AnimainBottom).show();
        }
    }

    // Location popup confirm function
    final void confirmLocations() {
        // Commits the working copy, then joins the selected names, putting the comma string before
        // each, and drops the first character. If the result equals the 'all' text it becomes
        // empty, so no location filter is sent.
        String locationString = "";
        locationList.clear();
        locationList.addAll(copyLocations(selectedLocations));
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i).isSelected()) {
                locationString += getString(R.string.comma) + locationList.get(i).getLocation();
            }
        }
        if (locationString.length() > 1) locationString = locationString.substring(1, locationString.length());
        if (getString(R.string.all).equals(locationString)) locationString = "";
        filter.second = locationString;
        locationAdapter.notifyDataSetChanged();
        locationPopup.dismissDialog();
        loadHotels();
        AppLog.debug(filter.toString());
    }

    // Location with selected status
    private void buildLocationList() {
        // Built only once, from the first response's locations: 'all' selected at index 0, then
        // each location unselected, giving length + 1 entries.
        if (ListUtils.isEmpty(locationList) && ListUtils.isEmpty(selectedLocations)) {
            String[] locations = hotelTourHDetail.getLocationList();
            locationList = new ArrayList<>();
            selectedLocations = new ArrayList<>();
            for (int i = 0; i <= locations.length; i++) {
                ATHTLocationModel atHotelTourLocation = new ATHTLocationModel();
                if (i == 0) {
                    atHotelTourLocation.setLocation(getString(R.string.all));
                    atHotelTourLocation.setSelected(true);
                } else {
                    atHotelTourLocation.setLocation(locations[i - 1]);
                    atHotelTourLocation.setSelected(false);
                }
                locationList.add(atHotelTourLocation);
            }
        }
        // Each opening resets the working copy to the confirmed list.
        selectedLocations.clear();
        selectedLocations.addAll(copyLocations(locationList));
    }

    /**
     * New models keep edits to the copy out of the source list; null or empty input gives an empty
     * list.
     */
    private List<ATHTLocationModel> copyLocations(List<ATHTLocationModel> list) {
        List<ATHTLocationModel> loc = new ArrayList<ATHTLocationModel>();
        if (!ListUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++)
                loc.add(new ATHTLocationModel(list.get(i).isSelected(), list.get(i).getLocation()));
        }
        return loc;
    }

    /**
     * Returns true when no entry other than index 0 is selected; index 0 itself is never counted.
     */
    private boolean isAllLocationsSelected() {
        int counter = 0;
        int limit = 0;
        for (int i = 0; i < selectedLocations.size(); i++) {
            if (i != limit) { // 除了first之外
                if (selectedLocations.get(i).isSelected()) {
                    counter++;
                }
            }
        }
        if (counter == 0) return true;
        else return false;
    }

    /**
     * Changes and returns the same model, so each set call puts the same object back in its slot.
     */
    private ATHTLocationModel setLocationSelected(ATHTLocationModel model, boolean selected) {
        model.setSelected(selected);
        return model;
    }
    //endregion
}
