/*
 * Collects stay dates, room occupancy and per-tour date and session choices for a hotel-plus-tour
 * package, checks them against the limits in the ATTourDetail from the intent, and then opens the
 * hotel selector. onCreate runs initData, which reads tourDetail and builds the default dates, and
 * then initViews, which restores the dates from preferences and adds the first room row and one
 * row per tour. tours, tourDates and the rows of tourContainer share one index. Calendar results
 * come back with request code 2 for the stay and 3 for a single tour date.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATMinPaxType;
import com.velvadex.velvadex.calendar.ATCalendarToolsActivity;
import com.velvadex.velvadex.calendar.ATCalendarType;
import com.velvadex.velvadex.model.ATCalendarMode;
import com.velvadex.velvadex.model.ATHTChildInfo;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTours;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 酒店+当地游 入住信息界面
 */
public class ATHotelAttractionDataInputActivity extends ATTitleActivity {

    /**
     * 减少房间
     */
    @Bind(R.id.sub_room_image_view) ImageView subRoomImg;
    @Bind(R.id.add_room_image_view) ImageView addRoomImg;
    /**
     * 入住时间
     */
    @Bind(R.id.check_in_time) TextView inDateTxt;
    /**
     * 退房时间
     */
    @Bind(R.id.out_time) TextView outDateTxt;
    /**
     * 入住天数
     */
    @Bind(R.id.total_date_text_view) TextView totalDateTxt;
    /**
     * 入住时,星期几
     */
    @Bind(R.id.live_in_week) TextView mLiveInWeekTxt;
    /**
     * 离店时,星期几
     */
    @Bind(R.id.live_out_week) TextView mLiveOutWeekTxt;
    /**
     * 房间的数量
     */
    @Bind(R.id.room_number_text_view) TextView roomNumTxt;
    /**
     * 动态添加每个房间的成人和儿童视图
     **/
    @Bind(R.id.room_layout) LinearLayout roomContainer;
    /**
     * 显示当地游视图, 可选择游玩日期及场次
     */
    @Bind(R.id.tour_layout) LinearLayout tourContainer;

    /**
     * Preference file "date" that holds the stay dates; saveDatesToPrefs writes it and
     * loadDatesFromPrefs reads it back.
     */
    private SharedPreferences preferences;
    /**
     * Package detail taken from the intent extra "tourDetail". Dates, durations, passenger limits
     * and child ages all come from it, and most methods read it directly, so it must be present.
     */
    private ATTourDetail tourDetail;
    /**
     * Room occupancy read from the room rows. collectRoomData clears and rebuilds it on every book
     * tap, so between taps it may be empty or out of date.
     */
    private List<ATHTRoomData> roomDataList;
    /**
     * Minimum-passenger rule of the package, compared with the ATMinPaxType string forms to decide
     * whether children count toward the limits.
     */
    private String minPaxType;
    /**
     * 输入是否有效
     */
    private boolean inputValid;
    /**
     * 房间计数器
     */
    int roomCounter;
    /**
     * 选择第几个tour
     */
    int selectedTourIndex;
    /**
     * 是否需要按最小人数初始化成人数
     */
    private boolean needsMinPaxInit;
    /**
     * Stay bounds in epoch milliseconds; the night count that is shown and checked is their
     * difference divided by one day.
     */
    private long checkInMillis;
    private long checkOutMillis;
    /**
     * Tours copied from tourDetail; index i here matches tourDates, the i-th row of tourContainer
     * and the index passed to showTourCalendar.
     */
    private List<ATTours> tours;
    /**
     * One chosen play date per tour, in epoch milliseconds, kept in the same order as tours.
     */
    private List<Long> tourDates;
    /**
     * 一周中的天, 0 - 6
     */
    private List<Integer> dayOfWeekList;

    /**
     * Input starts out valid and the minimum-passenger default is still pending, so the first room
     * row added gets the package minimum as its adult count.
     */
    public ATHotelAttractionDataInputActivity() {
        inputValid = true;
        needsMinPaxInit = true;
        tours = new ArrayList<>();
        tourDates = new LinkedList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because initViews reads tourDetail, the tour lists and the
        // preferences that initData sets up.
        initData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lists are released here, and the analytics page tracking started in initViews is
        // closed with the same page name.
        tours = null;
        tourDates = null;
        dayOfWeekList = null;
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourDataInput");
    }

    @Override
    public void initContent() {
    }

    @OnClick(R.id.sub_room_image_view)
    void subRoomNum(View view) {
        // The room count is read back from its label, which is the only room counter this method
        // uses. Example: 2 rooms becomes 1 and the minus image is disabled; at 1 only the
        // minimum-room toast appears.
        int roomNum = Integer.parseInt(roomNumTxt.getText().toString());
        if (roomNum > 2) {//默认选中了一个房间
            roomNumTxt.setText(String.valueOf(roomNum - 1));
            addRoomImg.setEnabled(true);
            removeLastRoom();
        } else if (roomNum == 2) {
            roomNumTxt.setText(String.valueOf(roomNum - 1));
            subRoomImg.setEnabled(false);
            removeLastRoom();
        } else {
            subRoomImg.setEnabled(false);
            ToastUtil.showShortMessage(this, getString(R.string.at_hotel_min_room_toast));
        }
    }

    /**
     * 添加房间
     */
    @OnClick(R.id.add_room_image_view)
    void addRoomNum(View view) {
        // A room is added only while the count is 1 to 4; reaching 5 disables the plus image.
        // Example: 4 becomes 5, the label is updated and the new row is labelled with 5.
        int roomNum = Integer.parseInt(roomNumTxt.getText().toString());
        if (roomNum < 1 || roomNum >= 5) {
            addRoomImg.setEnabled(false);
            ToastUtil.showShortToast(this, (CharSequence) getString(R.string.at_hotel_max_room_toast));
        } else {
            addRoomImg.setEnabled(true);
            subRoomImg.setEnabled(true);
            roomNum = roomNum + 1;
            if (roomNum == 5) {
                addRoomImg.setEnabled(false);
            }
            // The label must be updated before addRoomView runs, because addRoomView uses its text
            // as the new row's room number.
            roomNumTxt.setText(String.valueOf(roomNum));
            addRoomView();
        }
    }

