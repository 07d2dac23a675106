/*
 * Shows a paged, pull-to-refresh list of tour packages for the search passed in the launching
 * Intent, with sorting, filtering and a change of destination city. onCreate reads the search bean
 * and room details, attaches a TourListPresenter, builds the views and asks for page 1. The answer
 * comes back through the FhtTourListCallback methods, chiefly onResponse, which fills
 * TourPackageListAdapter and sets MoreManager to HAVE_MORE or NO_MORE. Every load in this class
 * goes through requestTourList. buildRequest reads pageIndex, sortIndex, filterFields and
 * destCityCode at call time, so callers change that state first and then request. Tapping a
 * package opens ATFHTDetailActivity with the same search extras.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.adapter2.OrderAdapter;
import com.velvadex.velvadex.adapter.tour.TourPackageListAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTTourListRequest;
import com.velvadex.velvadex.api.request.fht.FilterFieldsRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.callback.fht.FhtTourListCallback;
import com.velvadex.velvadex.model.ATFlightHotelOrderModel;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.fht.ATFHTTourListResponse;
import com.velvadex.velvadex.model.fht.ATTourPackage;
import com.velvadex.velvadex.model.fht.FlightFilter;
import com.velvadex.velvadex.model.fht.RecommendCity;
import com.velvadex.velvadex.model.fht.TourSortType;
import com.velvadex.velvadex.presenter.fht.TourListPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.widget.ATSwipeBackLayout;
import com.velvadex.velvadex.widget.DialogHelper;
import com.velvadex.velvadex.widget.filter.FlightFilterDialog;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;
import com.velvadex.velvadex.widget.pulltorefresh.PtrLayout;
import com.velvadex.velvadex.widget.pulltorefresh.header.PtrCloudHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 机+酒+团列表界面
 */
public class ATFHTTourListActivity extends ATTitleActivity implements FhtTourListCallback {

    @Bind(R.id.af_flight_date_start)
    TextView startDate;
    @Bind(R.id.af_flight_date_back)
    TextView backDate;
    @Bind(R.id.af_flights_list)
    ListView flightListView;
    @Bind(R.id.af_flight_date_back_show)
    LinearLayout returnShowView;
    @Bind(R.id.af_flight_date_start_show)
    LinearLayout singleShowView;
    @Bind(R.id.af_flight_guest_people_number)
    TextView adultNumChildNum;
    @Bind(R.id.af_pull_base_ptr)
    PtrLayout mPtrFrame;
    @Bind(R.id.item_one_image)
    ImageView imgOne;
    @Bind(R.id.item_two_image)
    ImageView iconTwo;
    @Bind(R.id.item_one_text)
    TextView textOne;


    private Dialog loadingDialog;
    private TourListPresenter tourPresenter;
    private TourPackageListAdapter tourAdapter;
    private MoreManager moreManager;
    private TextView startCityView;
    private TextView destCityView;
    private ImageView arrowView;
    /**
     * Destination code sent in each request; set from searchBean.endCityCodeFHT in initViews and
     * replaced by changeDestCity.
     */
    private String destCityCode;
    private ATFlightHotelTransmission<ATHTRoomData> searchBean;
    private List<ATRoomDetail> roomDetails;
    /**
     * Filter groups from the latest page-1 response; showFilterDialog opens nothing while this is
     * null or empty.
     */
    private List<FlightFilter> flightFilters;
    /**
     * Chosen filters, sent as they are by buildRequest; starts null, and the same list is given to
     * FlightFilterDialog as the current selection.
     */
    List<FilterFieldsRequest> filterFields;
    /**
     * Page number that buildRequest sends. It is reset to 1 for any load that is not load-more,
     * and onResponse raises it only after a full page, so it then names the next page to fetch.
     * onResponse also uses pageIndex == 1 to tell a first page from an appended one.
     */
    int pageIndex = 1;
    /**
     * Sent as the page size and also used as the full-page test: exactly 20 packages means more
     * may follow, and 19 or fewer means the end.
     */
    private int pageSize = 20;
    /**
     * Sort value sent in each request; it starts at 0, and 0 also selects the red sort icon in
     * updateSortIcon.
     */
    int sortIndex = 0;
    private View sortView;
    /**
     * Created by the first showSortDialog together with sortView, then reused through resume.
     */
    DialogHelper sortPopup;
    /**
     * Sort options taken from the first response that has any, then kept for the life of the
     * activity.
     */
    List<TourSortType> sortTypes;
    /**
     * Rows for the sort dialog, built once from sortTypes in fillSortList.
     */
    List<ATFlightHotelOrderModel> sortOrders = new ArrayList<>();

