/*
 * Shows a pull-to-refresh list of flights that can replace the one in a booking, and returns the
 * chosen flight to the caller. The intent extra isFromFH picks one of two request shapes:
 * ATFlightToChangeRequest, or ATFChangeRequest plus a list of tours. The presenter sends the
 * request built from the current sort and filter state and answers through onResponse, which
 * rebuilds flightDetails, the list shared with FlightDetailAdapter. Bottom options open a filter
 * activity, a sort dialog or a filter dialog. Their results update the airway ids or the filter
 * state and reload from page 1.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.velvadex.velvadex.adapter2.FlightDetailAdapter;
import com.velvadex.velvadex.adapter2.SortAdapter;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.fht.ATFChangeRequest;
import com.velvadex.velvadex.api.request.fht.ATTourFH;
import com.velvadex.velvadex.api.request.fht.FilterFieldsRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightToChangeRequest;
import com.velvadex.velvadex.callback.flighthotel.FlightChangeListCallback;
import com.velvadex.velvadex.model.fht.FlightFilter;
import com.velvadex.velvadex.model.fht.FlightSortType;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightChangeListGroupResponse;
import com.velvadex.velvadex.model.flight_hotel.ATFlightChangeListResponse;
import com.velvadex.velvadex.model.flighthotel.Airways;
import com.velvadex.velvadex.presenter.flight_hotel.FlightChangePresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.FilterPanel;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.widget.DialogHelper;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;
import com.velvadex.velvadex.widget.pulltorefresh.PtrLayout;
import com.velvadex.velvadex.widget.pulltorefresh.header.PtrCloudHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 可更换航班列表页面
 */
public class ATFlightChangeActivity extends ATTitleActivity implements View.OnClickListener, FlightChangeListCallback {

    /**
     * Views bound by ButterKnife.bind in onCreate; none of them may be used before that call.
     */
    @Bind(R.id.startDate)
    TextView startDate;
    @Bind(R.id.startWeek)
    TextView startWeek;
    @Bind(R.id.backDate)
    TextView backDate;
    @Bind(R.id.backWeek)
    TextView backWeek;
    @Bind(R.id.flightListView)
    ListView flightListView;
    @Bind(R.id.returnShowView)
    LinearLayout returnShowView;
    @Bind(R.id.singleShowView)
    LinearLayout singleShowView;
    @Bind(R.id.oneWayChooseDate)
    LinearLayout oneWayChooseDate;
    @Bind(R.id.beforeDayClick)
    LinearLayout beforeDayClick;
    @Bind(R.id.afterDayClick)
    LinearLayout afterDayClick;
    @Bind(R.id.mPtrFrame)
    PtrLayout mPtrFrame;
    @Bind(R.id.iconOne)
    ImageView iconOne;
    @Bind(R.id.iconTwo)
    ImageView iconTwo;
    @Bind(R.id.iconThree)
    ImageView iconThree;
    @Bind(R.id.imgOne)
    ImageView imgOne;
    @Bind(R.id.imgTwo)
    ImageView imgTwo;
    @Bind(R.id.imgThree)
    ImageView imgThree;
    @Bind(R.id.textOne)
    TextView textOne;
    @Bind(R.id.textTwo)
    TextView textTwo;
    @Bind(R.id.textThree)
    TextView textThree;
    /**
     * Title-bar views taken from the route header that initViews inflates; they are not bound by
     * ButterKnife.
     */
    private TextView startNameView, endNameView;
    private ImageView routeIcon;//路径图标


    private FlightDetailAdapter flightAdapter;//机票列表适配器

    /**
     * The same list object is handed to the adapter in initViews, and onResponse clears and
     * refills it in place.
     */
    private List<ATFHFlightDetail> flightDetails = new ArrayList<>();//航班列表数据

    /**
     * Only one of these two requests is set, chosen by isFromFH. The build methods mutate that one
     * object on every load instead of creating a new one.
     */
    private ATFlightToChangeRequest flightToChangeRequest;
    private ATFChangeRequest flightChangeRequest;
    private FlightChangePresenter presenter;

    private MoreManager moreManager;
    /**
     * Becomes true once a response leaves flightDetails non-empty, and never goes back to false.
     */
    private boolean hasLoadedFlights = false;

