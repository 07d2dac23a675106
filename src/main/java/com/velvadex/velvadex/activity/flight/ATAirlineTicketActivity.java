/*
 * Drives the flight search screen. It restores the last route and travel dates from
 * AppPreferences, shows them in ButterKnife-bound views, and lets the user swap or pick cities,
 * pick dates in a calendar screen, change adult and child counts, and choose a cabin level. City
 * and date pickers are separate activities; their results arrive in onActivityResult, are copied
 * into fields, saved back to preferences and redrawn. tripType decides which date fields and views
 * each step uses. searchFlight copies fields and view text into an ATFlightOrder and opens the
 * flight list unless both city names are equal.
 */
package com.velvadex.velvadex.activity.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.calendar.ATCalendarToolsActivity;
import com.velvadex.velvadex.calendar.ATCalendarType;
import com.velvadex.velvadex.model.ATCalendarMode;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 机票搜索界面
 */

public class ATAirlineTicketActivity extends ATTitleActivity {

    @Bind(R.id.textView_airlineTicket_single_round)
    TextView singleTextView;
    @Bind(R.id.textView_airlineTicket_round_trip)
    TextView repeatTextView;
    @Bind(R.id.textView_city_out)
    TextView startCityTextView;
    @Bind(R.id.textView_city_in)
    TextView endCityTextView;
    @Bind(R.id.textView_begin)
    TextView startTitleTextView;
    @Bind(R.id.textView_end)
    TextView endTitleTextView;
    @Bind(R.id.textView_time_go)
    TextView startDateTextView;
    @Bind(R.id.textView_time_back)
    TextView endDateTextView;
    @Bind(R.id.textView_time_week1)
    TextView startWeekTextView;
    @Bind(R.id.textView_time_week2)
    TextView endWeekTextView;
    @Bind(R.id.textView_number_adult)
    TextView adultNumberTxt;
    @Bind(R.id.textView_number_child)
    TextView childNumberTxt;
    @Bind(R.id.img_btn_add_adult)
    ImageView addAdultImg;
    @Bind(R.id.img_btn_sub_adult)
    ImageView subAdultImg;
    @Bind(R.id.img_btn_add_child)
    ImageView addChildImg;
    @Bind(R.id.img_btn_sub_child)
    ImageView subChildImg;
    @Bind(R.id.tv_bunk_level)
    TextView bunkLevelTxt;
    @Bind(R.id.imgbn_more)
    ImageView imgMore;

    /**
     * Cabin labels from a string array resource. searchFlight maps positions 0 to 3 to cabin class
     * codes, so the array order matters.
     */
    List<String> bunkLevels;
    /**
     * Scratch value shared by the four counter handlers; each one re-reads it from a label before
     * using it.
     */
    private int passengerCount;
    /**
     * Epoch milliseconds. Round-trip departure and return are kept apart from singleStartDate, so
     * each trip mode keeps its own date when the user toggles between them.
     */
    private long departDate;
    private long returnDate;
    private long singleStartDate;
    /**
     * True only when both cities are domestic. applyDefaultDates reads it to choose the date
     * offsets, and logState prints it.
     */
    private boolean domesticRoute;
    private boolean isStartCityDomestic;
    private boolean isEndCityDomestic;
    /**
     * 是否往返，默认2为单程，1为往返
     */
    private int tripType = 2;
    /**
     * Created once in getContext and refilled by each searchFlight call before it is sent to the
     * flight list.
     */
    private ATFlightOrder flightOrder;