    /**
     * Needs the "roomInfos" list and the "at_flight_search_bean" extras. If the bean is missing or
     * the list is null or empty, the activity finishes before the presenter is created, which is
     * why onDestroy checks tourPresenter for null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_fht_tour_list);
        ButterKnife.bind(this);
        AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelTourList");
        if (getIntent() != null) {
            roomDetails = (List<ATRoomDetail>) getIntent().getSerializableExtra("roomInfos");
            searchBean = (ATFlightHotelTransmission<ATHTRoomData>) getIntent().getSerializableExtra("at_flight_search_bean");

            if (searchBean == null || ListUtils.isEmpty(roomDetails)) {
                finish();
                return;
            }

            this.setSlidingMode(ATSwipeBackLayout.Sliding.LEFT_SIDE);
            tourPresenter = new TourListPresenter();
            tourPresenter.attachView(this);
            // initViews has to run before requestTourList, because it creates moreManager and
            // requestTourList calls moreManager.hideFooter.
            initViews();
            requestTourList(false, false);
            bindListeners();

        } else {
            finish();
        }
    }

    /**
     * Changes the destination: the code and the label are updated, the new name and code go into
     * searchBean's builder, a new transmission is built from that builder, and page 1 is reloaded
     * with the new destCityCode.
     */
    public void changeDestCity(RecommendCity recommendCity) {
        destCityCode = recommendCity.getCityCode();
        destCityView.setText(recommendCity.getCityName());
        searchBean.builder.cityNameToFHT(recommendCity.getCityName());
        searchBean.builder.endCityCodeFHT(recommendCity.getCityCode());
        searchBean = new ATFlightHotelTransmission<>(searchBean.builder);
        requestTourList(false, false);
    }

    /**
     * Hands clicks on the people text, the error page's reload view and the empty-data view to
     * BackClickListener, RetryClickListener and NoDataClickListener; both looked-up ids must exist
     * in the layout.
     */
    private void bindListeners() {
        adultNumChildNum.setOnClickListener(new BackClickListener(this));
        findViewById(R.id.error_list_to_reload).setOnClickListener(new RetryClickListener(ATFHTTourListActivity.this));
        findViewById(R.id.empty_data).setOnClickListener(new NoDataClickListener(ATFHTTourListActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelTourList");
        if (tourPresenter != null) {
            tourPresenter.detachView();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        // The city header is inflated on its own and added through addExtraView from
        // ATTitleActivity; its views are kept in fields so changeDestCity can update the
        // destination label later.
        View topView = View.inflate(this, R.layout.at_flight_search_date, null);
        startCityView = (TextView) topView.findViewById(R.id.startCity);
        destCityView = (TextView) topView.findViewById(R.id.destCity);
        arrowView = (ImageView) topView.findViewById(R.id.filghtImgDate);
        addExtraView(topView);

        startCityView.setText(searchBean.cityNameFromFHT);
        destCityView.setText(searchBean.cityNameToFHT);
        findViewById(R.id.llHeader_dateTime).setVisibility(View.GONE);

        // Builds the guest summary from up to three formatted pieces: the adults, then the
        // children only when numOfChild parses above 0, then the room count from
        // searchBean.roomInfo. For 2 adults, 0 children and 1 room, only the adult and room pieces
        // are joined. numOfChild must be a decimal integer string, or parseInt throws.
        String adultAndChildText = String.format(getResources().getString(R.string.flight_hotel_tour), String.valueOf(searchBean.numOfAdult));
        if (Integer.parseInt(searchBean.numOfChild) > 0) {
            adultAndChildText = StringUtils.concat(new String[]{adultAndChildText, String.format(getString(R.string.search_child), searchBean.numOfChild)});
        }

        String people = StringUtils.concat(new String[]{adultAndChildText, String.format(getString(R.string.people_room), String.valueOf(searchBean.roomInfo.size()))});
        adultNumChildNum.setText(people);

        destCityCode = searchBean.endCityCodeFHT;

        mPtrFrame.setHeader(new PtrCloudHeader(getApplicationContext()));

        // The adapter starts with no data and the initial destCityCode; its rows arrive later from
        // onResponse.
        tourAdapter = new TourPackageListAdapter(this, null, destCityCode);
        flightListView.setAdapter(tourAdapter);

        // The pull and refresh threshold ratios are both 0.15; pull-down refresh is handed to
        // PullDownRefreshListener.
        mPtrFrame.getConfig().setPullThresholdRatio(0.15f).setRefreshThresholdRatio(0.15f);
        mPtrFrame.setOnRefreshListener(new PullDownRefreshListener(ATFHTTourListActivity.this));

        initDateViews();

        // moreManager watches the list for load-more and reports to PullUpLoadListener.
        moreManager = new MoreManager(this, flightListView);
        moreManager.setLoadMoreListener(new PullUpLoadListener(this));

        // The bottom bar shows only its first item, as a sort button with the red icon; the second
        // item's text and icon are hidden.
        imgOne.setImageResource(R.mipmap.icon_sort_red);
        textOne.setText(getString(R.string.sort));
        findViewById(R.id.item_two_text).setVisibility(View.GONE);
        iconTwo.setVisibility(View.GONE);
    }

    /**
     * Always shows the two-date layout and hides the single-date one. Both times in searchBean are
     * number strings, parsed with Long.parseLong before DateUtils formats them.
     */
    private void initDateViews() {
        arrowView.setImageResource(R.mipmap.right_arrow);
        returnShowView.setVisibility(View.VISIBLE);
        singleShowView.setVisibility(View.GONE);
        startDate.setText(DateUtils.formatDisplayDate(DateUtils.formatDate(Long.parseLong(searchBean.startTimeFHT))));
        backDate.setText(DateUtils.formatDisplayDate(DateUtils.formatDate(Long.parseLong(searchBean.returnTimeFHT))));
    }

    @Override
    public void initContent() {
    }

    /**
     * Every error page type gets the same response, a fresh page-1 load.
     */
    @Override
    public void onErrorPage(ATErrorPage errorType) {
        requestTourList(false, false);
    }

    /**
     * With a network, any call that is not load-more resets pageIndex to 1, so those reloads start
     * from the first page; the footer is hidden and the presenter gets a request built from the
     * current state. Without a network, only the Wi-Fi error is shown and pageIndex stays as it
     * was. isConvert is passed to the presenter unchanged.
     */
    void requestTourList(boolean isConvert, boolean isLoadMore) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!isLoadMore) {
                pageIndex = 1;
            }
            moreManager.hideFooter();
            tourPresenter.loadTourList(buildRequest(), isConvert);
        } else {
            showWifiError();
        }
    }

