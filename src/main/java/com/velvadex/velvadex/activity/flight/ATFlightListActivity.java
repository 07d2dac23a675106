/*
 * Shows flight search results for the ATFlightOrder passed in the starting intent, page by page,
 * and lets the user change dates, sort by price or time, and filter. Every load goes through
 * loadFlights, which asks FlightListPresenter for a page. The presenter answers through the
 * FlightListCallback methods, mainly onResponse, which fills the tickets list behind the adapter
 * and advances pageIndex. The filter, time and price controls do nothing until the first non-empty
 * page has set filtersLoaded and built the filter data. The order object is handed to the adapter
 * and exposed to the presenter through getOrder, and date changes write into it before reloading.
 */
package com.velvadex.velvadex.activity.flight;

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
import butterknife.OnClick;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.calendar.ATCalendarToolsActivity;
import com.velvadex.velvadex.callback.flight.FlightListCallback;
import com.velvadex.velvadex.flight.select.FlightTicketAdapter;
import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.model.ATFlightListResponse;
import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATFlightfilterTimeMode;
import com.velvadex.velvadex.model.ATSelectFlightTicket;
import com.velvadex.velvadex.model.flight.ATAirCorpCode;
import com.velvadex.velvadex.model.flight.PriceModel;
import com.velvadex.velvadex.model.flight.TimeModel;
import com.velvadex.velvadex.presenter.flightorder.FlightListPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.widget.ATFilterDialog;
import com.velvadex.velvadex.widget.FlightTimePopup;
import com.velvadex.velvadex.widget.pulltorefresh.MoreManager;
import com.velvadex.velvadex.widget.pulltorefresh.PtrLayout;
import com.velvadex.velvadex.widget.pulltorefresh.header.PtrCloudHeader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 航班列表
 */
public class ATFlightListActivity extends ATTitleActivity implements View.OnClickListener, FlightListCallback {
    /**
     * The generated ViewBinder assigns these fields when ButterKnife.bind runs in onCreate. They
     * are package-private so that the binder class in this package can set them directly.
     */
    @Bind(R.id.tv_single_flight_date)
    TextView singleFlightDate;
    @Bind(R.id.no_flight)
    TextView noFlight;
    @Bind(R.id.tv_start_date)
    TextView startDate;
    @Bind(R.id.tv_start_week)
    TextView startWeek;
    @Bind(R.id.tv_end_date)
    TextView backDate;
    @Bind(R.id.tv_end_week)
    TextView backWeek;
    @Bind(R.id.iv_calendar_icon)
    ImageView calendarIcon;

    @Bind(R.id.mart)
    PtrLayout mPtrFrame;
    @Bind(R.id.lv_flight_list)
    ListView flightListView;

    @Bind(R.id.tv_text_1)
    TextView selectorText;
    @Bind(R.id.tv_text_2)
    TextView timeText;
    @Bind(R.id.tv_text_3)
    TextView priceText;

    @Bind(R.id.rl_goandback_flight_go)
    LinearLayout returnShowView;
    @Bind(R.id.ll_single_flight_date_of_pick)
    LinearLayout singleShowView;
    @Bind(R.id.ll_choose_date_single_flight)
    LinearLayout oneWayChooseDate;
    @Bind(R.id.tv_before_day)
    TextView beforeDayClick;
    @Bind(R.id.tv_after_day)
    TextView afterDayClick;
    @Bind(R.id.no_network_tv)
    TextView noNetTextView;
    @Bind(R.id.hint_tv)
    TextView hintTextView;
    @Bind(R.id.tv_hint2)
    TextView secondTextView;

    //筛选图标
    @Bind(R.id.iv_flight_bottom_filter_icon)
    ImageView flightBottomFilterIcon;
    //时间图标
    @Bind(R.id.iv_flight_bottom_timer_icon)
    ImageView flightBottomTimerIcon;
    //价格图标
    @Bind(R.id.iv_flight_bottom_pricer_icon)
    ImageView flightBottomPricerIcon;
    //失败提示图标
    @Bind(R.id.iv_updatefail)
    ImageView failedImageView;