    @OnClick({R.id.check_in_layout, R.id.out_layout})
    void chooseDateLayout(View view) {
        chooseDates();
    }

    @OnClick(R.id.book_button)
    void book(View view) {
        getContext();
    }

    private void getContext() {
        // roomDataList is rebuilt from the rows on every tap. collectRoomData shows its own toast
        // and clears inputValid for a blank or out-of-range child age, so nothing more is reported
        // here in that case.
        roomDataList.clear();
        collectRoomData();
        if (!inputValid) return;
        // The checks run in this order and stop at the first failure: tour dates inside the stay,
        // maximum passengers, stay dates and durations, then the minimum-passenger rule for the
        // package's type. If minPaxType matches neither type, nothing further happens.
        if (isTourDateOutOfRange())
            ToastUtil.showShortToast(this, (CharSequence) getString(R.string.at_hotel_tour_date_choose_toast));
        else if (!isPaxWithinLimit()) showMaxPaxError();
        else if (isStayInvalid()) showMinPaxWarning();
        else if (minPaxType.equals(ATMinPaxType.ADULT_ONLY.toString())) checkAdultMinPax();
        else if (minPaxType.equals(ATMinPaxType.ADULT_AND_CHILD.toString())) checkAdultAndChildMinPax();
    }

    private void openHotelSelector() {
        AnalyticsTracker.getInstance().trackEvent("hotel_tour_data_input",
            "click", "hotel_tour_data_input_next_label");

        // Each tour row's selected session value is written into tourDetail before tourDetail is
        // put into the bundle.
        tourDetail.setTourFrequence(buildTourFrequency());
        Intent intent = new Intent(ATHotelAttractionDataInputActivity.this,
            ATHotelSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomData", (Serializable) roomDataList);
        // inData and outData carry the stay bounds in milliseconds alongside the room list and the
        // tour detail.
        bundle.putLong("inData", checkInMillis);
        bundle.putLong("outData", checkOutMillis);
        bundle.putSerializable("tourDetail", tourDetail);
        intent.putExtras(bundle);
        // The play dates are copied onto the tour objects before startActivity.
        applyTourDates();
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only on RESULT_OK. Request 3 comes from showTourCalendar and request 2
        // from showCalendarForStay.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                Date singleDate =
                    (Date) data.getSerializableExtra("calendar_first_selected_date");
                if (singleDate != null) {
                    long tourDate = singleDate.getTime();
                    // selectedTourIndex must name the tour whose calendar was opened; only that
                    // element of tourDates is replaced, and the list keeps its size.
                    tourDates.set(selectedTourIndex, tourDate);
                    refreshTourDateTexts();
                }
            } else if (requestCode == 2) {
                // The stay calendar returns both dates, and clampTourDates then moves any tour
                // date outside the new range to the check-in day.
                checkInMillis = ((Date) data.getSerializableExtra(
                    "calendar_first_selected_date")).getTime();
                checkOutMillis = ((Date) data.getSerializableExtra(
                    "calendar_second_selected_date")).getTime();
                refreshDateTexts();
                clampTourDates();
            }
        }
        // Dates are saved after every result, including cancelled ones, so the preferences follow
        // the current fields.
        saveDatesToPrefs();
    }

    private void initData() {
        preferences = getSharedPreferences("date", MODE_PRIVATE);
        roomDataList = new ArrayList<>();
        initDayOfWeekList();

        // Without a tourDetail extra, minPaxType, the tour lists and the default dates all stay
        // unset.
        tourDetail = (ATTourDetail) getIntent().getSerializableExtra("tourDetail");
        if (tourDetail != null) minPaxType = tourDetail.getMinPaxType(); // 得到的是最小要求的类型
        initTourDates();
        if (tourDetail != null) {
            // The default stay counts the minimum duration in days, including both ends. Example:
            // a minimum duration of 3 puts check-out 2 days after check-in, which is 2 nights.
            checkInMillis = DateUtils.parseDate(tourDetail.getDefaultDepartStartDate()).getTime(); // 默认的入住日期
            checkOutMillis = DateUtils.addDays(
                DateUtils.toDate(checkInMillis), tourDetail.getMinDuration() - 1)
                .getTime();                                                                // 按最短天数得到退房日期
        }
        saveDatesToPrefs();
    }

    /**
     * 初始化星期列表, 0 - 6
     */
    private void initDayOfWeekList() {
        // 仅初始化一次
        if (ListUtils.isEmpty(dayOfWeekList)) {
            dayOfWeekList = new ArrayList<>();
            for (int i = 0; i < 7; i++) dayOfWeekList.add(i);
        }
    }

    /**
     * 根据tour可选择的星期, 得到不能选择的星期
     */
    private List<Integer> getUnavailableWeekDays(ATTours atTours) {
        // Returns the days 0 to 6 that are missing from the tour's frequency list. Example: a
        // frequency of [1, 3] gives [0, 2, 4, 5, 6]. An empty frequency list gives an empty
        // result, so no day is blocked. The list is logged before the emptiness check, so it must
        // not be null.
        List<Integer> result = new ArrayList<>();
        List<Integer> tourFrequencies = atTours.getTourFrequency();
        AppLog.debug(tourFrequencies.toString());
        if (!ListUtils.isEmpty(tourFrequencies)) {
            for (Integer day : dayOfWeekList)
                if (!tourFrequencies.contains(day)) {
                    result.add(day);
                }
        }
        AppLog.debug("Un avalable date is " + result.toString());
        return result;
    }

    private void initTourDates() {
        if (tourDetail != null) {
            List<ATTours> subTours = tourDetail.getTours();
            if (!ListUtils.isEmpty(subTours)) {
                // Every tour starts with the same default play date, one day after the package's
                // default departure start.
                tours.addAll(subTours);
                for (int i = 0; i < tours.size(); i++) {
                    tourDates.add(
                        DateUtils.addDays(DateUtils.parseDate(tourDetail.getDefaultDepartStartDate()), 1)
                            .getTime());
                }
            }
        }
    }

    private void initViews() {
        setContentView(R.layout.activity_ht_attraction_input);
        ButterKnife.bind(this);
        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourDataInput");
        // Values from preferences replace the defaults computed in initData. Missing keys fall
        // back to tomorrow and the day after, the result is clamped to the package window, and it
        // is saved straight back.
        loadDatesFromPrefs();
        saveDatesToPrefs();
        setTitle(getString(R.string.at_data_input));
        inDateTxt.setText(DateUtils.formatDate(checkInMillis));
        outDateTxt.setText(DateUtils.formatDate(checkOutMillis));
        mLiveInWeekTxt.setText(DateUtils.getWeekDay(checkInMillis));
        mLiveOutWeekTxt.setText(DateUtils.getWeekDay(checkOutMillis));
        // The night count uses whole days of 86400000 ms, rounded so that a daylight-saving hour
        // is not lost. For example, check-out 3 days after check-in shows 3.
        totalDateTxt.setText(StringUtils.concat(getString(R.string.at_hotel_search_selected_date),
            getString(R.string.at_total), String.valueOf(Math.round((checkOutMillis - checkInMillis) / 86400000.0)),
            getString(R.string.at_total), getString(R.string.at_night)));
        // The page opens with a single room row, so the minus button starts disabled.
        subRoomImg.setEnabled(false);
        addRoomView();
        addTourViews();
    }

    private void saveDatesToPrefs() {
        // Three separate edits, each applied asynchronously; the date keys match the ones read in
        // loadDatesFromPrefs.
        preferences.edit().putLong("atHTDateIn", checkInMillis).apply();
        preferences.edit().putLong("atHTDateOut", checkOutMillis).apply();
        preferences.edit().putInt("flag", 3)
            .apply();
    }

    private void loadDatesFromPrefs() {
        // Check-in may not be earlier than the package's default departure start.
        checkInMillis = preferences.getLong("atHTDateIn",
            DateUtils.getDateAfterDays(1).getTime());
        if (checkInMillis < DateUtils.parseDate(tourDetail.getDefaultDepartStartDate()).getTime())
            checkInMillis = DateUtils.parseDate(tourDetail.getDefaultDepartStartDate()).getTime();
        checkOutMillis = preferences.getLong("atHTDateOut",
            DateUtils.getDateAfterDays(2).getTime());
        // Example: with a minimum duration of 3 and a saved check-out equal to check-in, check-out
        // becomes check-in plus 2 days.
        if (checkOutMillis > DateUtils.parseDate(tourDetail.getDepartValidTo()).getTime() // 地接社有地接游的有效期日期.
            || checkOutMillis <= checkInMillis) {
            // 超出有效期或不晚于入住日期时, 按最短天数重设退房日期
            checkOutMillis =
                DateUtils.addDays(DateUtils.toDate(checkInMillis), tourDetail.getMinDuration() - 1)
                    .getTime();
        }
    }

    private void chooseDates() {
        // The stay calendar opens only when tourDetail exists, its start date is before its
        // valid-to date, and valid-to has not yet passed.
        if (isBookingWindowClosed()) return;
        openDateSelection();
    }

    private void addRoomView() {
        // Each room row has its own counters, child-age container and extra-bed checkbox. The
        // listeners below are handed these views directly, so each row works independently of the
        // others.
        View innerView = View.inflate(this, R.layout.layout_adult_linearlayout, null);
        LinearLayout chidLayout = (LinearLayout) innerView.findViewById(R.id.tour_layout);
        LinearLayout isNeedOutBedsLayout = (LinearLayout) innerView.findViewById(R.id.box_detail);
        ImageView subAdultImg = (ImageView) innerView.findViewById(R.id.sub_num_image);
        ImageView addAdultImg = (ImageView) innerView.findViewById(R.id.add_num_image);
        ImageView subChildImg = (ImageView) innerView.findViewById(R.id.sub_child_image_view);
        ImageView addChildImg = (ImageView) innerView.findViewById(R.id.add_child_iamge_view);
        TextView childDetailText = (TextView) innerView.findViewById(R.id.room_detail_textview);
        childDetailText.setText(buildChildAgeHint());
        TextView adultNumText = (TextView) innerView.findViewById(R.id.adult_number_text_view);
        TextView childNum = (TextView) innerView.findViewById(R.id.child_number_text_view);
        TextView roomNumberText = (TextView) innerView.findViewById(R.id.room_index_text_view);
        CheckBox isNeedOutBeds = (CheckBox) innerView.findViewById(R.id.is_outsensing_beds_checkbox);
        innerView.findViewById(R.id.sub_child_layout).setVisibility(View.INVISIBLE);
        /**
         *  初始化添加默认成人数量
         */
        if (needsMinPaxInit) {
            // Only the first row added gets the minimum. A minimum of 1 or 2 becomes the adult
            // count, 3 or more is capped at 3 with the plus image disabled, and 0 or less keeps
            // the layout's own text. The flag then turns false for all later rows.
            int minPaxSize = tourDetail.getMinPax();
            if (minPaxSize >= 1 && minPaxSize < 3) {
                adultNumText.setText(String.valueOf(minPaxSize));
            } else if (minPaxSize >= 3) {
                adultNumText.setText(String.valueOf(3));
                addAdultImg.setEnabled(false);
            }
            needsMinPaxInit = !needsMinPaxInit;
        }
        // The room number comes from the room-count label, which addRoomNum updates before it
        // calls this method.
        roomNumberText.setText(StringUtils.concat(
            new String[] { getString(R.string.at_hotel_room), roomNumTxt.getText().toString() }));

        // This row's minus button cannot take the adults below one, so it is enabled only when
        // there are more than one.
        if (Integer.parseInt(adultNumText.getText().toString()) > 1) {
            subAdultImg.setEnabled(true);
        } else {
            subAdultImg.setEnabled(false);
        }
        // A new row has no children, so the child minus button is off and the extra-bed option
        // starts unticked and hidden.
        subChildImg.setEnabled(false);
        isNeedOutBeds.setChecked(false);
        isNeedOutBedsLayout.setVisibility(View.GONE);

        // 减掉一个儿童
        subChildImg.setOnClickListener(new DecreaseCountClickListener(this, childNum, addChildImg, isNeedOutBeds,
                                                                      chidLayout, subChildImg, isNeedOutBedsLayout));
        // 增加一个儿童
        addChildImg.setOnClickListener(new IncreaseCountClickListener(this, childNum, subChildImg, adultNumText,
                                                                      isNeedOutBedsLayout, chidLayout, addChildImg,
                                                                      isNeedOutBeds));
        // 减少一个成人
        subAdultImg.setOnClickListener(new DecreaseRoomClickListener(this, adultNumText, childNum, addAdultImg,
                                                                     isNeedOutBedsLayout, isNeedOutBeds, subAdultImg));
        // 增加一个成人
        addAdultImg.setOnClickListener(new IncreaseRoomClickListener(this, adultNumText, childNum, isNeedOutBedsLayout,
                                                                     subAdultImg, isNeedOutBeds, addAdultImg,
                                                                     addChildImg));

        roomContainer.addView(innerView);
        AppLog.debug("------>" + roomDataList.toString());
    }


    /**
     * Builds the hint shown in each room row: the package's minimum and maximum child age joined
     * by the localized "to" and age words.
     */
    private String buildChildAgeHint() {
        return StringUtils.concat(getString(R.string.at_hotel_child_age_hint), String.valueOf(tourDetail.getChildAgeMin()),
                             getString(R.string.at_to), String.valueOf(tourDetail.getChildAgeMax()), getString(R.string.at_hotel_child_old),
                             getString(R.string.at_hotel_old));
    }


    private void removeLastRoom() {
        // Drops the last room row. roomDataList is cleared because it no longer matches the rows;
        // it is rebuilt on the next book tap.
        roomContainer.removeView(roomContainer.getChildAt(roomContainer.getChildCount() - 1));
        roomDataList.clear();
    }

    /**
     * @param layout 儿童年龄视图的容器
     * @param i      第几个房间
     * @param j      第几个儿童
     */
    void addChildAgeView(LinearLayout layout, int i, int j) {
        // Inflates one age entry. j is shown as the child's number in the label, and the hint
        // gives the package's age range from minimum to maximum.
        View v = View.inflate(this, R.layout.at_child_age_view, null);
        TextView childNumberText = (TextView) v.findViewById(R.id.child_order_text_view);
        EditText childAgeInput = (EditText) v.findViewById(R.id.child_age_edittext);
        childAgeInput.setHint(StringUtils.concat(
            new String[] { String.valueOf(tourDetail.getChildAgeMin()),
                getString(R.string.at_to), String.valueOf(tourDetail.getChildAgeMax()),
                getString(R.string.at_hotel_old) }));
        childNumberText.setText(StringUtils.concat(
            new String[] { getString(R.string.at_hotel_child), String.valueOf(j),
                getString(R.string.at_child) }));
        layout.addView(v);                                      //这个动态添加的是 第i个房间 第j个 儿童年龄
    }

    void removeLastChildView(LinearLayout linearLayout) {
        // Removes the most recently added child age entry from the given container.
        linearLayout.removeView(linearLayout.getChildAt(linearLayout.getChildCount() - 1));
    }

    private void collectRoomData() {
        // 任一儿童年龄无效时, 输入无效
        inputValid = true;
        roomDataList.clear();
        for (int i = 0; i < roomContainer.getChildCount(); i++) {
            LinearLayout li = (LinearLayout) roomContainer.getChildAt(i);
            LinearLayout childNumLayout = (LinearLayout) li.findViewById(R.id.tour_layout);
            TextView adult = (TextView) li.findViewById(R.id.adult_number_text_view);
            TextView child = (TextView) li.findViewById(R.id.child_number_text_view);
            CheckBox isSentBeds = (CheckBox) li.findViewById(R.id.is_outsensing_beds_checkbox);
            ATHTRoomData atRoomData = new ATHTRoomData();
            List<ATHTChildInfo> childAgeList = new ArrayList<>();
            atRoomData.setAdultNum(Integer.parseInt(adult.getText().toString()));
            atRoomData.setChildNum(Integer.parseInt(child.getText().toString()));
            // An extra bed is needed when the box is ticked, or when the room holds 3 adults with
            // 2 children, 2 with 2, 1 with 1, or 1 with 2. Any other mix needs none. Example: 2
            // adults and 1 child with the box unticked gives false.
            if (isSentBeds.isChecked()) {
                atRoomData.setIsNeedAddBed(true);
            } else if (Integer.parseInt(adult.getText().toString()) == 3
                && Integer.parseInt(child.getText().toString()) == 2) {
                atRoomData.setIsNeedAddBed(true);
            } else if (Integer.parseInt(adult.getText().toString()) == 2
                && Integer.parseInt(child.getText().toString()) == 2) {
                atRoomData.setIsNeedAddBed(true);
            } else if (Integer.parseInt(adult.getText().toString()) == 1
                && Integer.parseInt(child.getText().toString()) == 1) {
                atRoomData.setIsNeedAddBed(true);
            } else if (Integer.parseInt(adult.getText().toString()) == 1
                && Integer.parseInt(child.getText().toString()) == 2) {
                atRoomData.setIsNeedAddBed(true);
            } else {
                atRoomData.setIsNeedAddBed(false);
            }
            // One ATHTChildInfo is added for each age entry, even when its age is blank or out of
            // range, so the length of the children list follows the number of age views.
            for (int j = 0; j < childNumLayout.getChildCount(); j++) {
                ATHTChildInfo childInfo = new ATHTChildInfo();
                LinearLayout childAgeLayout = (LinearLayout) childNumLayout.getChildAt(j);
                EditText editText = (EditText) childAgeLayout.findViewById(R.id.child_age_edittext);
                if (!StringUtils.isEmpty(editText.getText().toString())) {
                    // An age below getChildAgeMin or above getChildAgeMax shows the range toast
                    // and marks the input invalid, but the age is still stored. Example: with a
                    // range of 2 to 11, an input of 12 is rejected.
                    if (StringUtils.toInt((editText.getText().toString()), 0)
                        < tourDetail.getChildAgeMin() || Integer.parseInt(
                        editText.getText().toString()) > tourDetail.getChildAgeMax()) {
                        ToastUtil.showShortToast(this, (CharSequence) StringUtils.concat(
                            getString(R.string.at_hotel_room_number), String.valueOf(tourDetail.getChildAgeMin()),
                            getString(R.string.at_to), String.valueOf(tourDetail.getChildAgeMax()),
                            getString(R.string.at_per_room)));

                        inputValid = false;
                    }
                    childInfo.setChildYear(Integer.parseInt(editText.getText().toString()));
                } else {
                    // A blank age shows the hint toast and leaves this child's info with its
                    // default year.
                    ToastUtil.showShortToast(this,
                        (CharSequence) getString(R.string.at_hotel_child_room_count_hint));
                    inputValid = false;
                }
                childAgeList.add(childInfo);
            }
            atRoomData.setChildren(childAgeList);
            roomDataList.add(atRoomData);
            // The maximum is checked after each room is added, so the totals count only the rooms
            // read so far, and the toast can appear before the later rooms are read.
            if (!isPaxWithinLimit()) showMaxPaxError();
            AppLog.debug("=====>" + roomDataList.toString());
        }
    }

    private void openDateSelection() {
        showCalendarForStay(checkInMillis, checkOutMillis);
    }

    private void addTourViews() {
        AppLog.debug("--------------TourList size is " + tours.size());
        // One row is added per tour, in tours order, so container child i always belongs to
        // tours.get(i) and tourDates.get(i).
        if (!ListUtils.isEmpty(tours)) {
            for (int i = 0; i < tours.size(); i++) {
                View innerView =
                    View.inflate(this, R.layout.layout_tour_date_linearlayout, null);
                LinearLayout tourDateLayout = (LinearLayout) innerView.findViewById(R.id.tour_date_layout);
                LinearLayout sessionLayout =
                    (LinearLayout) innerView.findViewById(R.id.session_layout);
                RadioGroup sessionRadioGroup =
                    (RadioGroup) innerView.findViewById(R.id.radio_group);
                // Tours without a mandatory travel date hide both the date picker and the session
                // choice.
                if (!tours.get(i).isTravelDateMandatory()) {
                    tourDateLayout.setVisibility(View.GONE);
                    sessionLayout.setVisibility(View.GONE);
                }
                ImageView selectImageView = (ImageView) tourDateLayout.findViewById(R.id.select_image_view);
                TextView tourDateText = (TextView) tourDateLayout.findViewById(R.id.date_txt);
                TextView tourName = (TextView) innerView.findViewById(R.id.tour_name_text_view);
                tourName.setText(tours.get(i).getTourName());
                tourDateText.setText(StringUtils.concat(
                    new String[] { DateUtils.formatDateByType(tourDates.get(i), 0) }));
                // Both listeners get the tour index i, which ties a tap to the matching entry in
                // tourDates.
                selectImageView.setOnClickListener(new SelectTabClickListener(this, i));
                tourDateLayout.setOnClickListener(new SelectOptionClickListener(this, i));
                // setupSessionOptions decides which session views are visible and selected;
                // getSessionValue later reads that state back.
                setupSessionOptions(sessionLayout, sessionRadioGroup, tours.get(i));
                sessionRadioGroup.findViewById(R.id.day_in_morning_img)
                    .setOnClickListener(
                        new PrimaryRadioClickListener(this, sessionRadioGroup));
                sessionRadioGroup.findViewById(R.id.afternoon_img)
                    .setOnClickListener(
                        new SecondaryRadioClickListener(this, sessionRadioGroup));
                sessionRadioGroup.findViewById(R.id.night_img).setOnClickListener(
                    new TertiaryRadioClickListener(this, sessionRadioGroup));
                tourContainer.addView(innerView);
            }
        }
    }

    /**
     * dayInMorningImage is whichever view checkedId names. Each branch therefore selects the
     * tapped view, deselects the other two and shows only the tapped session's intro. An id other
     * than the three session images changes nothing.
     */
    void selectSessionButton(RadioGroup sessionGroup, int checkedId) {
        View dayInMorningImage = sessionGroup.findViewById(checkedId);
        View afternoonImage = sessionGroup.findViewById(R.id.afternoon_img);
        View nightImage = sessionGroup.findViewById(R.id.night_img);
        View morningIntro = sessionGroup.findViewById(R.id.day_in_morning_intro);
        View afternoonIntro = sessionGroup.findViewById(R.id.afternoon_intro);
        View nightIntro = sessionGroup.findViewById(R.id.night_intro);
        if (checkedId == R.id.day_in_morning_img) {
            dayInMorningImage.setSelected(true);
            afternoonImage.setSelected(false);
            nightImage.setSelected(false);
            morningIntro.setVisibility(View.VISIBLE);
            afternoonIntro.setVisibility(View.INVISIBLE);
            nightIntro.setVisibility(View.INVISIBLE);
        } else if (checkedId == R.id.afternoon_img) {
            sessionGroup.findViewById(R.id.day_in_morning_img).setSelected(false);
            dayInMorningImage.setSelected(true);
            nightImage.setSelected(false);
            morningIntro.setVisibility(View.INVISIBLE);
            afternoonIntro.setVisibility(View.VISIBLE);
            nightIntro.setVisibility(View.INVISIBLE);
        } else if (checkedId == R.id.night_img) {
            sessionGroup.findViewById(R.id.day_in_morning_img).setSelected(false);
            afternoonImage.setSelected(false);
            dayInMorningImage.setSelected(true);
            morningIntro.setVisibility(View.INVISIBLE);
            afternoonIntro.setVisibility(View.INVISIBLE);
            nightIntro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分别设置上午下午晚上
     */
    private void setupSessionOptions(LinearLayout sessionLayout, RadioGroup sessionRadioGroup, ATTours atTours) {
        // Session values are matched by position against the TourSession numbers: 0 morning, 1
        // afternoon, 2 night. A single value shows and selects that session, and any other single
        // value means all day and hides the layout. Pairs work only in ascending order (0,1),
        // (0,2) or (1,2): both sessions show, the first is selected and the second's intro is
        // hidden. Any other pair is left as the layout has it. Three or more values hide the
        // layout, and an empty list leaves it untouched.
        List<Integer> tourSession = atTours.getTourSession();
        if (!ListUtils.isEmpty(tourSession)) {
            View morning = sessionRadioGroup.findViewById(R.id.day_in_morning_img); //上午
            View dayInAfternoon = sessionRadioGroup.findViewById(R.id.afternoon_img); //下午
            View dayInNight = sessionRadioGroup.findViewById(R.id.night_img); //晚上
            if (tourSession.size() == 1) {
                if (Integer.parseInt(TourSession.MORNING.getValue())
                    == tourSession.get(0)) {
                    morning.setVisibility(View.VISIBLE);
                    morning.setSelected(true);
                } else if (Integer.parseInt(TourSession.AFTERNOON.getValue())
                    == tourSession.get(0)) {
                    dayInAfternoon.setVisibility(View.VISIBLE);
                    dayInAfternoon.setSelected(true);
                } else if (Integer.parseInt(TourSession.NIGHT.getValue())
                    == tourSession.get(0)) {
                    dayInNight.setVisibility(View.VISIBLE);
                    dayInNight.setSelected(true);
                } else {
                    //All day tour
                    sessionLayout.setVisibility(View.GONE);
                }
            } else if (tourSession.size() == 2) {
                if (Integer.parseInt(TourSession.MORNING.getValue())
                    == tourSession.get(0)
                    && Integer.parseInt(TourSession.AFTERNOON.getValue())
                    == tourSession.get(1)) {
                    morning.setSelected(true);
                    morning.setVisibility(View.VISIBLE);
                    dayInAfternoon.setVisibility(View.VISIBLE);
                    View dayInAfternoonIntro =
                        sessionRadioGroup.findViewById(R.id.afternoon_intro);
                    dayInAfternoonIntro.setVisibility(View.INVISIBLE);
                } else if (Integer.parseInt(TourSession.MORNING.getValue())
                    == tourSession.get(0)
                    && Integer.parseInt(TourSession.NIGHT.getValue())
                    == tourSession.get(1)) {
                    morning.setSelected(true);
                    morning.setVisibility(View.VISIBLE);
                    dayInNight.setVisibility(View.VISIBLE);
                    View nightIntro = sessionRadioGroup.findViewById(R.id.night_intro);
                    nightIntro.setVisibility(View.INVISIBLE);
                } else if (Integer.parseInt(TourSession.AFTERNOON.getValue())
                    == tourSession.get(0)
                    && Integer.parseInt(TourSession.NIGHT.getValue())
                    == tourSession.get(1)) {
                    dayInAfternoon.setSelected(true);
                    dayInAfternoon.setVisibility(View.VISIBLE);
                    dayInNight.setVisibility(View.VISIBLE);
                    View nightIntro = sessionRadioGroup.findViewById(R.id.night_intro);
                    nightIntro.setVisibility(View.INVISIBLE);
                }
            } else { // 三个以上场次时, 隐藏场次选择
                sessionLayout.setVisibility(View.GONE);
            }
        }
    }

    private void refreshTourDateTexts() {
        // Relies on container row i matching tourDates index i, as addTourViews sets them up.
        for (int i = 0; i < tourContainer.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) tourContainer.getChildAt(i);
            LinearLayout dateLayout = (LinearLayout) linearLayout.findViewById(R.id.tour_date_layout);
            TextView dateText = (TextView) dateLayout.findViewById(R.id.date_txt);
            dateText.setText(StringUtils.concat(new String[] {
                DateUtils.formatDateByType(tourDates.get(i), 0) }));
        }
    }

    private void applyTourDates() {
        // initTourDates adds one date per tour, so tourDates is as long as tours.
        for (int i = 0; i < tours.size(); i++) tours.get(i).setPlayTime(tourDates.get(i));
    }

    private boolean isTourDateOutOfRange() {
        boolean result = false;
        for (int i = 0; i < tourDates.size(); i++) {
            if (tours.get(i).isTravelDateMandatory()) {
                // Only mandatory-date tours are checked. Whole days come from integer division,
                // which truncates toward zero. A play date 12 hours before check-in gives
                // -43200000 / 86400000 = 0 and is not flagged, so only a date a full day or more
                // outside the stay fails.
                if (((tourDates.get(i) - checkInMillis) / 86400000L) < 0
                    || ((checkOutMillis - tourDates.get(i)) / 86400000L)
                    < 0) //游玩日期不在入住日期范围内, 需要提示
                {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Sums adults over roomDataList, so the result reflects the most recent collectRoomData call.
     */
    private int countAdults() {
        int totalAdults = 0;
        for (int j = 0; j < roomDataList.size(); j++) {
            totalAdults += roomDataList.get(j).getAdultNum();
        }

        return totalAdults;
    }

    private int countChildren() {
        int totalChildren = 0;
        for (int j = 0; j < roomDataList.size(); j++) {
            totalChildren += roomDataList.get(j).getChildNum();
        }

        return totalChildren;
    }

    /**
     * 判断入住日期是否不满足条件
     */
    private boolean isStayInvalid() {
        // The stay is invalid when check-in is before the default departure start or check-out is
        // after the valid-to date. It is also invalid when the night count is below the minimum
        // duration minus one, or above that plus getMaxExtensionNight. Example: a minimum duration
        // of 3 with 2 extension nights allows 2 to 4 nights. The upper bound applies only when the
        // minimum duration is positive.
        boolean result;
        boolean isEarlier =
            checkInMillis < DateUtils.parseDate(tourDetail.getDefaultDepartStartDate()).getTime(); // 选择天数比起始天数早
        boolean isLater =
            checkOutMillis > DateUtils.parseDate(tourDetail.getDepartValidTo()).getTime(); //最后的天数, 比结束天数晚,
        boolean doesNotMeetMinDays = (checkOutMillis - checkInMillis) / 86400000L < tourDetail.getMinDuration() - 1;
        boolean isBeyondMaxDays =
            tourDetail.getMinDuration() > 0 && (checkOutMillis - checkInMillis) / 86400000L > tourDetail
                    .getMinDuration() - 1 + tourDetail.getMaxExtensionNight(); //超过最大天数
        result = tourDetail == null || isEarlier || isLater || doesNotMeetMinDays ||
            isBeyondMaxDays;
        return result;
    }

    private void showMinPaxWarning() {
        // Shows the package minimum followed by the localized people word as a long toast.
        ToastUtil.showLongToast(this, (CharSequence) StringUtils.concat(
            new String[] { String.valueOf(tourDetail.getMinPax()),
                getString(R.string.at_people) }));
    }

    private void showCalendarForStay(long inDate, long outDate) {
        Intent intent = new Intent(this, ATCalendarToolsActivity.class);
        ATCalendarMode atCalendarMode = new ATCalendarMode();
        atCalendarMode.setCalendarType(ATCalendarType.HOTEL_TOUR_DATA_INPUT);
        // Mode 2 picks two dates. The selectable range runs from the default departure start to
        // one day past valid-to, and the allowed length in nights matches the bounds in
        // isStayInvalid.
        atCalendarMode.setCurrentSelectMode(2);
        atCalendarMode.setFirstDate(inDate);
        atCalendarMode.setSecondDate(outDate);
        atCalendarMode.setStartDate(
            DateUtils.parseDate(tourDetail.getDefaultDepartStartDate()).getTime());
        atCalendarMode.setEndDate(DateUtils.addDays(
            DateUtils.parseDate(tourDetail.getDepartValidTo()), 1).getTime());
        atCalendarMode.setFirstText(getString(R.string.at_checkin_time));
        atCalendarMode.setSecondText(getString(R.string.at_checkout_time));
        atCalendarMode.setShortestSelectedDate(tourDetail.getMinDuration() - 1);
        atCalendarMode.setLongestSelectedDate(tourDetail.getMinDuration() - 1 + tourDetail.getMaxExtensionNight());
        intent.putExtra("at_calendar_mode", atCalendarMode);
        // Request code 2 sends the result to the stay branch of onActivityResult.
        startActivityForResult(intent, 2);
    }

    void showTourCalendar(int index) {
        Long tourDate = tourDates.get(index);
        Intent intent = new Intent(this, ATCalendarToolsActivity.class);
        ATCalendarMode atCalendarMode = new ATCalendarMode();
        // Mode 1 picks one date within the stay and blocks the weekdays on which the tour does not
        // run.
        atCalendarMode.setCurrentSelectMode(1);
        atCalendarMode.setCalendarType(ATCalendarType.ATTRACTIONS);
        // The blocked weekdays are taken from tourDetail.getTours() at the same index used for
        // tourDates.
        atCalendarMode.setNoChooseWeekList(
            getUnavailableWeekDays(tourDetail.getTours().get(index)));
        atCalendarMode.setStartDate(checkInMillis);
        atCalendarMode.setEndDate(DateUtils.addDays(new Date(checkOutMillis), 1).getTime()); // 最大的日期比选择的日期长了一天
        AppLog.debug(DateUtils.formatDate((Object) DateUtils.addDays(new Date(checkOutMillis), 1)));
        atCalendarMode.setFirstText(getString(R.string.at_travel_time));
        // The calendar starts on the tour's current date when that date lies inside the stay,
        // otherwise on check-in.
        atCalendarMode.setFirstDate(
            tourDate >= checkInMillis && tourDate <= checkOutMillis ? tourDate : checkInMillis);

        intent.putExtra("at_calendar_mode", atCalendarMode);
        // Request code 3 sends the picked date to tourDates at selectedTourIndex.
        startActivityForResult(intent, 3);
    }

    private void refreshDateTexts() {
        inDateTxt.setText(DateUtils.formatDate(checkInMillis));
        outDateTxt.setText(DateUtils.formatDate(checkOutMillis));
        // 设置选择的
        mLiveInWeekTxt.setText(DateUtils.getWeekDay(checkInMillis));
        mLiveOutWeekTxt.setText(DateUtils.getWeekDay(checkOutMillis));
        // The night count is rounded from the millisecond difference, the same way as in
        // initViews.
        totalDateTxt.setText(StringUtils.concat(getString(R.string.at_hotel_search_selected_date),
            getString(R.string.at_total), String.valueOf(Math.round((checkOutMillis - checkInMillis) / 86400000.0)),
            getString(R.string.at_total), getString(R.string.at_night))); // 一共多少天
    }

    private boolean isPaxWithinLimit() {
        // A maxPax of zero or less means there is no upper limit. For ADULT_ONLY only adults
        // count; for any other type, adults plus children. Example: maxPax 4 with 3 adults and 2
        // children fails unless the type is ADULT_ONLY. A null tourDetail always fails.
        boolean isValid = true;
        if (tourDetail != null) {
            int maxPax = tourDetail.getMaxPax();
            if (maxPax > 0) {
                if (ATMinPaxType.ADULT_ONLY.toString().equals(minPaxType)) {
                    if (countAdults() > maxPax) isValid = false;
                } else {
                    int totalPax = countChildren() + countAdults();
                    if (totalPax > maxPax) isValid = false;
                }
            }
        } else {
            isValid = false;
        }
        return isValid;
    }

    private boolean isBookingWindowClosed() {
        // The window is closed when there is no tourDetail, when the default departure start is
        // not before valid-to, or when valid-to is earlier than now.
        return tourDetail == null || DateUtils.parseDate(
            tourDetail.getDefaultDepartStartDate()).getTime() >= DateUtils.parseDate(
            tourDetail.getDepartValidTo()).getTime()
            || DateUtils.parseDate(tourDetail.getDepartValidTo()).getTime()
            < new Date().getTime();
    }

    private void showMaxPaxError() {
        // The wording depends on whether the limit counts adults only or all passengers.
        if (minPaxType.equals(ATMinPaxType.ADULT_ONLY.toString())) {
            ToastUtil.showShortToast(this, (CharSequence) StringUtils.concat(
                new String[] { getString(R.string.at_number_of_adults_exceed_limit),
                    String.valueOf(tourDetail.getMaxPax()),
                    getString(R.string.at_people_unit) }));
        } else {
            ToastUtil.showShortToast(this, (CharSequence) StringUtils.concat(
                new String[] { getString(R.string.at_number_of_pasenger_exceed_limit),
                    String.valueOf(tourDetail.getMaxPax()),
                    getString(R.string.at_people_unit) }));
        }
    }

    private void checkAdultMinPax() {
        if (tourDetail != null) {
            // Adults alone must reach getMinPax; only then is the hotel selector opened.
            if (countAdults() >= tourDetail.getMinPax()) openHotelSelector();
            else ToastUtil.showShortToast(this, (CharSequence) StringUtils.concat(
                new String[] { getString(R.string.at_number_of_adults_less_than_limit),
                    String.valueOf(tourDetail.getMinPax()),
                    getString(R.string.at_people_unit) }));
        }
    }

    private void clampTourDates() {
        for (int i = 0, size = tourDates.size(); i < size; i++) {
            // Any tour date outside the new stay is moved to the check-in day, and dates already
            // inside keep their value. Example: for a stay from day 5 to day 8, a tour on day 9
            // becomes day 5.
            if (tourDates.get(i) < checkInMillis || tourDates.get(i) > checkOutMillis) tourDates.set(i, checkInMillis);
        }
        refreshTourDateTexts();
    }

    private void checkAdultAndChildMinPax() {
        if (tourDetail != null) {
            // Adults and children together must reach getMinPax before the hotel selector opens.
            if ((countAdults() + countChildren()) >= tourDetail.getMinPax()) {
                openHotelSelector();
            } else {
                ToastUtil.showShortToast(this, (CharSequence) StringUtils.concat(
                    new String[] {
                        getString(R.string.at_number_of_passenger_less_than_minimum_limit),
                        String.valueOf(tourDetail.getMinPax()), getString(R.string.at_people_unit) }));
            }
        } else {
            AppLog.debug("@@@=====tourDetail=== is null  !");
        }
    }

    /**
     * Returns one session value per tour row, in container order, so the list lines up with tours.
     */
    private List<Integer> buildTourFrequency() {
        List<Integer> tourFrequencyList = new ArrayList<>();
        int tourCount = tourContainer.getChildCount();
        for (int i = 0; i < tourCount; i++) {
            View radioGroup = tourContainer.getChildAt(i).findViewById(
                    R.id.radio_group);
            tourFrequencyList.add(getSessionValue(radioGroup));
        }
        return tourFrequencyList;
    }

    private int getSessionValue(View sessionRadioGroup) {
        View morning = sessionRadioGroup.findViewById(R.id.day_in_morning_img); //上午
        View afternoon = sessionRadioGroup.findViewById(R.id.afternoon_img);//下午
        View night = sessionRadioGroup.findViewById(R.id.night_img);
        // The first of morning, afternoon or night that is both visible and selected decides the
        // value; if none is, the tour counts as all day (3). Example: a row with only the
        // afternoon view visible and selected returns 1.
        if (morning.getVisibility() == View.VISIBLE && morning.isSelected()) {
            return Integer.parseInt(TourSession.MORNING.getValue());
        } else if (afternoon.getVisibility() == View.VISIBLE
            && afternoon.isSelected()) {
            return Integer.parseInt(TourSession.AFTERNOON.getValue());
        } else if (night.getVisibility() == View.VISIBLE
            && night.isSelected()) {
            return Integer.parseInt(TourSession.NIGHT.getValue());
        } else {
            return Integer.parseInt(TourSession.ALL_DAY.getValue());
        }
    }
}