    /**
     * Stops the pull-to-refresh header first, whatever the outcome. On success, the data is
     * handled as a first page when pageIndex is 1 and as an appended page otherwise. A success
     * with null data changes nothing further, and a failure shows the server's message.
     */
    @Override
    public void onResponse(ATAPIResponse<ATFHTTourListResponse> response) {
        mPtrFrame.refreshComplete();
        if (response.isSuccess()) {
            hideError();
            ATFHTTourListResponse data = response.getData();
            if (data != null) {
                if (ListUtils.isEmpty(sortTypes)) {
                    sortTypes = data.getSortTypes();
                }
                // First page: the filters are refreshed. When both packages and recommended cities
                // are empty, the empty page is shown and load-more stops; otherwise the adapter is
                // cleared and refilled with the append flag true.
                if (pageIndex == 1) {
                    flightFilters = data.getFilters();
                    if (ListUtils.isEmpty(data.getLists()) && ListUtils.isEmpty(data.getRecommendCities())) {
                        showEmptyError();
                        moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                    } else {
                        moreManager.showLoading();
                        tourAdapter.clearData();
                        tourAdapter.appendData(data.getLists(), data.getRecommendCities(), true);

                        // With pageSize 20, a page of 20 packages moves pageIndex to 2 and allows
                        // load-more, while 1 to 19 packages end paging. With no packages but
                        // recommended cities, a single city still shows the empty page, and two or
                        // more stay listed with NO_MORE.
                        if (!ListUtils.isEmpty(data.getLists()) && data.getLists().size() == pageSize) {
                            pageIndex++;
                            moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
                        } else {
                            if (ListUtils.isEmpty(data.getLists())) {
                                if (ListUtils.isEmpty(data.getRecommendCities()) || data.getRecommendCities().size() == 1) {
                                    showEmptyError();
                                } else {
                                    moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                                }
                            } else {
                                moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                            }
                        }
                    }
                    // Scrolls back to the top only when the new first page has packages.
                    if (!ListUtils.isEmpty(data.getLists())) {
                        flightListView.setSelectionAfterHeaderView();
                    }
                } else {
                    // Later pages are appended with the flag false and pass the same full-page
                    // test; an empty page only ends paging and leaves the rows already shown.
                    if (ListUtils.isEmpty(data.getLists()) && ListUtils.isEmpty(data.getRecommendCities())) {
                        moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                    } else {
                        tourAdapter.appendData(data.getLists(), data.getRecommendCities(), false);

                        if (!ListUtils.isEmpty(data.getLists()) && data.getLists().size() == pageSize) {
                            pageIndex++;
                            moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
                        } else {
                            moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                        }
                    }
                }
            }
        } else {
            showServerErrorMessage(response.getMessage());
        }
    }

    /**
     * Any error reported through this callback shows the Wi-Fi error, the same view as having no
     * network.
     */
    @Override
    public void onError(Throwable e) {
        showWifiError();
    }