    /**
     * One overlay is shared by the network, load-failed, empty and error states. Tapping it calls
     * requestFail, which reloads from page one.
     */
    @Bind(R.id.rl_gone_goandback_flight_return)
    View noNetWork;

    //离开城市
    private TextView cityFromText;
    //到达城市
    private TextView cityToText;
    //路线图标
    private ImageView routeArrowIcon;


    /**
     * 时间筛选Dialog
     */
    FlightTimePopup timeFilterDialog;
    /**
     * 筛选Dialog
     */
    private ATFilterDialog filterDialog;

    /**
     * 保存选择的筛选结果
     */
    Map<String, ATFilterMode> selectedFilters = new HashMap<>();


    /**
     * Built over the tickets list, and onResponse passes tickets through updateData after each
     * page that has results.
     */
    private FlightTicketAdapter flightListAdapter;
    /**
     * Results accumulated across pages; cleared on every load that starts again at page one.
     */
    private List<ATSelectFlightTicket> tickets = new ArrayList<>();
    /**
     * Becomes true after the first non-empty page supplies the international flag and airline
     * codes. Until then onClick ignores taps on the filter, time and price buttons.
     */
    private boolean filtersLoaded = false;
    private ATFlightOrder flightOrder;
    /**
     * Assigned in updateDateViews only for one-way orders, from the order's departure time. The
     * previous-day and next-day buttons and their bounds read it.
     */
    private Date departDate;
    private FlightListPresenter flightListPresenter;
    ATFlightfilterTimeMode timeFilterMode;

    private List<ATFilterMode> filterModes;
    /**
     * The page the next request asks for. It starts at 1, goes back to 1 on any load with refresh
     * false, and is advanced by onResponse only while the reported page count is higher.
     */
    int pageIndex = 1;
    private boolean hasMorePages = true;
    Map<String, List<ATFilterMode>> filterGroups = new HashMap<>();
    /**
     * Airline codes from the first non-empty page, handed to the presenter so it can build the
     * filter groups.
     */
    private List<ATAirCorpCode> airCorpCodes = new ArrayList<>();
    private Dialog loadingDialog;
    private MoreManager moreManager;

    /**
     * Without the search order extra there is nothing to load, so the activity finishes before the
     * presenter is created; this is why onDestroy checks the presenter for null. The presenter
     * gets its view before loadFlights, which calls into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_flightmulti);
        ButterKnife.bind(this);
        hideRefreshIcon();
        flightOrder = (ATFlightOrder) getIntent().getSerializableExtra("at_flight_search_bean");
        if (flightOrder == null) {
            finish();
            return;
        }
        flightListPresenter = new FlightListPresenter();
        flightListPresenter.setView(this);
        initViews();
        loadFlights(false, false);
        AnalyticsTracker.getInstance().onPageStart("MobileFlightList");
    }

    /**
     * Reached through the binder's click listener on the error overlay. It always restarts from
     * page one and drops any tickets already shown.
     */
    @OnClick(R.id.rl_gone_goandback_flight_return)
    void requestFail(View view) {
        loadFlights(false, false);
    }

    /**
     * The four state helpers below reuse one overlay, each with its own icon and texts, and all
     * hide the list. The network and load-failed variants leave the visibility of secondTextView
     * and hintTextView as it is. The empty and error variants show secondTextView and hide the
     * hint.
     */
    private void showNetworkError() {
        failedImageView.setBackgroundResource(R.drawable.at_no_net_work_icon);
        noNetTextView.setText(getString(R.string.at_load_failed_exceptional));
        hintTextView.setText(getString(R.string.at_please_click_reload));
        noNetWork.setVisibility(View.VISIBLE);
        flightListView.setVisibility(View.GONE);
    }