    /**
     * 城市名称
     */
    private String startCityName;
    /**
     * Codes are what the search sends. Names are what the labels show and what the same-city check
     * compares.
     */
    private String endCityName;
    private String startCityCode;
    private String endCityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext();
        initViews();
        // Paired with onPageEnd in onDestroy under the same page name.
        AnalyticsTracker.getInstance().onPageStart("MobileFlightSearch");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightSearch");
    }

    /**
     * Must run before any cabin picker or search, because both read bunkLevels and searchFlight
     * fills flightOrder.
     */
    private void getContext() {
        flightOrder = new ATFlightOrder();
        bunkLevels = new ArrayList<>();
        String[] bunkLevelArray = getResources().getStringArray(2131492883);
        bunkLevels.addAll(Arrays.asList(bunkLevelArray));
    }

    @Override
    public void initContent() {
    }

    /**
     * The layout must be set and bound before loadState, because loadState redraws the date views
     * through adjustDates. saveState then writes back any dates that adjustDates moved forward.
     */
    private void initViews() {
        setContentView(2130968605);
        ButterKnife.bind(this);
        hideRefreshIcon();
        setTitle(getString(2131166118));
        loadState();
        // loadState does not restore tripType, so at creation it still holds 2 and this one-way
        // branch is taken: the return views are hidden and the one-way tab is coloured.
        if (tripType == 2) {
            startTitleTextView.setText(2131165364);
            endTitleTextView.setVisibility(View.GONE);
            endDateTextView.setVisibility(View.GONE);
            endWeekTextView.setVisibility(View.GONE);
            startDateTextView.setText(DateUtils.formatDate(singleStartDate));
            startWeekTextView.setText(DateUtils.getWeekDay(this, new Date(singleStartDate)));
            repeatTextView.setTextColor(getResources().getColor(2131558428));
            singleTextView.setTextColor(getResources().getColor(2131558433));
        } else {
            startDateTextView.setText(DateUtils.formatDate(departDate));
            startWeekTextView.setText(DateUtils.getWeekDay(this, new Date(departDate)));
        }
        startCityTextView.setText(startCityName);
        endCityTextView.setText(endCityName);
        // The return views are filled even while hidden, so switching to round trip already shows
        // a date.
        endDateTextView.setText(DateUtils.formatDate(returnDate));
        endWeekTextView.setText(DateUtils.getWeekDay(this, new Date(returnDate)));
        // The starting button states are set directly here rather than computed by refreshButtons.
        addChildImg.setEnabled(true);
        addAdultImg.setEnabled(true);
        subAdultImg.setEnabled(false);
        subChildImg.setEnabled(false);
        saveState();
        logState();
    }

    @OnClick(R.id.textView_airlineTicket_single_round)
    void singleFlight(View view) {
        // Acts only when leaving round trip. tripType is assigned after swapViews, so swapViews
        // still sees 1 and applies the one-way tab colours. A repeat tap in one-way mode only
        // reassigns 2.
        if (tripType == 1) {
            View firstTextView = findViewById(2131624097);
            View secondTextView = findViewById(2131624096);
            startTitleTextView.setText(2131165364);
            endTitleTextView.setVisibility(View.GONE);
            endDateTextView.setVisibility(View.GONE);
            endWeekTextView.setVisibility(View.GONE);
            swapViews(firstTextView, secondTextView);
            startDateTextView.setText(DateUtils.formatDate(singleStartDate));
            startWeekTextView.setText(DateUtils.getWeekDay(this, new Date(singleStartDate)));
        }
        tripType = 2;
    }

    @OnClick(R.id.textView_airlineTicket_round_trip)
    void repeatFlight(View view) {
        View firstTextView = findViewById(2131624097);
        View secondTextView = findViewById(2131624096);
        // Acts only when leaving one-way. Because tripType is still 2 during swapViews, it applies
        // the round-trip tab colours. The departure and return dates replace the one-way date in
        // the views.
        if (tripType == 2) {
            startTitleTextView.setText(2131165233);
            endTitleTextView.setVisibility(View.VISIBLE);
            endDateTextView.setVisibility(View.VISIBLE);
            endWeekTextView.setVisibility(View.VISIBLE);
            swapViews(firstTextView, secondTextView);
            startDateTextView.setText(DateUtils.formatDate(departDate));
            startWeekTextView.setText(DateUtils.getWeekDay(this, new Date(departDate)));
            AppLog.debug(DateUtils.formatDate(returnDate));
            endDateTextView.setText(DateUtils.formatDate(returnDate));
            endWeekTextView.setText(DateUtils.getWeekDay(this, new Date(returnDate)));
        }
        tripType = 1;
    }

    @OnClick(R.id.img_arrow_switch)
    void translate(View view) {
        ImageView imgSwitch = (ImageView) findViewById(R.id.img_switch);
        // Spins the switch icon one full turn about its centre over one second.
        RotateAnimation rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1000);
        imgSwitch.startAnimation(rotateAnim);

        // swapViews exchanges the two labels' text; the codes, names and domestic flags are then
        // swapped so the fields match the labels. domesticRoute needs no update, because the AND
        // of two flags is unchanged by swapping them.
        swapViews(startCityTextView, endCityTextView);
        String cityCodeTemp = startCityCode;
        startCityCode = endCityCode;
        endCityCode = cityCodeTemp;
        String cityNameTemp = startCityName;
        startCityName = endCityName;
        endCityName = cityNameTemp;
        boolean isStartCityDomesticTmp = isStartCityDomestic;
        isStartCityDomestic = isEndCityDomestic;
        isEndCityDomestic = isStartCityDomesticTmp;
        saveState();

        logState();
    }

    @OnClick(R.id.textView_city_out)
    void startCityClick(View view) {
        // Request code 1 tells handleCityResult to update the departure city. The current label is
        // passed along as FLIGHT_CITY.
        Intent intent = new Intent(ATAirlineTicketActivity.this, ATFlightTicketCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FLIGHT_CITY", startCityTextView.getText().toString());
        intent.putExtras(bundle);
        startForResult(intent, 1);
    }

    @OnClick(R.id.textView_city_in)
    void endCityClick(View view) {
        // Request code 2 marks the arrival city in handleCityResult.
        Intent intent = new Intent(ATAirlineTicketActivity.this, ATFlightTicketCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FLIGHT_CITY", endCityTextView.getText().toString());
        intent.putExtras(bundle);
        startForResult(intent, 2);
    }

    @OnClick(R.id.textView_time_go)
    void chooseBeginData(View view) {
        // One-way opens the single-date calendar on singleStartDate; round trip opens the two-date
        // calendar.
        if (tripType == 2) {
            openSingleCalendar();
        } else {
            openRoundTripCalendar();
        }
    }

    @OnClick(R.id.textView_time_back)
    void chooseEndDate(View view) {
        // The return date view is GONE in one-way mode, so taps reach it only in round trip and
        // always open the two-date calendar.
        openRoundTripCalendar();
    }

    @OnClick(R.id.btn_airTicket_search)
    void searchFlight(View view) {
        // Tracking runs before validation, so an attempt with the same city at both ends is still
        // reported.
        trackSearch();
        // Round trip sends departDate and returnDate; one-way sends only singleStartDate as the
        // departure.
        if (tripType == 1) {
            flightOrder.setRouteType("Return");
            flightOrder.setReturnDate(returnDate);
            flightOrder.setReturnWeek(endWeekTextView.getText().toString().trim());
            flightOrder.setDepartDate(departDate);
        } else if (tripType == 2) {
            flightOrder.setRouteType("Oneway");
            flightOrder.setDepartDate(singleStartDate);
        }
        // The counts are parsed from labels that only the counter handlers write, always as plain
        // integers.
        flightOrder.setAdultNumber(Integer.parseInt(adultNumberTxt.getText().toString()));
        flightOrder.setChildNumber(Integer.parseInt(childNumberTxt.getText().toString()));
        flightOrder.setCityCodeFrom(startCityCode);
        flightOrder.setCityCodeTo(endCityCode);
        // The label is matched by position: if it equals bunkLevels.get(2), the cabin class is
        // Business. A label that matches none of the first four becomes All, and an empty list
        // falls back to Economy.
        String bunkLevel = bunkLevelTxt.getText().toString();
        if (!ListUtils.isEmpty(bunkLevels)) {
            if (bunkLevels.get(0).equals(bunkLevel)) {
                flightOrder.setCabinClass("Economy");
            } else if (bunkLevels.get(1).equals(bunkLevel)) {
                flightOrder.setCabinClass("EconomyPremium");
            } else if (bunkLevels.get(2).equals(bunkLevel)) {
                flightOrder.setCabinClass("Business");
            } else if (bunkLevels.get(3).equals(bunkLevel)) {
                flightOrder.setCabinClass("First");
            } else {
                flightOrder.setCabinClass("All");
            }
        } else {
            flightOrder.setCabinClass("Economy");
        }
        flightOrder.setCityNameFrom(startCityTextView.getText().toString().trim());
        flightOrder.setCityNameTo(endCityTextView.getText().toString().trim());
        flightOrder.setDepartWeek(startWeekTextView.getText().toString().trim());
        // Compares names, not codes. On a match a toast is shown and no screen is opened.
        if (startCityName.equals(endCityName)) {
            ToastUtil.showShortToast((Context) this, (CharSequence) getString(2131165367));
        } else {
            Intent intent = new Intent(ATAirlineTicketActivity.this, ATFlightListActivity.class);
            intent.putExtra("at_flight_search_bean", flightOrder);
            startActivity(intent);
        }
    }

    /**
     * Picks its behaviour by whether firstView is a TextView. For TextViews it swaps their text
     * with a one-second fade-in. For other views it slides secondView and recolours the two
     * trip-mode tabs.
     */
    private void swapViews(View firstView, View secondView) {
        // The names are crossed: firstTextViewX and firstTextViewY hold secondView's position, and
        // secondTextViewX and secondTextViewY hold firstView's position.
        float firstTextViewX = secondView.getX();
        float firstTextViewY = secondView.getY();

        float secondTextViewX = firstView.getX();
        float secondTextViewY = firstView.getY();

        if (firstView instanceof TextView) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1000);
            firstView.startAnimation(alphaAnimation);
            // Both views share one fade animation instance, so they fade together.
            secondView.setAnimation(alphaAnimation);

            String firstTextViewContent = ((TextView) firstView).getText().toString();
            String secondTextViewContent = ((TextView) secondView).getText().toString();

            ((TextView) firstView).setText(secondTextViewContent);
            ((TextView) secondView).setText(firstTextViewContent);
        } else {
            TranslateAnimation translateAnimation;
            // With tripType 1 the X slide runs from firstView's X to secondView's X and the
            // one-way colours are set. Otherwise the X direction is reversed and the round-trip
            // colours are set. In both branches Y runs from firstView's Y to secondView's Y.
            if (tripType == 1) {
                translateAnimation = new TranslateAnimation(secondTextViewX, firstTextViewX, secondTextViewY, firstTextViewY);
                singleTextView.setTextColor(getResources().getColor(2131558433));
                repeatTextView.setTextColor(getResources().getColor(2131558428));
            } else {
                translateAnimation = new TranslateAnimation(firstTextViewX, secondTextViewX, secondTextViewY, firstTextViewY);
                singleTextView.setTextColor(getResources().getColor(2131558428));
                repeatTextView.setTextColor(getResources().getColor(2131558433));
            }
            // Fill-after keeps secondView drawn at its end position once the half-second slide
            // ends.
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(500);
            secondView.startAnimation(translateAnimation);
        }
    }

    private void startForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 200 is handled as a city choice and RESULT_OK as a date choice. Any
        // other code, such as a cancel, changes nothing, but the state is still saved, redrawn and
        // logged.
        if (resultCode == 200) {
            handleCityResult(requestCode, data);

        } else if (resultCode == RESULT_OK) {
            handleDateResult(requestCode, data);
        }
        saveState();
        // Redraws only the views of the current trip mode from the fields.
        refreshDates();
        logState();
    }

    @OnClick(R.id.img_btn_add_child)
    void addChild(View view) {
        // The check uses the labels before the increment. With 1 adult and 1 child, 2 > 1 passes
        // and the child count becomes 2. After that 2 > 2 fails and the add-child button turns
        // off.
        passengerCount = Integer.parseInt(childNumberTxt.getText().toString());
        passengerCount++;
        if (canAddChild()) {
            childNumberTxt.setText(String.valueOf(passengerCount));
            refreshButtons();
        }
    }

    @OnClick(R.id.img_btn_sub_child)
    void subChild(View view) {
        passengerCount = Integer.parseInt(childNumberTxt.getText().toString());
        passengerCount--;
        // Stops at zero children; the minus button is also disabled at zero by
        // updateSubChildButton.
        if (passengerCount >= 0) {
            childNumberTxt.setText(String.valueOf(passengerCount));
            refreshButtons();
        }
    }

    @OnClick(R.id.img_btn_add_adult)
    void addAdult(View view) {
        passengerCount = Integer.parseInt(adultNumberTxt.getText().toString());
        passengerCount++;
        // Allowed while the current total is under 9, so the total can reach 9 but not 10. At 5
        // adults and 4 children nothing changes.
        if (canAddPassenger()) {
            adultNumberTxt.setText(String.valueOf(passengerCount));
            refreshButtons();
        }
    }

    @OnClick(R.id.img_btn_sub_adult)
    void subAdult(View view) {
        passengerCount = Integer.parseInt(adultNumberTxt.getText().toString());
        passengerCount--;
        // One adult fewer must still cover the children. With 2 adults and 3 children, (2-1)*2 = 2
        // < 3, so the count stays. updateSubAdultButton also disables this button at one adult.
        if (canRemoveAdult()) {
            if (passengerCount >= 0) {
                adultNumberTxt.setText(String.valueOf(passengerCount));
                refreshButtons();
            }
        }
    }

    @OnClick(R.id.tv_bunk)
    void selectBunkTxt(View view) {
        showBunkPicker();
    }

    @OnClick(R.id.imgbn_more)
    void selectBunkImg(View view) {
        showBunkPicker();
    }

    /**
     * The keys must match the ones loadState reads. Passenger counts, cabin level and trip type
     * are not stored.
     */
    private void saveState() {
        AppPreferences.getInstance().putValue("CityCodeFrom", startCityCode);
        AppPreferences.getInstance().putValue("CityCodeTo", endCityCode);
        AppPreferences.getInstance().putValue("FromCityName", startCityName);
        AppPreferences.getInstance().putValue("ToCityName", endCityName);
        AppPreferences.getInstance().putValue("SatartDomensticCity", isStartCityDomestic);
        AppPreferences.getInstance().putValue("EndDomensticCity", isEndCityDomestic);

        AppPreferences.getInstance().putValue("DepartDate", departDate);
        AppPreferences.getInstance().putValue("SingleTime", singleStartDate);
        AppPreferences.getInstance().putValue("ReturnDate", returnDate);
    }

    private void loadState() {
        // Starts one day ahead of now; this is the default for the departure and one-way dates
        // when nothing is stored.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        // City defaults come from string resources and are used only when no value was saved.
        startCityCode = (String) AppPreferences.getInstance().getValue("CityCodeFrom", getString(2131165697));
        endCityCode = (String) AppPreferences.getInstance().getValue("CityCodeTo", getString(2131166362));
        startCityName = (String) AppPreferences.getInstance().getValue("FromCityName", getString(2131165698));
        endCityName = (String) AppPreferences.getInstance().getValue("ToCityName", getString(2131165211));
        departDate = (long) AppPreferences.getInstance().getValue("DepartDate", calendar.getTimeInMillis());
        singleStartDate = (long) AppPreferences.getInstance().getValue("SingleTime", calendar.getTimeInMillis());
        isStartCityDomestic = (boolean) AppPreferences.getInstance().getValue("SatartDomensticCity", true);
        isEndCityDomestic = (boolean) AppPreferences.getInstance().getValue("EndDomensticCity", false);
        // The second add makes the return default two days ahead, one day after the default
        // departure.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        returnDate = (long) AppPreferences.getInstance().getValue("ReturnDate", calendar.getTimeInMillis());
        // Must be computed before applyDefaultDates, which chooses its offsets from it.
        domesticRoute = checkDomesticRoute();
        applyDefaultDates(new Date());
    }

    private void showBunkPicker() {
        // The picker opens on the current label's position; the chosen level is handled by
        // BunkLevelSelectListener.
        DialogUtils.showOptionsPicker(this, bunkLevels, findBunkLevelIndex(), new BunkLevelSelectListener(this));
    }

    /**
     * Reads bound views, so it can only run after ButterKnife.bind.
     */
    private void logState() {
        AppLog.debug("Log:\n" + "  -----startCityName-----" + startCityName
                + "\n" + "-----endCityName-----" + endCityName
                + "\n" + "-----startTime-----" + DateUtils.formatDateTime((Object) new Date(departDate))
                + "\n" + "--singleStartTime---" + DateUtils.formatDateTime((Object) new Date(singleStartDate))
                + "\n" + "----endTime-------" + DateUtils.formatDateTime((Object) new Date(returnDate))
                + "\n" + "--startCityCode-----" + startCityCode
                + "\n" + "--endCityCode------" + endCityCode
                + "\n" + "--ChildNumber-----" + childNumberTxt.getText()
                + "\n" + "--AdultNumber-----" + adultNumberTxt.getText()
                + "\n" + "--SingleLine--------" + String.valueOf(tripType)
                + "\n" + "--isDomestic--------" + String.valueOf(domesticRoute)
                + "\n" + "--isStartCityDomestic--------" + String.valueOf(isStartCityDomestic)
                + "\n" + "--isEndCityDomestic--------" + String.valueOf(isEndCityDomestic)
                + "\n" + "---BunkLevel-------" + bunkLevelTxt.getText());
    }

    private boolean canAddPassenger() {
        // The limit is a total of 9 passengers, counted from the labels before any pending
        // increment.
        return Integer.parseInt(adultNumberTxt.getText().toString()) + Integer.parseInt(childNumberTxt.getText().toString()) < 9;
    }

    private boolean adultsCoverChildren() {
        // Each adult covers up to two children; this is true only while the children are fewer
        // than twice the adults.
        return Integer.parseInt(adultNumberTxt.getText().toString()) * 2 > Integer.parseInt(childNumberTxt.getText().toString());
    }

    private boolean canRemoveAdult() {
        // Tests the rule for one adult fewer: 3 adults and 4 children gives 2*2 = 4 >= 4, so
        // removal is allowed.
        return (Integer.parseInt(adultNumberTxt.getText().toString()) - 1) * 2 >= Integer.parseInt(childNumberTxt.getText().toString());
    }

    private boolean canAddChild() {
        return adultsCoverChildren() && canAddPassenger();
    }

    private void refreshButtons() {
        // Recomputes all four buttons after any count change, because each count affects the
        // limits of the others.
        updateAddAdultButton();
        updateSubAdultButton();
        updateAddChildButton();
        updateSubChildButton();
    }

    private void updateAddAdultButton() {
        if (canAddPassenger()) {
            addAdultImg.setEnabled(true);
        } else {
            addAdultImg.setEnabled(false);
        }
    }

    private void updateSubAdultButton() {
        // Also needs more than one adult, so the screen never offers going below one adult.
        if (Integer.parseInt(adultNumberTxt.getText().toString()) > 1 && canRemoveAdult()) {
            subAdultImg.setEnabled(true);

        } else {
            subAdultImg.setEnabled(false);
        }
    }

    private void updateSubChildButton() {
        if (Integer.parseInt(childNumberTxt.getText().toString()) > 0) {
            subChildImg.setEnabled(true);

        } else {
            subChildImg.setEnabled(false);
        }
    }

    private void updateAddChildButton() {
        // Uses the same two rules as canAddChild, so the button state matches what addChild would
        // accept.
        if (canAddPassenger() && adultsCoverChildren()) {
            addChildImg.setEnabled(true);
        } else {
            addChildImg.setEnabled(false);
        }
    }

    /**
     * 获取舱位级别在对应集合里的索引
     */
    private int findBunkLevelIndex() {
        // Falls back to 0 when the label matches no entry, so the picker then opens on the first
        // level.
        int selectBunkLevelIndex = 0;
        for (int i = 0; i < bunkLevels.size(); i++) {
            if (bunkLevelTxt.getText().equals(bunkLevels.get(i))) {
                selectBunkLevelIndex = i;
                break;
            }
        }
        return selectBunkLevelIndex;
    }

    private void openRoundTripCalendar() {
        Intent intent = new Intent(this, ATCalendarToolsActivity.class);
        ATCalendarMode mode = new ATCalendarMode();
        // Mode 2 asks for two dates and passes both current dates. Request code 3 is shared with
        // the single calendar, so handleDateResult uses tripType to decide how many dates to read.
        mode.setCurrentSelectMode(2);
        mode.setCalendarType(ATCalendarType.FLIGHT_TICKET);
        mode.setFirstText(getString(2131165637));
        mode.setFirstDate(departDate);
        mode.setSecondText(getString(2131165623));
        mode.setSecondDate(returnDate);
        mode.setSameDateShowText(getString(2131165488));
        intent.putExtra("at_calendar_mode", mode);
        startActivityForResult(intent, 3);
    }

    private void openSingleCalendar() {
        Intent intent = new Intent(this, ATCalendarToolsActivity.class);
        ATCalendarMode mode = new ATCalendarMode();
        // Mode 1 asks for a single date, starting from singleStartDate.
        mode.setCurrentSelectMode(1);
        mode.setCalendarType(ATCalendarType.FLIGHT_TICKET);
        mode.setFirstText(getString(2131165637));
        mode.setFirstDate(singleStartDate);
        intent.putExtra("at_calendar_mode", mode);
        startActivityForResult(intent, 3);
    }

    private void applyDefaultDates(Date date) {
        // Domestic routes use offsets of 1 and 2 days; other routes use 2 and 4 (see FlightDate).
        if (domesticRoute) {
            adjustDates(true, date, FlightDate.SINGLE_START_DATE.getValue(), FlightDate.SINGLE_END_DATE.getValue());
        } else {
            adjustDates(false, date, FlightDate.START_DATE.getValue(), FlightDate.END_DATE.getValue());
        }
    }

    private void handleCityResult(int requestCode, Intent data) {
        // A null city leaves the route unchanged. If the name or code is empty, the previous city
        // is kept, but the label is still refreshed from the kept values.
        ATCity city = (ATCity) data.getExtras().getSerializable("selectCity");
        if (city != null) {
            String name = city.getCityChineseName();
            String code = city.getCityCode();
            boolean isDomestic = city.isDomesticCity();
            // 区分出发地和目的地
            if (requestCode == 1) {
                if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(code)) {
                    startCityName = name;
                    startCityCode = code;
                    isStartCityDomestic = isDomestic;
                }
                // Warns at once on a same-city choice; the search itself is blocked only later, in
                // searchFlight.
                warnSameCity();
                if (!StringUtils.isEmpty(startCityName) && !StringUtils.isEmpty(startCityCode)) {
                    startCityTextView.setText(startCityName);
                }
            } else if (requestCode == 2) {
                if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(code)) {
                    endCityName = name;
                    endCityCode = code;
                    isEndCityDomestic = isDomestic;
                }
                warnSameCity();
                if (!StringUtils.isEmpty(endCityName) && !StringUtils.isEmpty(endCityCode)) {
                    endCityTextView.setText(endCityName);
                }
            }
        }
        // Recomputed even when no city came back, so the flag always reflects the current pair.
        domesticRoute = checkDomesticRoute();
    }

    private void handleDateResult(int requestCode, Intent data) {
        // The one-way branch updates only singleStartDate. The round-trip branch changes nothing
        // unless both dates are present.
        if (requestCode == 3) {
            if (tripType == 2) {
                Date firstSelectedDate = (Date) data.getSerializableExtra("calendar_first_selected_date");
                if (firstSelectedDate != null) {
                    singleStartDate = firstSelectedDate.getTime();
                    startDateTextView.setText(DateUtils.formatDate((Object) firstSelectedDate));
                    startWeekTextView.setText(DateUtils.getWeekDay(this, firstSelectedDate));
                }
            } else {
                Date firstSelectedDate = (Date) data.getSerializableExtra("calendar_first_selected_date");
                Date secondSelectedDate = (Date) data.getSerializableExtra("calendar_second_selected_date");
                if (!AppUtils.isAnyEmpty(new Date[]{secondSelectedDate, firstSelectedDate})) {
                    departDate = firstSelectedDate.getTime();
                    returnDate = secondSelectedDate.getTime();
                    startDateTextView.setText(DateUtils.formatDate((Object) firstSelectedDate));
                    startWeekTextView.setText(DateUtils.getWeekDay(this, firstSelectedDate));
                    endDateTextView.setText(DateUtils.formatDate((Object) secondSelectedDate));
                    endWeekTextView.setText(DateUtils.getWeekDay(this, secondSelectedDate));
                }
            }
        }
    }

    private void warnSameCity() {
        // Only shows a toast; the state is saved regardless.
        if (startCityName.equals(endCityName)) {
            ToastUtil.showShortToast((Context) this, (CharSequence) getString(2131165367));
        }
    }

    private boolean checkDomesticRoute() {
        return isStartCityDomestic && isEndCityDomestic;
    }

    private void adjustDates(boolean isDomesticRoute, Date date, int domesticOffsetDays, int interOffsetDays) {
        long currentStartDate;
        // The earliest start is now for domestic routes and now plus 2 days otherwise.
        if (isDomesticRoute) {
            currentStartDate = date.getTime();
        } else {
            currentStartDate = DateUtils.addDays(date, FlightDate.START_DATE.getValue()).getTime();
        }
        // International example: a departure stored as yesterday becomes now plus 2 days. A
        // domestic departure earlier than now becomes now plus 1 day.
        if (departDate < currentStartDate) {
            departDate = DateUtils.addDays(date, domesticOffsetDays).getTime();
        }
        // The return must be at least the earliest start plus 2 days. Otherwise it moves to now
        // plus interOffsetDays: 4 days for international routes, 2 for domestic. Dates that are
        // already late enough are kept.
        if (returnDate < DateUtils.addDays(new Date(currentStartDate), FlightDate.START_DATE.getValue()).getTime()) {
            returnDate = DateUtils.addDays(date, interOffsetDays).getTime();
        }
        if (singleStartDate < currentStartDate) {
            singleStartDate = DateUtils.addDays(date, domesticOffsetDays).getTime();
        }
        refreshDates();
    }

    private void refreshDates() {
        // In one-way mode only the start views are redrawn; the hidden return views keep their old
        // text.
        if (tripType == 2) {
            Date singleDate = new Date(singleStartDate);
            startDateTextView.setText(DateUtils.formatDate((Object) singleDate));
            startWeekTextView.setText(DateUtils.getWeekDay(this, singleDate));
        } else {
            Date start = new Date(departDate);
            startDateTextView.setText(DateUtils.formatDate((Object) start));
            startWeekTextView.setText(DateUtils.getWeekDay(this, start));

            Date end = new Date(returnDate);
            endDateTextView.setText(DateUtils.formatDate((Object) end));
            endWeekTextView.setText(DateUtils.getWeekDay(this, end));
        }
    }

    private void trackSearch() {
        // Carries the city names, cabin label, passenger counts and trip type, serialised to JSON
        // with fastjson.
        Map<String, String> s = new HashMap<>();
        s.put("CityCodeFrom", startCityName);
        s.put("CityCodeTo", endCityName);
        s.put("CabinClassName", bunkLevelTxt.getText().toString());
        s.put("Adult", adultNumberTxt.getText().toString());
        s.put("Child", childNumberTxt.getText().toString());
        if (tripType == 1) {
            s.put("FlightType", "Return");
        } else {
            s.put("FlightType", "Oneway");
        }
        // Any exception is swallowed, so a tracking failure cannot stop the search from
        // proceeding.
        try {
            String json = JSON.toJSONString(s);
            AnalyticsTracker.getInstance().trackEventWithExtra("flight_search", "click", "flight_search_label", json);
        } catch (Exception e) {

        }

    }
}