    /**
     * Assembles the tour-list request from the launch data plus the current pageIndex, sortIndex,
     * filterFields and destCityCode. The departure city always stays searchBean's start city. The
     * page index and size are sent as strings.
     */
    private ATAPIRequest buildRequest() {
        ATAPIRequest request = new ATAPIRequest();
        ATFHTTourListRequest requestObject = new ATFHTTourListRequest();
        requestObject.setRoomDetails(getRoomDetails());
        requestObject.setFilterFields(filterFields);
        requestObject.setDepartCityCode(searchBean.startCityCodeFHT);
        requestObject.setDestCityCode(destCityCode);
        requestObject.setDepartDate(DateUtils.formatDate(Long.parseLong(searchBean.startTimeFHT)));
        requestObject.setReturnDate(DateUtils.formatDate(Long.parseLong(searchBean.returnTimeFHT)));

        // The sort type sent is sortIndex itself, passed through a one-element list.
        List<Integer> tempList = new ArrayList<>();
        tempList.add(sortIndex);
        requestObject.setSortType(tempList.get(0));
        requestObject.setPageIndex(String.valueOf(pageIndex));
        requestObject.setPageSize(String.valueOf(pageSize));
        request.setRequestObject(requestObject);
        request.setCode(ATAPICode.FLIGHT_HOTEL_TOUR_TOURLIST_REQUEST.toString());
        return request;
    }


    /**
     * 跳转行程详情.
     *
     * @param tourPackage 行程包信息.
     */
    public void openTourDetail(ATTourPackage tourPackage) {
        // Passes on the two extras that onCreate reads, so the detail screen gets the current
        // search bean and rooms, plus the package id and name; a null package does nothing.
        if (tourPackage != null) {
            Intent intent = new Intent(this, ATFHTDetailActivity.class);
            intent.putExtra("at_flight_search_bean", searchBean);
            intent.putExtra("roomInfos", (Serializable) roomDetails);
            intent.putExtra("packageID", tourPackage.getPackageID());
            intent.putExtra("packageName", tourPackage.getPackageName());
            startActivity(intent);
        }
    }

    /**
     * Opens only after a first page has supplied filters; the dialog receives the current
     * filterFields and reports back through SortFilterCallback.
     */
    final void showFilterDialog() {
        if (!ListUtils.isEmpty(flightFilters)) {
            FlightFilterDialog dialog = new FlightFilterDialog(this, flightFilters, filterFields);
            dialog.show(1.0f, Gravity.BOTTOM, R.style.at_fht_pop_anim, new SortFilterCallback(this));
        }
    }


    /**
     * Callers set sortIndex first. This picks the icon from it (red for 0, the other icon for any
     * other value) and then reloads page 1 with that sort.
     */
    final void updateSortIcon() {
        if (sortIndex == 0) {
            imgOne.setImageResource(R.mipmap.icon_sort_red);
        } else {
            imgOne.setImageResource(R.mipmap.icon_sort_arced);
        }

        requestTourList(false, false);

    }

    /**
     * The sort view and the DialogHelper are created on first use; later calls resume the existing
     * dialog instead of building a new one. The list is refilled each time so the adapter marks
     * the current sortIndex.
     */
    final void showSortDialog() {
        if (sortView == null) {
            sortView = View.inflate(this, R.layout.at_flight_order_layout, null);
        }
        if (sortPopup == null) {
            sortPopup = new DialogHelper();
            sortPopup.showDialogDefault(this, sortView, 1.0F, Gravity.BOTTOM, R.style.at_fht_pop_anim).show();
        } else {
            sortPopup.resume();
        }
        fillSortList();
    }

    /**
     * sortOrders is built once, one unselected row per sort type with its text and value, so
     * sortTypes must already have been set by a response. Each call gives a new OrderAdapter the
     * current sortIndex and sends row clicks to OrderItemClickListener.
     */
    private void fillSortList() {
        ListView listView = (ListView) sortView.findViewById(R.id.lvOrder);
        if (ListUtils.isEmpty(sortOrders)) {
            for (TourSortType sortType : sortTypes) {
                ATFlightHotelOrderModel order = new ATFlightHotelOrderModel();
                order.setOrderTitle(sortType.getSortText());
                order.setOrderMethod(sortType.getSortValue());
                order.setSelect(false);
                sortOrders.add(order);
            }
        }
        listView.setAdapter(new OrderAdapter(this, sortOrders, sortIndex));
        listView.setOnItemClickListener(new OrderItemClickListener(ATFHTTourListActivity.this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A new loading dialog is created only when none exists or the current one is not showing, so
     * repeated calls while one is visible do not stack dialogs.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    /**
     * Dismisses the dialog and drops it so the next showLoading builds a fresh one; does nothing
     * when no dialog exists.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Returns the room list field read from the Intent, the same object that buildRequest and
     * openTourDetail send on.
     */
    private List<ATRoomDetail> getRoomDetails() {
        return roomDetails;
    }

}