    private void showLoadFailed() {
        failedImageView.setBackgroundResource(R.drawable.at_load_failed_icon);
        noNetTextView.setText(getString(R.string.at_load_failed));
        hintTextView.setText(getString(R.string.at_please_click_reload));
        noNetWork.setVisibility(View.VISIBLE);
        flightListView.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        secondTextView.setVisibility(View.VISIBLE);
        failedImageView.setBackgroundResource(R.drawable.at_no_satisfied_flight_icon);
        noNetTextView.setText(getString(R.string.at_load_failed));
        secondTextView.setText(getString(R.string.at_no_flights_found));
        hintTextView.setText(getString(R.string.at_please_change_critiria_to_retry));
        noNetWork.setVisibility(View.VISIBLE);
        flightListView.setVisibility(View.GONE);
        hintTextView.setVisibility(View.GONE);
    }

    private void showErrorMessage(String message) {
        secondTextView.setVisibility(View.VISIBLE);
        failedImageView.setBackgroundResource(R.drawable.at_no_satisfied_flight_icon);
        noNetTextView.setText(getString(R.string.at_load_failed));
        secondTextView.setText(message);
        hintTextView.setText(getString(R.string.at_please_change_critiria_to_retry));
        noNetWork.setVisibility(View.VISIBLE);
        flightListView.setVisibility(View.GONE);
        hintTextView.setVisibility(View.GONE);
    }

    /**
     * detachView tells the presenter this view is gone; the null check covers the early finish in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightList");
        if (flightListPresenter != null) {
            flightListPresenter.detachView();
        }
    }

    private void initViews() {
        // The title bar is inflated without a parent and handed to addExtraView. Its city texts
        // and route icon are therefore looked up on titleView, not on the activity.
        View titleView = View.inflate(this, R.layout.at_titlebar_from_to, null);
        cityFromText = ((TextView) titleView.findViewById(R.id.tv_title_city_from));
        cityToText = ((TextView) titleView.findViewById(R.id.tv_title_city_to));
        routeArrowIcon = ((ImageView) titleView.findViewById(R.id.iv_route_icon));
        addExtraView(titleView);
        cityFromText.setText(flightOrder.getCityNameFrom());
        cityToText.setText(flightOrder.getCityNameTo());
        // header
        mPtrFrame = (PtrLayout) findViewById(R.id.mart);
        mPtrFrame.setHeader(new PtrCloudHeader(getApplicationContext()));
        // list view
        flightListAdapter = new FlightTicketAdapter(ATApplication.getAppContext(), tickets, flightOrder);
        flightListView.setAdapter(flightListAdapter);

        // pull to refresh
        mPtrFrame.getConfig()
                .setPullThresholdRatio(0.15f)
                .setRefreshThresholdRatio(0.15f);
        mPtrFrame.setOnRefreshListener(new FlightListRefreshListener(this));

        // load more
        moreManager = new MoreManager(this, flightListView);
        moreManager.setLoadMoreListener(new FlightListLoadMoreListener(this));

        // Return orders label the second bottom button as time from the start. One-way domestic
        // orders get their label later, in updateFilterViews.
        if ("Return".equals(flightOrder.getRouteType())) {
            timeText.setText(getString(R.string.at_time));
        }
        // setOnClickListener makes a view clickable again, so listeners are set first.
        // updateDateViews then runs updateDateButtons, and its setClickable(false) for
        // out-of-range days stays in effect.
        bindClickListeners();
        updateDateViews();
    }

    /**
     * Chooses between the one-way and return date layouts by route type; any other route type
     * leaves both as they are. For one-way orders it rebuilds departDate from the order on each
     * call, so departDate follows the stored departure.
     */
    private void updateDateViews() {
        if (flightOrder.getRouteType().equals("Oneway")) {
            routeArrowIcon.setImageResource(R.drawable.at_single_flight_icon);
            returnShowView.setVisibility(View.GONE);
            singleShowView.setVisibility(View.VISIBLE);
            departDate = new Date();
            departDate.setTime(flightOrder.getDepartDate());
            updateDateButtons();
            singleFlightDate.setText(StringUtils.join(new String[]{DateUtils.formatDate(flightOrder.getDepartDate()),
                    getString(R.string.at_week_txt), flightOrder.getDepartWeek()}));
        } else if (flightOrder.getRouteType().equals("Return")) {
            routeArrowIcon.setImageResource(R.drawable.at_goback_icon);
            returnShowView.setVisibility(View.VISIBLE);
            singleShowView.setVisibility(View.GONE);
            startDate.setText(DateUtils.formatDate(flightOrder.getDepartDate()));
            startWeek.setText(flightOrder.getDepartWeek());
            backDate.setText(DateUtils.formatDate(flightOrder.getReturnDate()));
            backWeek.setText(flightOrder.getReturnWeek());
        }
    }