    private String startName;//起飞地
    private String endName;//目的地
    private List<Airways> airways;
    /**
     * Current result page. loadFlights sets it to 1 for any load that is not a load-more, and
     * onResponse clears the list only when it is 1.
     */
    int page = 1;
    /**
     * Sort ids sent as sortFields. An empty list is sent as null.
     */
    ArrayList<Integer> selectedSortFields = new ArrayList<>();//排序类型
    /**
     * Screening ids for the isFromFH request. An id of 3 also causes flightStartTime to be sent.
     */
    ArrayList<Integer> sortFieldIds;
    ArrayList<FilterFieldsRequest> filterFields;
    private List<ATTourFH> tours;
    /**
     * Last successful response data. The sort and filter tabs stay closed while it is null.
     */
    private ATFlightChangeListResponse changeListResponse;
    private View sortView;
    DialogHelper sortPopup;

    private View filterView;
    DialogHelper filterPopup;
    /**
     * -1 means no airway selected. The build methods copy these ids into the request only when
     * both differ from -1.
     */
    private int airwayCacheId = -1;
    private int airwaySetId = -1;
    private Dialog loadingDialog;
    private boolean hasChanged = false;
    /**
     * Read from the intent with a default of -1 and passed unchanged to FlightDetailAdapter.
     */
    int setId;
    int flightStartTime = -1;
    /**
     * True for the flight-hotel flow, which is also the default when the extra is absent. False
     * for the tour flow, which uses flightChangeRequest and tours.
     */
    boolean isFromFH = true;
    /**
     * Current filter-dialog state. It is reset to an empty request when a result with request code
     * 103 comes back.
     */
    FilterFieldsRequest filterRequest = new FilterFieldsRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and ButterKnife.bind come before the intent checks. Missing input only
        // finishes the activity after the views already exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_flight_list);
        ButterKnife.bind(this);
        if (getIntent() == null) {
            finish();
            return;
        }
        // The request object is required. Without it there is nothing to build a request from, so
        // the activity closes.
        if (getIntent().getSerializableExtra("flightticket") == null) {
            finish();
            return;
        }