    /**
     * Runs once, after the first non-empty page. The presenter builds filter data from the
     * collected airline codes, and the activity caches the groups, the filter list and the
     * selected time filter for the dialogs. The price label is refreshed in every case. The time
     * label is refreshed only for one-way domestic orders, where the time button toggles a sort
     * instead of opening a popup.
     */
    private void updateFilterViews() {
        flightListPresenter.initFilters(airCorpCodes);
        filterGroups = flightListPresenter.getFilterGroups();
        filterModes = flightListPresenter.getFilters();

        timeFilterMode = flightListPresenter.getSelectedTimeFilter();

        PriceModel model = flightListPresenter.getPriceFilter();
        priceText.setText(model.getText());

        if (flightOrder.getRouteType().equals("Oneway") && !flightOrder.isInternationnal()) {
            // 单程国内航班显示时间筛选文字
            TimeModel selectTimeModel = flightListPresenter.getTimeFilter();
            timeText.setText(selectTimeModel.getText());
        }
        // 国际航班显示价格图标
        if (flightOrder.isInternationnal()) {
            // International results show the price sort icon right away.
            flightBottomPricerIcon.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners() {
        calendarIcon.setOnClickListener(this);
        findViewById(R.id.ll_flight_filter).setOnClickListener(this);
        findViewById(R.id.ll_text_2).setOnClickListener(this);
        findViewById(R.id.ll_text_3).setOnClickListener(this);

        oneWayChooseDate.setOnClickListener(this);
        beforeDayClick.setOnClickListener(this);
        afterDayClick.setOnClickListener(this);
    }


    /**
     * With refresh false the list is reset first: pageIndex returns to 1, the load-more footer is
     * hidden, and any tickets are cleared and redrawn empty. With refresh true pageIndex is kept,
     * so the request asks for the page that onResponse advanced to last time. Without a network
     * connection the method shows the network error and sends no request.
     */
    void loadFlights(boolean showProgress, boolean refresh) {
        noFlight.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(this)) {
            noNetWork.setVisibility(View.GONE);
        } else {
            showNetworkError();
            return;
        }

        if (!refresh) {
            pageIndex = 1;
            moreManager.hideFooter();
            if (!ListUtils.isEmpty(tickets)) {
                tickets.clear();
                flightListAdapter.notifyDataSetChanged();
            }
        }
        flightListPresenter.loadFlightList(pageIndex, showProgress);
    }

    @Override
    public void onResponse(ATAPIResponse<ATFlightListResponse> response) {
        // Ends any pull-to-refresh animation first, whatever the outcome.
        mPtrFrame.refreshComplete();
        if (response.isSuccess()) {
            noFlight.setVisibility(View.GONE);
            noNetWork.setVisibility(View.GONE);
            flightListView.setVisibility(View.VISIBLE);
            hideError();

            ATFlightListResponse data = response.getData();
            if (data != null) {
                // A response while pageIndex is 1 replaces earlier results instead of appending to
                // them.
                if (tickets != null && pageIndex == 1) {
                    moreManager.showLoading();
                    tickets.clear();
                }
                tickets.addAll(data.getFlightInfos());
                if (!ListUtils.isEmpty(tickets)) {
                    flightListAdapter.updateData(tickets, flightOrder);
                    // Example with pageCount 3: the response at pageIndex 1 moves it to 2 with
                    // more to load, and the next moves it to 3. The response for page 3 hits the
                    // equal case and marks no more. If pageCount is below pageIndex, neither
                    // branch runs and the footer mode stays unchanged.
                    if (data.getPageCount() > pageIndex) {
                        pageIndex++;
                        moreManager.setLoadMode(MoreManager.LoadMode.HAVE_MORE);
                    } else if (data.getPageCount() == pageIndex) {
                        hasMorePages = false;
                        moreManager.setLoadMode(MoreManager.LoadMode.NO_MORE);
                    }

                    if (!ListUtils.isEmpty(tickets)) {
                        // The international flag comes from the first ticket and the airline codes
                        // from this page, once per activity. Later pages and reloads do not
                        // rebuild the filters.
                        if (!filtersLoaded) {
                            flightOrder.setIsInternationnal(tickets.get(0).isInternationalFlight());
                            List<ATAirCorpCode> airCorpCodeList = data.getAirCorpCodeList();
                            airCorpCodes.addAll(airCorpCodeList);
                            updateFilterViews();
                            filtersLoaded = true;
                        }
                    }
                } else {
                    // A successful response with no tickets at all shows the load-failed state. A
                    // null data object changes nothing beyond hiding the error views above.
                    showLoadFailed();
                }
            }
        } else {
            // On a failed response, an empty server message gives the generic empty state;
            // otherwise the message is shown in the second text line.
            if (StringUtils.isEmpty(response.getMessage())) {
                showEmptyState();
            } else {
                showErrorMessage(response.getMessage());
            }
            moreManager.hideFooter();
        }
    }

    @Override
    public void initContent() {

    }

    /**
     * Request code 3 is the one openCalendar uses, and -1 is Activity.RESULT_OK, so cancelled
     * picks are ignored. One-way orders take only the first selected date. Return orders need both
     * dates and store the return date before changeDepartDate saves the departure and reloads from
     * page one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (3 == requestCode && -1 == resultCode) {
            if (flightOrder.getRouteType().equals("Oneway")) {
                Date selectedDate = (Date) data.getSerializableExtra("calendar_first_selected_date");
                if (selectedDate != null) {
                    departDate = selectedDate;
                    changeDepartDate(departDate.getTime(), departDate);
                }
            } else {
                Date firstDate = (Date) data.getSerializableExtra("calendar_first_selected_date");
                Date secondDate = (Date) data.getSerializableExtra("calendar_second_selected_date");
                if (secondDate != null && firstDate != null) {
                    flightOrder.setReturnDate(secondDate.getTime());
                    flightOrder.setReturnWeek(DateUtils.getWeekText(this, secondDate));
                    changeDepartDate(firstDate.getTime(), firstDate);
                }
            }
            updateDateViews();
        }
    }

    /**
     * Writes the new departure time and weekday text into the order before refreshing the buttons
     * and labels. It then restarts loading at page one so the results match the new date.
     */
    private void changeDepartDate(long time, Date date) {
        flightOrder.setDepartDate(time);
        flightOrder.setDepartWeek(DateUtils.getWeekText(this, date));
        updateDateButtons();
        updateDateViews();
        loadFlights(false, false);
    }


    /**
     * Only one-way orders have previous-day and next-day buttons. The checks compare full
     * timestamps with the current moment, not calendar days. Previous-day is enabled only while
     * departDate is later than now, and next-day only while it is before DateUtils.getMaxDate().
     */
    private void updateDateButtons() {
        if (flightOrder.getRouteType().equals("Oneway")) {
            Date today = new Date();
            beforeDayClick.setClickable(departDate.compareTo(today) > 0);
            afterDayClick.setClickable(departDate.compareTo(DateUtils.getMaxDate()) < 0);
        }
    }

    private void openCalendar() {
        Intent intent = new Intent(this, ATCalendarToolsActivity.class);
        intent.putExtra("at_calendar_mode", flightListPresenter.createCalendarMode());
        startActivityForResult(intent, 3);
    }

    /**
     * The calendar icon and the one-way date row both open the calendar. The three bottom buttons
     * do nothing until filtersLoaded is true, because the presenter has no filter data before the
     * first non-empty page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_calendar_icon:
            case R.id.ll_choose_date_single_flight:
                openCalendar();
                break;
            case R.id.tv_before_day:
                moveDateBack();
                break;
            case R.id.tv_after_day:
                moveDateForward();
                break;
            case R.id.ll_text_3:
                if (filtersLoaded) applyPriceSort();
                break;
            case R.id.ll_flight_filter:
                if (filtersLoaded) showFilterDialog();
                break;
            case R.id.ll_text_2:
                if (filtersLoaded) showTimeFilter();
                break;
        }
    }


    /**
     * Checks the same bound as updateDateButtons, so the date cannot move back past now even if
     * the button is still clickable.
     */
    private void moveDateBack() {
        Date today = new Date();
        if (departDate.compareTo(today) > 0) {
            departDate = DateUtils.previousDay(departDate);
            changeDepartDate(departDate.getTime(), departDate);
        }
    }

    private void moveDateForward() {
        if (departDate.compareTo(DateUtils.getMaxDate()) < 0) {
            departDate = DateUtils.nextDay(departDate);
            changeDepartDate(departDate.getTime(), departDate);
        }

    }

    /**
     * Toggles the presenter's price sort and shows its new label. For domestic orders it hides the
     * time icon. It then reloads from page one.
     */
    private void applyPriceSort() {
        flightBottomPricerIcon.setVisibility(View.VISIBLE);
        flightListPresenter.togglePriceFilter();
        PriceModel model = flightListPresenter.getPriceFilter();
        priceText.setText(model.getText());
        if (!flightOrder.isInternationnal()) {
            flightBottomTimerIcon.setVisibility(View.GONE);
        }
        loadFlights(false, false);
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new ATFilterDialog(this);
        }
        // The dialog is created once and reused. Each show passes the current filter groups and
        // list, anchored to the bottom, with a listener that reports choices back to this
        // activity.
        filterDialog.show(filterGroups, filterModes, 1.0f, Gravity.BOTTOM, R.style.BottomInAndOutStyle, new FlightListFilterListener(this));
    }

    /**
     * For one-way domestic orders, the time button toggles a time sort, resets the price label to
     * its plain text and reloads. In every other case it opens a popup of time filters, shown only
     * when the presenter returns a non-empty list. For return domestic orders, the price sort is
     * first deselected and the price and time icons are swapped.
     */
    private void showTimeFilter() {
        TimeModel model = flightListPresenter.getTimeFilter();
        //往返国内机票点击时间 切换图标并取消价格排序
        if (flightOrder.getRouteType().equals("Return") && !flightOrder.isInternationnal()) {
            flightListPresenter.getPriceFilter().setChoose(false);
            flightBottomPricerIcon.setVisibility(View.GONE);
            flightBottomTimerIcon.setVisibility(View.VISIBLE);
        }
        if (flightOrder.getRouteType().equals("Oneway") && !flightOrder.isInternationnal()) {
            flightBottomPricerIcon.setVisibility(View.GONE);
            flightBottomTimerIcon.setVisibility(View.VISIBLE);
            flightListPresenter.toggleTimeFilter();
            if (model != null) {
                priceText.setText(R.string.at_price);
                timeText.setText(model.getText());
            }
            loadFlights(false, false);
        } else {
            List<ATFlightfilterTimeMode> list = flightListPresenter.getTimeFilters();
            if (!ListUtils.isEmpty(list)) {
                if (timeFilterDialog == null) {
                    timeFilterDialog = new FlightTimePopup(this);
                }
                timeFilterDialog.show(list, new FlightTimeFilterItemClickListener(this, list),
                        1.0f, Gravity.BOTTOM, R.style.BottomInAndOutStyle);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A new loading dialog is requested only when none exists or the current one is not showing,
     * so repeated calls while one is visible add no duplicates.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A thrown error while loading ends in the same empty state as a failed response without a
     * message.
     */
    @Override
    public void onError(Throwable e) {
        showEmptyState();
    }

    @Override
    public ATFlightOrder getOrder() {
        return flightOrder;
    }

    @Override
    public View getFilterView() {
        return flightBottomFilterIcon;
    }

    /**
     * Returns the selectedFilters map itself, not a copy, so changes made through it are visible
     * to this activity.
     */
    @Override
    public Map<String, ATFilterMode> getFilterModes() {
        return selectedFilters;
    }
}