        isFromFH = getIntent().getBooleanExtra("isFromFH", true);
        startName = getIntent().getStringExtra("startName");
        endName = getIntent().getStringExtra("endName");
        if (isFromFH) {
            // The cast must match isFromFH. An object of the other request type under
            // "flightticket" would throw ClassCastException here.
            flightToChangeRequest = (ATFlightToChangeRequest) getIntent().getSerializableExtra("flightticket");
            airwayCacheId = flightToChangeRequest.getAirwayCacheID();
            airwaySetId = flightToChangeRequest.getAirwaySetID();
        } else {
            flightChangeRequest = (ATFChangeRequest) getIntent().getSerializableExtra("flightticket");
            airwayCacheId = flightChangeRequest.getFlightCacheID();
            airwaySetId = flightChangeRequest.getFlightSetID();
            tours = (List<ATTourFH>) getIntent().getSerializableExtra("tours");
        }
        setId = getIntent().getIntExtra("setId", -1);
        // The view is attached before initViews and loadFlights, because loadFlights calls the
        // presenter at once. initViews must run first too, since loadFlights uses moreManager.
        presenter = new FlightChangePresenter();
        presenter.setView(this);
        initViews();
        loadFlights(false, false);

    }


    @Override
    protected void onDestroy() {
        // Detaching the presenter keeps a late network answer from calling back into a destroyed
        // activity.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * 初始化View
     */
    private void initViews() {
        // Builds the route header and adds it to the title area. initViews needs startName and
        // endName already read from the intent.
        View includeView = View.inflate(this, R.layout.at_inclucde_title_flie_route_line, null);
        startNameView = (TextView) includeView.findViewById(R.id.startName);
        endNameView = (TextView) includeView.findViewById(R.id.endName);
        routeIcon = (ImageView) includeView.findViewById(R.id.startIcon);
        addExtraView(includeView);
        findViewById(R.id.rl_tab_control).setVisibility(View.GONE);
        startNameView.setText(startName);
        endNameView.setText(endName);
        //Pulltorefresh
        mPtrFrame = (PtrLayout) findViewById(R.id.rotate_header_list_view_frame);
        PtrCloudHeader header = new PtrCloudHeader(getApplicationContext());
        mPtrFrame.setHeader(header);
        // The adapter gets the flightDetails list itself, not a copy, so in-place changes in
        // onResponse reach it.
        flightAdapter = new FlightDetailAdapter(this, flightDetails, setId);
        flightListView.setAdapter(flightAdapter);
        // A pull of 15% of the threshold base both shows the header and triggers a refresh.
        mPtrFrame.getConfig().setPullThresholdRatio(0.15f).setRefreshThresholdRatio(0.15f);
        mPtrFrame.setOnRefreshListener(new FlightChangeRefreshListener(this));
        moreManager = new MoreManager(this, flightListView);
        moreManager.setLoadMoreListener(new FlightChangeRefreshListener2(this));
        bindClickListeners();
        // updateDates reads dates from whichever request isFromFH selected, so it depends on
        // onCreate having set that request.
        updateDates();
        // Labels for the three bottom options. onClick maps them to openTab 0, 1 and 2 in the same
        // order.
        textOne.setText(getString(R.string.FlightHotel_Filter));
        textTwo.setText(getString(R.string.FlightHotel_Sort));
        textThree.setText(getString(R.string.FlightHotel_WifiError_Retry));
        imgOne.setImageResource(R.drawable.asia_icon_screen);
        imgTwo.setImageResource(R.drawable.asia_icon_sort);
        imgThree.setImageResource(R.drawable.asia_icon_refresh_select);
    }

    /**
     * 显示日期信息
     */
    private void updateDates() {
        // Both flows are shown as round trips: the return layout is always visible and the
        // single-date layout is always hidden.
        routeIcon.setImageResource(R.drawable.asia_icon_line_return);
        returnShowView.setVisibility(View.VISIBLE);
        singleShowView.setVisibility(View.GONE);
        if (isFromFH) {
            startDate.setText(DateUtils.formatDate(flightToChangeRequest.getDepartDate()));
            startWeek.setText(DateUtils.getWeekName(this, DateUtils.parseDate(flightToChangeRequest.getDepartDate())));
            backDate.setText(DateUtils.formatDate(flightToChangeRequest.getReturnDate()));
            backWeek.setText(DateUtils.getWeekName(this, DateUtils.parseDate(flightToChangeRequest.getReturnDate())));
        } else {
            startDate.setText(DateUtils.formatDate(flightChangeRequest.getDepartDate()));
            startWeek.setText(DateUtils.getWeekName(this, DateUtils.parseDate(flightChangeRequest.getDepartDate())));
            backDate.setText(DateUtils.formatDate(flightChangeRequest.getReturnDate()));
            backWeek.setText(DateUtils.getWeekName(this, DateUtils.parseDate(flightChangeRequest.getReturnDate())));
        }
    }

    /**
     * 绑定点击
     */
    private void bindClickListeners() {
        findViewById(R.id.oneOptionLayout).setOnClickListener(this);
        findViewById(R.id.twoOptionLayout).setOnClickListener(this);
        findViewById(R.id.threeOptionLayout).setOnClickListener(this);
        oneWayChooseDate.setOnClickListener(this);
        beforeDayClick.setOnClickListener(this);
        afterDayClick.setOnClickListener(this);
    }

    /**
     * 错误页面重试
     */
    @Override
    public void onErrorPage(ATErrorPage type) {
        // A retry from the error page reloads from page 1, the same way onCreate does.
        loadFlights(false, false);
    }


    @Override
    public void initContent() {
    }


    /**
     * 加载机票航班列表
     *
     * @param isRefresh
     */
    void loadFlights(boolean isRefresh, boolean isLoadMore) {
        // Offline, no request is sent and page keeps its old value. Only the wifi error is shown.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // A plain load or refresh starts again from page 1. A load-more keeps the current
            // page, so onResponse appends instead of clearing.
            if (!isLoadMore) {
                page = 1;
            }
            // The footer is hidden before each request. onResponse sets NO_MORE only when no
            // groups come back.
            moreManager.hideFooter();
            if (isFromFH) {
                presenter.requestFlightListChange2(buildFlightRequest(), isRefresh);
            } else {
                presenter.requestFHTFlightListChange2(buildTourFlightRequest(tours), isRefresh);
            }

        } else {
            showWifiError();
        }
    }

    @Override
    public void onResponse(ATAPIResponse<ATFlightChangeListResponse> response) {
        // Ends the pull-to-refresh animation on every response, success or failure.
        mPtrFrame.refreshComplete();
        boolean fromStart = false;
        if (response.isSuccess()) {
            hideError();
            changeListResponse = response.getData();
            if (changeListResponse != null) {
                // A first-page answer replaces the list. For example, with page 1 the old rows are
                // dropped and fromStart later scrolls back to the top.
                if (flightDetails != null && page == 1) {
                    flightDetails.clear();
                    fromStart = true;
                }
                airways = changeListResponse.getAirways();
                // Airways are taken fresh from each response, and a missing list becomes empty.
                // The selected airway goes in front, so the filter screen lists it first.
                if (ListUtils.isEmpty(airways)) {
                    airways = new ArrayList<>();
                }
                if (changeListResponse.getSelectedAirway() !=null) {
                    airways.add(0,changeListResponse.getSelectedAirway());
                }

                // Each non-empty group adds a header row that carries only the group's additional
                // price, followed by its flights. Groups A with 2 flights, B with 0 and C with 1
                // give [hdrA, a1, a2, hdrC, c1].
                if (!ListUtils.isEmpty(changeListResponse.getFlightInfoListGroup())) {
                    for (ATFlightChangeListGroupResponse group : changeListResponse.getFlightInfoListGroup()) {
                        if (ListUtils.isEmpty(group.getFlightInfoList())) {
                            continue;
                        }
                        ATFHFlightDetail headerInfo = new ATFHFlightDetail();
                        headerInfo.setAdditionalPrice(group.getAdditionalPrice());
                        flightDetails.add(headerInfo);
                        flightDetails.addAll(group.getFlightInfoList());
                    }
                }
                if (!ListUtils.isEmpty(flightDetails)) {
                    if (!hasLoadedFlights) {
                        hasLoadedFlights = true;
                    }
                }
                // The selected flight goes in at index 0, then its own header at 0 in front of it.
                // The list above becomes [hdrSel, sel, hdrA, a1, a2, hdrC, c1].
                if (changeListResponse.getSelectedFlight() != null) {
                    if (ListUtils.isEmpty(flightDetails)) {
                        // This replaces the list the adapter was built with. setFlights below
                        // passes the current list, so the adapter still shows it.
                        flightDetails = new ArrayList<>();
                    }
                    flightDetails.add(0, changeListResponse.getSelectedFlight());
                    ATFHFlightDetail headerInfo = new ATFHFlightDetail();
                    headerInfo.setAdditionalPrice(changeListResponse.getSelectedFlight().getAdditionalPrice());
                    flightDetails.add(0, headerInfo);
                } else {
                    // No more pages are offered only when there is no selected flight and no group
                    // came back.
                    if (ListUtils.isEmpty(changeListResponse.getFlightInfoListGroup())) {
                        moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                    }
                }
                flightAdapter.setFlights(flightDetails);
                // Scrolls to the top only after a first-page load that left rows. Appended pages
                // keep the scroll position.
                if (!ListUtils.isEmpty(flightDetails) && fromStart) {
                    flightListView.setSelectionAfterHeaderView();
                }
            }
        } else {
            // On failure the existing rows stay as they are. Only a message is shown and the
            // footer is hidden.
            showServerErrorMessage(response.getMessage());
            moreManager.hideFooter();
        }
    }

    /**
     * 机票列表请求参数对象
     */
    private ATAPIRequest buildFlightRequest() {
        ATAPIRequest request = new ATAPIRequest();
        // An empty sort selection is sent as null rather than as an empty list.
        if (!ListUtils.isEmpty(selectedSortFields)) {
            flightToChangeRequest.setSortFields(selectedSortFields);
        } else {
            flightToChangeRequest.setSortFields(null);
        }
        if (airwayCacheId != -1 && airwaySetId != -1) {
            flightToChangeRequest.setAirwaySetID(airwaySetId);
            flightToChangeRequest.setAirwayCacheID(airwayCacheId);
        }
        // With screening ids present, an id of 3 also sends flightStartTime. Without id 3, a
        // flightStartTime of 0 drops all screening fields from the request.
        if (!ListUtils.isEmpty(sortFieldIds)) {
            flightToChangeRequest.setScreenFields(sortFieldIds);
            if (sortFieldIds.contains(Integer.parseInt("3"))) {
                flightToChangeRequest.setFlightStartTime(flightStartTime);
            } else {
                if (flightStartTime == 0) {
                    flightToChangeRequest.setScreenFields(null);
                }
            }
        } else {
            flightToChangeRequest.setScreenFields(null);
        }
        // The request code tells the API which change-flight operation this body belongs to. The
        // tour variant below uses the FHT code.
        request.setRequestObject(flightToChangeRequest);
        request.setCode(ATAPICode.FLIGHT_HOTEL_CHANGEFILGHT_REQUEST.toString());
        return request;
    }

    /**
     * 机票列表请求参数对象
     */
    private ATAPIRequest buildTourFlightRequest(List<ATTourFH> tours) {
        ATAPIRequest request = new ATAPIRequest();
        if (!ListUtils.isEmpty(selectedSortFields)) {
            flightChangeRequest.setSortFields(selectedSortFields);
        } else {
            flightChangeRequest.setSortFields(null);
        }
        if (airwayCacheId != -1 && airwaySetId != -1) {
            flightChangeRequest.setFlightSetID(airwaySetId);
            flightChangeRequest.setFlightCacheID(airwayCacheId);
        }
        // Filter fields, like sort fields, are sent as null when empty. The current tours are
        // attached on every build.
        if (!ListUtils.isEmpty(filterFields)) {
            flightChangeRequest.setFilterFields(filterFields);
        } else {
            flightChangeRequest.setFilterFields(null);
        }
        flightChangeRequest.setTours(tours);
        request.setRequestObject(flightChangeRequest);
        request.setCode(ATAPICode.FHT_CHANGEFILGHT_REQUEST.toString());
        return request;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.oneOptionLayout:
// 点击过滤
                if (!ListUtils.isEmpty(airways)) {
                    openTab(0);
                }
                break;
            case R.id.twoOptionLayout:
                //排序
                openTab(1);
                break;
            case R.id.threeOptionLayout:
                openTab(2);
                break;
        }
    }

    public void finishWithResult(Intent flightIntent) {
        // Records the analytics event for the current flow, then returns result code 101 with the
        // current airway ids and closes.
        if (isFromFH) {
            AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_flight_change_label");
        } else {
            AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_detail_flight_change_label");
        }
        hasChanged = true;
        flightIntent.putExtra("airSetId", airwaySetId);
        flightIntent.putExtra("airCacheId", airwayCacheId);
        setResult(101, flightIntent);
        finish();
    }

    private void openTab(int position) {
        switch (position) {
            case 0:
                //过滤
                Intent filterIntent = new Intent(this, ATFlightChangeFilterActivity.class);
                filterIntent.putExtra("airSetId", airwaySetId);
                if (changeListResponse != null && !ListUtils.isEmpty(airways)) {
                    filterIntent.putParcelableArrayListExtra("airways", (ArrayList<? extends Parcelable>) airways);
                    filterIntent.putExtra("startName", startName);
                    filterIntent.putExtra("endName", endName);
                    // Passes the date and weekday texts as currently shown, so the filter screen
                    // shows the same values.
                    filterIntent.putExtra("starttime", startDate.getText().toString());
                    filterIntent.putExtra("endtime", backDate.getText().toString());
                    filterIntent.putExtra("startweek", startWeek.getText().toString());
                    filterIntent.putExtra("endweek", backWeek.getText().toString());
                    // The flag is only added for the tour flow. For the flight-hotel flow the
                    // extra is simply absent.
                    if (!isFromFH) {
                        filterIntent.putExtra("isFromFH", false);
                    }
                    startActivityForResult(filterIntent, 101);
                    setRefreshVisible(false);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right2);
                }
                break;
            case 1:
                //排序
                if (changeListResponse != null) {
                    // The flight-hotel flow always opens the sort dialog once a response exists.
                    // The tour flow also needs a non-empty list of sort types.
                    if (isFromFH || changeListResponse != null && !ListUtils.isEmpty(changeListResponse.getSortTypes())) {
                      if(isFromFH){
                          AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_flight_filter_label");
                      }else {
                          AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_detail_flight_filter_label");
                      }
                        showSortDialog(changeListResponse.getSortTypes(), selectedSortFields);
                    }
                }
                break;
            case 2:
                if (changeListResponse != null) {
                    // Same rule for the filter dialog, using the response's filters instead of its
                    // sort types.
                    if (isFromFH || changeListResponse != null && !ListUtils.isEmpty(changeListResponse.getFilters())) {
                        if(isFromFH){
                            AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_flight_sort_label");
                        }else {
                            AnalyticsTracker.getInstance().trackEvent("flight_hotel_tour_detail", "click", "flight_hotel_tour_detail_flight_sort_label");
                        }
                        showFilterDialog(changeListResponse.getFilters(), filterRequest);
                    }
                }
                break;
        }
    }

    /**
     * 显示选择排序弹出框
     *
     * @param sortfield
     * @param sortFields
     */
    private void showSortDialog(List<FlightSortType> sortfield, ArrayList<Integer> sortFields) {
        // The view and the popup are created on first use and reused later. Later opens call
        // resume instead of building a new dialog.
        if (sortView == null) {
            sortView = View.inflate(this, R.layout.flighthotel_sort_alertlayout, null);
        }
        if (sortPopup == null) {
            sortPopup = new DialogHelper();
            sortPopup.showDialogDefault(this, sortView, 1, Gravity.BOTTOM, R.style.AnimationBottomFade).show();
        } else {
            sortPopup.resume();
        }
        // Rebinds on every open, with a new adapter built from the latest sort types and the
        // selectedSortFields list that buildFlightRequest reads.
        bindSortDialog(sortView, sortfield, sortFields);
    }

    /**
     * 显示过滤弹出框
     */
    private void showFilterDialog(List<FlightFilter> flightSupplierFilters, FilterFieldsRequest request) {
        if (filterView == null) {
            filterView = View.inflate(this, R.layout.flighthotel_filter_alertlayout, null);
        }
        if (filterPopup == null) {
            filterPopup = new DialogHelper();
            filterPopup.showDialogDefault(this, filterView, 1, Gravity.BOTTOM, R.style.AnimationBottomFade).show();
        } else {
            filterPopup.resume();
        }
        bindFilterDialog(filterView, flightSupplierFilters, request);
    }


    /**
     * 设置过滤的监听事件
     *
     * @param view
     * @param flightSupplierFilters
     */
    private void bindFilterDialog(View view, List<FlightFilter> flightSupplierFilters, FilterFieldsRequest request) {
        TextView applyView = (TextView) view.findViewById(R.id.apply_selected_sortItem);
        TextView hideView = (TextView) view.findViewById(R.id.hide_sortPanel);
        TextView resetView = (TextView) view.findViewById(R.id.clear_selected_sortItems);
        ListView leftListView = (ListView) view.findViewById(R.id.left_filterItem);
        ListView rightListView = (ListView) view.findViewById(R.id.right_filterItem);

        final FilterPanel filterPanel = new FilterPanel(isFromFH, flightSupplierFilters, request, this, leftListView, rightListView);
        applyView.setOnClickListener(new FilterApplyClickListener(this, filterPanel));
        resetView.setOnClickListener(new FilterResetClickListener(this, flightSupplierFilters, filterPanel));
        hideView.setOnClickListener(new FilterDismissClickListener(this));
    }

    /**
     * 绑定监听事件
     *
     * @param view
     */
    private void bindSortDialog(View view, List<FlightSortType> sortfield, ArrayList<Integer> sortFields) {
        TextView applyView = (TextView) view.findViewById(R.id.apply_selected_sortItem);
        TextView hideView = (TextView) view.findViewById(R.id.hide_sortPanel);
        TextView clear_selected_sortItems = (TextView) view.findViewById(R.id.clear_selected_sortItems);
        ListView sortPanel = (ListView) view.findViewById(R.id.sortPanel);
        String[] sortType = getResources().getStringArray(R.array.flight_sort_type_list);

        SortAdapter adapter = new SortAdapter(this, sortType, sortfield, isFromFH, sortFields);

        sortPanel.setAdapter(adapter);
        applyView.setOnClickListener(new FilterSelectClickListener(this, adapter));
        clear_selected_sortItems.setOnClickListener(new FilterClearClickListener(this, adapter));

        hideView.setOnClickListener(new FilterHideClickListener(this));
    }

    /**
     * 根据返回结果重新加载航班列表
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 101 result without an extra sets its id to -1. With either id at -1, the build methods
        // leave the ids already on the request unchanged.
        if ((requestCode == 101) && data != null) {
            airwaySetId = data.getIntExtra("airSetId", -1);
            airwayCacheId = data.getIntExtra("airCacheId", -1);
            // In the flight-hotel flow these flight-id setters are called in addition to the
            // airway-id setters that buildFlightRequest uses.
            if (isFromFH) {
                flightToChangeRequest.setFlightSetID(airwaySetId);
                flightToChangeRequest.setFlightCacheID(airwayCacheId);
            }
            loadFlights(false, false);

        } else if (requestCode == 103 && data != null) {
            // A 103 result clears the filter state before reloading. Any other request code, or a
            // missing data intent, changes nothing.
            filterRequest = new FilterFieldsRequest();
            if (isFromFH) {
                flightToChangeRequest.setFlightSetID(airwaySetId);
                flightToChangeRequest.setFlightCacheID(airwayCacheId);
            }
            loadFlights(false, false);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A new loading dialog is created only when none is showing, so repeated calls do not
        // stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        // The field is cleared after dismissing so that the next showLoading creates a new dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // Any request error is shown as the wifi error, the same screen loadFlights shows when
        // offline.
        showWifiError();
    }
}
