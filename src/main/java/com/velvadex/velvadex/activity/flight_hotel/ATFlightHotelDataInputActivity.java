/*
 * Drives a flight-plus-hotel search form with two modes, flight-hotel and flight-hotel-tour,
 * chosen by isFlightHotel from the intent and switched by the two tabs. The transmission and its
 * builder arrive through fillTransmission. Every later city, date and room change is written into
 * the builder and a fresh transmission is built, with separate city and date fields for each mode.
 * Room rows are inflated into roomContainerLL and read back by collectRoomData, which validates
 * child ages and the total head count and fills roomData. Searching rebuilds the transmission with
 * the room list, saves it, and starts the mode's result screen with it and per-room bed details.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTTourListActivity;
import com.velvadex.velvadex.api.enumerations.ATFlightHotelCityTypeEnum;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.calendar.ATCalendarToolsActivity;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelTransmissionView;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATHTChildInfo;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.presenter.flight_hotel.FlightHotelSearchPresenter;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * 带景带住搜索页面
 */
public class ATFlightHotelDataInputActivity extends ATTitleActivity implements FlightHotelTransmissionView {

    // 出发城市
    @Bind(R.id.tv_flight_from_place)
    TextView flightFromPlaceTxt;
    // 到达城市
    @Bind(R.id.tv_flight_to_place)
    TextView flightToPlaceTxt;
    // 出发日期
    @Bind(R.id.tv_flight_start_date)
    TextView flightStartDateTxt;
    // 出发日期对应周
    @Bind(R.id.tv_flight_start_week)
    TextView flightStartWeekTxt;
    // 返程日期
    @Bind(R.id.tv_flight_back_date)
    TextView flightBackDateTxt;
    // 返程日期对应周
    @Bind(R.id.tv_flight_back_week)
    TextView flightBackWeekTxt;
    // 减房间
    @Bind(R.id.iv_room_sub)
    ImageView roomSubImg;
    // 房间数
    @Bind(R.id.tv_room_num)
    TextView roomNumTxt;
    // 加房间
    @Bind(R.id.iv_room_add)
    ImageView roomAddImg;
    // 房间容器
    @Bind(R.id.ll_room_content)
    LinearLayout roomContainerLL;
    // 带住tab
    @Bind(R.id.tv_fh)
    TextView fhTv;
    /**
     * Underline beneath the flight-hotel tab, visible only while that mode is selected.
     */
    @Bind(R.id.view_fh_line)
    View fhTvLine;
    // 带团tab
    @Bind(R.id.tv_fht)
    TextView fhtTv;
    /**
     * Underline beneath the tour tab, shown by updateFhtTabStyle and hidden again by changeToFH.
     */
    @Bind(R.id.view_fht_line)
    View fhtTvLine;

    /**
     * Created in initViews and detached in onDestroy. It supplies the initial search data and the
     * calendar mode.
     */
    private FlightHotelSearchPresenter presenter;
    /**
     * Current snapshot of the search, replaced by builder.build() after each change. refreshDates,
     * refreshCityNames and the date getters read it.
     */
    private ATFlightHotelTransmission<ATHTRoomData> transmission;
    /**
     * Accumulates every edit. Only fillTransmission assigns it, so it must be set before any city,
     * date or room handler runs.
     */
    private ATFlightHotelTransmission.Builder<ATHTRoomData> builder;
    /**
     * collectRoomData only appends to this list, so callers clear it first; otherwise rooms would
     * be counted twice.
     */
    private List<ATHTRoomData> roomData;
    /**
     * Cleared by the first addRoomView call and never set back to true.
     */
    private boolean flag = true;// 判断是否是第一个房间
    private boolean isFlightHotel = true;// 标识带住、带团，true为带住、false为带团

    /**
     * isFlightHotel must be read before initViews, which uses it to pick the tab style and to
     * choose which mode's cities and dates to display.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFlightHotel = getIntent().getBooleanExtra("isFromFH",true);
        // Paired with onPageEnd in onDestroy under the same page name.
        AnalyticsTracker.getInstance().onPageStart("MobileFreeWalk");
        initRoomList();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.getInstance().onPageEnd("MobileFreeWalk");
        // Undoes the presenter.setView call made in initViews.
        presenter.detachView();
    }

    /**
     * City lists reply with result code 200 and the request code they were started with: 1 for
     * departure, 2 for arrival. The calendar replies with RESULT_OK under request code 3 in
     * flight-hotel mode or 100 in tour mode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            handleCitySelected(requestCode, data);
        } else if (resultCode == RESULT_OK && (requestCode == 3
                || requestCode == 100)) {
            handleDatesSelected(data);
        }
        // Runs for every result, including cancelled ones, so the date views are redrawn from the
        // current mode's fields of transmission.
        refreshDates();
    }

    @Override
    public void initContent() {
    }

    /**
     * Returns the string stored in AppPreferences under this class's name, or an empty string when
     * nothing is stored.
     */
    @Override
    public String getSavedSearchData() {
        return loadSavedSearch();
    }

    @Override
    public int getAdultCount() {
        return RoomCondition.FLIGHT_DEFAULT_DATA.value;
    }

    @Override
    public int getChildCount() {
        return RoomCondition.FLIGHT_DEFAULT_ADD_DATA.value;
    }

    @Override
    public int getRoomCount() {
        return RoomCondition.FLIGHT_DEFAULT_DATA_FHT.value;
    }

    @Override
    public int getNightCount() {
        return RoomCondition.FLIGHT_DEFAULT_ADD_DATA_FHT.value;
    }

    /**
     * Returns the flight-hotel start time, which handleDatesSelected stores as epoch milliseconds
     * in text form.
     */
    @Override
    public String getCheckInDate() {
        return transmission.startTime;
    }

    @Override
    public String getCheckOutDate() {
        return transmission.returnTime;
    }

    @Override
    public String getHotelName() {
        return transmission.startTimeFHT;
    }

    @Override
    public String getRoomName() {
        return transmission.returnTimeFHT;
    }

    /**
     * Stores the transmission and builder as a pair. The builder is what every later handler
     * edits, and each build() from it replaces transmission.
     */
    @Override
    public void fillTransmission(ATFlightHotelTransmission<ATHTRoomData> transmission,
                                 ATFlightHotelTransmission.Builder<ATHTRoomData> builder) {
        this.transmission = transmission;
        this.builder = builder;
    }

    /**
     * 带住tab
     */
    @OnClick(R.id.tv_fh)
    void changeToFH() {
        // The mode is set first so that refreshDates and refreshCityNames below read the
        // flight-hotel fields.
        isFlightHotel = true;
        AnalyticsTracker.getInstance().trackEvent("app_home_page", "click", "home_page_flight_hotel_label");
        fhTv.setTextColor(getResources().getColor(R.color.blue_main_color));
        fhTvLine.setVisibility(View.VISIBLE);
        fhTvLine.setBackgroundColor(getResources().getColor(R.color.blue_main_color));
        fhtTv.setTextColor(getResources().getColor(R.color.gray_font));
        fhtTvLine.setVisibility(View.GONE);
        // refreshDates writes only when the mode has a stored start date. With none, the date
        // views keep what the other mode showed.
        refreshDates();
        refreshCityNames();
    }

    /**
     * 带团tab
     */
    @OnClick(R.id.tv_fht)
    void changeToFHT() {
        // The mode switch comes before the refresh calls, which then read the FHT fields of
        // transmission.
        isFlightHotel = false;
        AnalyticsTracker.getInstance().trackEvent("app_home_page", "click", "home_page_flight_hotel_tour_label");
        updateFhtTabStyle();
        refreshDates();
        refreshCityNames();
    }

    /**
     * Restyles the tabs for tour mode. initViews also calls it when the activity opens in that
     * mode.
     */
    private void updateFhtTabStyle() {
        fhtTv.setTextColor(getResources().getColor(R.color.blue_main_color));
        fhTv.setTextColor(getResources().getColor(R.color.gray_font));
        fhTvLine.setVisibility(View.GONE);
        fhtTvLine.setVisibility(View.VISIBLE);
        fhtTvLine.setBackgroundColor(getResources().getColor(R.color.blue_main_color));

    }

    /**
     * 减房间
     */
    @OnClick(R.id.iv_room_sub)
    void subRoomNum(View v) {
        // The count is parsed from the displayed text, so that text is the source of truth. Going
        // from 2 to 1 reaches MIN_ROOM_NUM and disables the minus button, which keeps at least one
        // room.
        int roomNum = Integer.parseInt(roomNumTxt.getText().toString()) - 1;
        if (roomNum == RoomCondition.MIN_ROOM_NUM.value) {
            roomSubImg.setEnabled(false);
        }
        roomAddImg.setEnabled(true);
        roomNumTxt.setText(String.valueOf(roomNum));
        // Drops the last room row and silently rebuilds roomData so it matches the rows that
        // remain.
        removeLastRoom();
    }

    /**
     * 加房间
     */
    @OnClick(R.id.iv_room_add)
    void addRoomNum(View v) {
        // Going from 4 to 5 reaches MAX_ROOM_NUM and disables the plus button.
        int roomNum = Integer.parseInt(roomNumTxt.getText().toString()) + 1;
        if (roomNum == RoomCondition.MAX_ROOM_NUM.value) {
            roomAddImg.setEnabled(false);
        }
        roomSubImg.setEnabled(true);
        // The new count must be shown before addRoomView, which reads roomNumTxt to label the new
        // row; for example, the third room gets index 3.
        roomNumTxt.setText(String.valueOf(roomNum));
        // Added rooms pass false, so their delete control is hidden; only the first room gets the
        // delete popup.
        addRoomView(false);
    }

    /**
     * 出发地
     */
    @OnClick(R.id.tv_flight_from_place)
    void startCityClick(View v) {
        // 统计带团时点击出发城市
        if (!isFlightHotel) {
            AnalyticsTracker.getInstance()
                    .trackEvent("flight_hotel_tour_search", "click", "flight_hotel_tour_city_label");
        }
        // The picker receives the current name, a domestic-city tag and the mode. Its reply
        // returns with request code 1 and is handled by handleCitySelected.
        Intent intent = new Intent(this, ATFlightHotelOrFHTCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FLIGHT_CITY", flightFromPlaceTxt.getText().toString());
        bundle.putInt("flightHotelCityTag", ATFlightHotelCityTypeEnum.DOMESTIC_CITY.getValue());
        bundle.putBoolean("isFlightHotelCity", isFlightHotel);
        intent.putExtras(bundle);
        launchForResult(intent, 1);
    }

    /**
     * 目的地
     */
    @OnClick(R.id.tv_flight_to_place)
    void endCityClick(View v) {
        // 统计带团时点击到达城市
        if (!isFlightHotel) {
            AnalyticsTracker.getInstance()
                    .trackEvent("flight_hotel_tour_search", "click", "flight_hotel_tour_city_label");
        }
        // Same as the departure picker, but tagged international and using request code 2, which
        // routes the reply to the arrival field.
        Intent intent = new Intent(this, ATFlightHotelOrFHTCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FLIGHT_CITY", flightToPlaceTxt.getText().toString());
        bundle.putInt("flightHotelCityTag", ATFlightHotelCityTypeEnum.INTERNATIONAL_CITY.getValue());
        bundle.putBoolean("isFlightHotelCity", isFlightHotel);
        intent.putExtras(bundle);
        launchForResult(intent, 2);
    }

    /**
     * 从日历中选择出发日期
     */
    @OnClick(R.id.ll_flight_start_date)
    void chooseBeginData(View v) {
        openCalendar();
    }

    /**
     * 搜索带景带住等商品
     */
    @OnClick(R.id.btn_flight_hotel_search)
    void searchFlightAndHotel(View v) {
        // Flight-hotel mode opens the detail screen and tour mode opens the tour list; both
        // receive the same extras from launchSearch.
        Intent intent = isFlightHotel ? new Intent(this, ATFlightHotelDetailActivity.class)
                : new Intent(this, ATFHTTourListActivity.class);
        launchSearch(intent);
    }

    /**
     * Nothing starts unless collectRoomData(false) accepts every child age and the head count. On
     * the first bad age it shows a toast and stops.
     */
    private void launchSearch(Intent intent) {
        roomData.clear();
        if (collectRoomData(false)) {
            // collectRoomData has just filled roomData, so the built transmission carries one
            // entry per room row.
            transmission = builder
                    .roomInfo(roomData)
                    .build();
            // The saved snapshot already includes the room list added just above.
            saveTransmission();
            AppLog.debug(transmission.toString());
            intent.putExtra("at_flight_search_bean", transmission);
            // The list is an ArrayList, so it can be passed as a Serializable extra.
            intent.putExtra("roomInfos", (Serializable) buildRoomDetails(transmission));
            startActivity(intent);
        }
    }

    /**
     * 将transmission中的roomInfo转换为ATRoomDetail列表
     * @param transmission
     * @return
     */
    private List<ATRoomDetail> buildRoomDetails(ATFlightHotelTransmission<ATHTRoomData>
                                                        transmission) {
        // Example: a room with 2 adults, bed needed and children aged 5 and 8 becomes adult "2",
        // childWithBed [5], childWithoutBed [8]. Without the bed, both ages go to childWithoutBed.
        List<ATRoomDetail> list = new ArrayList<>();
        for (int i = 0; i < transmission.roomInfo.size(); i++ ) {
            ATHTRoomData data = transmission.roomInfo.get(i);
            ATRoomDetail detail = new ATRoomDetail();
            detail.setAdult(String.valueOf(data.getAdultNum()));
            List<Integer> childWithbed = new ArrayList<>();
            List<Integer> childWithoutBed = new ArrayList<>();
            //拿出来遍历childen,生成有床儿童数和无床儿童数量
            List<ATHTChildInfo> childInfos = data.getChildren();
            // Tracks whether the single extra bed has been given, so only the first child in list
            // order gets it.
            boolean isFirstSetBed = false;
            for (int j = 0; j < childInfos.size(); j++) {
                ATHTChildInfo item = childInfos.get(j);
                if (data.isNeedAddBed()) {
                    //如果需要加床, 设置第一个小孩子有床, 其他都无床
                    if (!isFirstSetBed) {
                        isFirstSetBed = true;
                        childWithbed.add(item.getChildYear());
                    } else {
                        childWithoutBed.add(item.getChildYear());
                    }
                } else {
                    childWithoutBed.add(item.getChildYear());
                }
            }
            // An empty list is left unset on the detail rather than set as an empty list.
            if (childWithbed.size() > 0) {
                detail.setChildWithBed
                        (childWithbed);
            }
            if (childWithoutBed.size() > 0) {
                detail.setChildWithoutBed(childWithoutBed);
            }
            list.add(detail);
        }
        return list;
    }

    /**
     * 房间信息初始化
     */
    private void initRoomList() {
        roomData = new ArrayList<>();
    }

    /**
     * 初始化默认房间信息
     */
    private void initViews() {
        // The content view must be set and bound before anything touches the bound fields.
        setContentView(R.layout.activity_at_flight_hotel_search);
        ButterKnife.bind(this);
        ((View) findViewById(R.id.title_bar_menu)).setVisibility(View.GONE);
        // The presenter gets this view before loadInitialData runs. checkRequiredData then logs if
        // transmission or builder is still null, and the steps after it read transmission.
        presenter = new FlightHotelSearchPresenter();
        presenter.setView(this);
        loadInitialData();
        checkRequiredData();
        setTitle(getString(R.string.fh_title));
        // The first room row passes true, so it keeps its delete control wired to
        // PopupShowListener.
        addRoomView(true);
        ((View) findViewById(R.id.ll_divider)).setVisibility(View.GONE);
        refreshCityNames();
        refreshDates();

        // 保证房间至少有一个
        roomSubImg.setEnabled(false);
        // 带团时切换tab样式
        if(!isFlightHotel){
            updateFhtTabStyle();
        }
    }

    private void checkRequiredData() {
        if (transmission == null) {
            AppLog.errorWithException(getClass().getName(), new NullPointerException(
                            ATFlightHotelTransmission.class.getName()));
        }
        if (builder == null) {
            AppLog.errorWithException(getClass().getName(), new NullPointerException(
                            ATFlightHotelTransmission.class.getName()));
        }
    }

    /**
     * 添加view
     *
     * @param isCanDel 是否可删除
     */
    private void addRoomView(boolean isCanDel) {
        // Inflated without a parent and appended to roomContainerLL at the end. collectRoomData
        // later finds each room's views by these same ids inside the row.
        LinearLayout roomItemLL = (LinearLayout) View.inflate(this, R.layout.layout_room_add_item, null);
        // 某个房间
        LinearLayout roomContentLL = (LinearLayout) roomItemLL.findViewById(R.id.ll_room_container);
        // 儿童数为0时不显示儿童数
        LinearLayout childNumLL = (LinearLayout) roomItemLL.findViewById(R.id.ll_room_child_num);
        // 减成人数
        ImageView roomAdultSub = (ImageView) roomItemLL.findViewById(R.id.iv_room_adult_sub);
        // 加成人数
        ImageView roomAdultAdd = (ImageView) roomItemLL.findViewById(R.id.iv_room_adult_add);
        // 减儿童数
        ImageView roomChildSub = (ImageView) roomItemLL.findViewById(R.id.iv_room_child_sub);
        // 加儿童数
        ImageView roomChildAdd = (ImageView) roomItemLL.findViewById(R.id.iv_room_child_add);
        // 删除房间
        ImageView roomDel = (ImageView) roomItemLL.findViewById(R.id.iv_room_del);
        // 成人数
        TextView roomAdultNum = (TextView) roomItemLL.findViewById(R.id.tv_room_adult_num);
        // 儿童数
        TextView roomChildNum = (TextView) roomItemLL.findViewById(R.id.tv_room_child_num);
        roomItemLL.findViewById(R.id.ll_divider).setVisibility(View.GONE);
        // 房间数
        TextView roomIndex = (TextView) roomItemLL.findViewById(R.id.tv_room_index);
        // 是否加床
        CheckBox roomAddBed = (CheckBox) roomItemLL.findViewById(R.id.cb_room_add_bed);
        //默认逻辑
        roomAdultNum.setText(getString(R.string.at_fh_room_adult_default_num));
        // The label joins the prefix string with the current room count, so each room is numbered
        // by the count at the moment it was added.
        String appendDefaultNum = StringUtils.joinStrings(getString(R.string.label_add_item_room_index_str)
                , roomNumTxt.getText().toString());
        roomIndex.setText(appendDefaultNum);//默认房间数++
        roomChildSub.setEnabled(false);//默认儿童数不能再减
        roomAddBed.setChecked(false);//默认不加床
        if (flag) {
            roomAdultNum.setText(getString(R.string.at_fh_room_adult_default_num));
            flag = false;
        }
        // 不显示儿童年龄添加
        childNumLL.setVisibility(View.GONE);
        if (isCanDel) {
            roomDel.setOnClickListener(new PopupShowListener(this, roomDel));
        } else {
            // The picture's frame holds its word too (layout_room_add_item): both go.
            ((View) roomDel.getParent()).setVisibility(View.GONE);
        }
        // Each listener receives only this row's views, so the steppers in one room change that
        // room alone. roomContentLL is the ll_room_container that collectRoomData reads age rows
        // from.
        roomChildSub.setOnClickListener(new RoomDecreaseListener(this, roomChildNum, roomChildAdd,
                roomAddBed, roomContentLL, roomItemLL, roomChildSub, childNumLL));
        roomChildAdd.setOnClickListener(new RoomIncreaseListener(this, roomChildNum, roomChildSub,
                roomAdultNum, childNumLL, roomContentLL, roomChildAdd, roomAddBed, roomItemLL));
        roomAdultSub.setOnClickListener(new ChildDecreaseListener(this, roomAdultNum, roomChildNum,
                roomAdultAdd, childNumLL, roomAddBed, roomAdultSub));
        roomAdultAdd.setOnClickListener(new ChildIncreaseListener(this, roomAdultNum, roomChildNum,
                childNumLL, roomAdultSub, roomAddBed, roomAdultAdd, roomChildAdd));
        roomContainerLL.addView(roomItemLL);
        AppLog.debug("------>" + roomData.toString());
    }

    /**
     * If selectCity is missing, the fields and transmission stay as they were.
     */
    private void handleCitySelected(int requestCode, Intent data) {
        Bundle bundle = data.getExtras();
        ATCity city = (ATCity) bundle.getSerializable("selectCity");
        if (city != null) {
            String cityName = city.getCityNormalChineseName();
            String cityNameCustom = city.getCityChineseName();
            // The normal Chinese name wins; the plain Chinese name is used only when the normal
            // one is empty.
            if (!TextUtils.isEmpty(cityName)) {
                cityNameCustom = cityName;
            }
            String cityCode = city.getCityCode();
            if (requestCode == 1) {
                applyCitySelection(flightFromPlaceTxt, flightToPlaceTxt, cityNameCustom, cityCode, true);
            } else if (requestCode == 2) {
                applyCitySelection(flightToPlaceTxt, flightFromPlaceTxt, cityNameCustom, cityCode, false);
            }
            // 更新出发、到达城市数据
            transmission = builder.build();
        }
    }

    // 供房间监听器调用：添加儿童年龄输入项
    void addChildAgeInput(LinearLayout childAgeInput, int childIndex) {
        // Each row gets an age watcher and a label built from prefix, index and suffix.
        // collectRoomData reads the edt_child_age of each row in order.
        View childAgeInputItemLL =
                View.inflate(this, R.layout.layout_child_age_input_item, null);
        // 儿童序号
        TextView childAgeIndex = (TextView) childAgeInputItemLL.findViewById(R.id.tv_child_age_index);
        // 输入儿童年龄
        EditText childAgeEdt = (EditText) childAgeInputItemLL.findViewById(R.id.edt_child_age);
        bindAgeWatcher(childAgeEdt);// 绑定监听
        childAgeEdt.setHint(getString(R.string.at_fh_hint_room_child_born_age));
        childAgeIndex.setText(StringUtils.joinStrings(getString(R.string.at_fh_child_name),
                String.valueOf(childIndex), getString(R.string.at_fh_hint_room_child_age_index)));
        childAgeInput.addView(childAgeInputItemLL);
    }

    // 供房间监听器调用：移除最后一个儿童年龄输入项
    void removeLastChildView(LinearLayout childAgeInput) {
        // Removing from the end lets the remaining rows keep indices that match their labels.
        childAgeInput.removeView(childAgeInput.getChildAt(childAgeInput.getChildCount() - 1));
    }

    private void removeLastRoom() {
        // Removing the last row leaves the remaining rows' index labels correct.
        roomContainerLL.removeView(roomContainerLL.getChildAt(roomContainerLL.getChildCount() - 1));
        // 清空当前房间信息
        roomData.clear();
        // 减房间后，重新封装某几个房间信息
        collectRoomData(true);
    }

    // 绑定
    private void bindAgeWatcher(EditText edt) {
        edt.addTextChangedListener(new AgeTextWatcher(this, edt));
    }

    /**
     * 收集房间信息
     *
     * @param isSilent 为true时不弹出提示
     */
    private boolean collectRoomData(boolean isSilent) {
        // ages lists every filled-in age across all rooms in row order. completeNum counts the
        // rooms that need an extra bed.
        List<Integer> ages = new ArrayList<>();
        int completeNum = 0; // 最终满足加床要求的房间数
        int adultNum = 0;
        int childNum = 0;
        boolean isValid = true; // ages合法为true
        final int roomCount = roomContainerLL.getChildCount();
        // Totals accumulate across rooms and the builder is rebuilt after each room, so after the
        // last room transmission holds the totals for all rooms. With no rows, transmission is
        // left as it was.
        for (int roomI = 0; roomI < roomCount; roomI++) {
            LinearLayout roomItemLL = (LinearLayout) roomContainerLL.getChildAt(roomI);
            // 某个房间
            LinearLayout childAgeInput = (LinearLayout) roomItemLL.findViewById(R.id.ll_room_container);
            // 成人数
            TextView roomAdultNum = (TextView) roomItemLL.findViewById(R.id.tv_room_adult_num);
            // 儿童数
            TextView roomChildNum = (TextView) roomItemLL.findViewById(R.id.tv_room_child_num);
            // 是否加床
            CheckBox roomAddBed = (CheckBox) roomItemLL.findViewById(R.id.cb_room_add_bed);
            ATHTRoomData room = new ATHTRoomData();
            List<ATHTChildInfo> hotelChildList = new ArrayList<>();
            adultNum = adultNum + Integer.parseInt(roomAdultNum.getText().toString());
            childNum = childNum + Integer.parseInt(roomChildNum.getText().toString());
            // 是否加床和是否可加床合法，满足条件加1
            completeNum++;
            room.setAdultNum(Integer.parseInt(roomAdultNum.getText().toString()));
            room.setChildNum(Integer.parseInt(roomChildNum.getText().toString()));
            // Example: an unchecked 2+2 room still forces the bed and counts, while an unchecked
            // 2+1 room does not, so rooms of 2+2 and 2+1 give addBedNum "1".
            if (roomAddBed.isChecked()) {
                room.setIsNeedAddBed(true);
            } else {
                if (Integer.parseInt(roomAdultNum.getText().toString()) == 3 && Integer
                        .parseInt(roomChildNum.getText().toString()) == 2) {
                    room.setIsNeedAddBed(true);// 默认3加2必须加床
                } else if (Integer.parseInt(roomAdultNum.getText().toString()) == 2 && Integer
                        .parseInt(roomChildNum.getText().toString()) == 2) {
                    room.setIsNeedAddBed(true);// 默认2加2必须加床
                } else if (Integer.parseInt(roomAdultNum.getText().toString()) == 1 && Integer
                        .parseInt(roomChildNum.getText().toString()) == 1) {
                    room.setIsNeedAddBed(true);// 默认1加1必须加床
                } else if (Integer.parseInt(roomAdultNum.getText().toString()) == 1 && Integer
                        .parseInt(roomChildNum.getText().toString()) == 2) {
                    room.setIsNeedAddBed(true);// 默认1加2必须加床
                } else {
                    completeNum--;//不符合以上加床规则的减一
                    room.setIsNeedAddBed(false);
                }
            }
            // 儿童年龄
            for (int childI = 0; childI < childAgeInput.getChildCount(); childI++) {
                ATHTChildInfo info = new ATHTChildInfo();
                // 按行查找儿童年龄输入框
                LinearLayout childAge = (LinearLayout) childAgeInput.getChildAt(childI);
                final EditText childAgeEdt = (EditText) childAge.findViewById(R.id.edt_child_age);
                bindAgeWatcher(childAgeEdt);// 绑定监听
                // An empty age field makes the result invalid. Non-silent calls show a toast and
                // return at once; silent calls still add a child entry with no year set.
                if (!StringUtils.isEmpty(childAgeEdt.getText().toString())) {
                    // 儿童年龄合法，在2-12岁之间
                    if (StringUtils.parseIntOrDefault(childAgeEdt.getText().toString(), 0)
                            < RoomCondition.MIN_CHILD_YEAR.value || Integer
                            .parseInt(childAgeEdt.getText().toString()) > RoomCondition.MAX_CHILD_YEAR.value) {
                        // Only non-silent calls stop here; silent calls record the age and
                        // continue.
                        if (!isSilent) {
                            ToastUtil.showShortToast(ATFlightHotelDataInputActivity.this,
                                    StringUtils.joinStrings(getString(R.string.at_fh_child_born_toast_tip),
                                            String.valueOf(RoomCondition.MIN_CHILD_YEAR.value),
                                            getString(R.string.at_fh_child_born_toast_to),
                                            String.valueOf(RoomCondition.MAX_CHILD_YEAR.value),
                                            getString(R.string.at_fh_text_year_born)));// 单位，岁
                            return false;
                        }
                        isValid = false;// ages不合法
                    }
                    info.setChildYear(Integer.parseInt(childAgeEdt.getText().toString()));
                    ages.add(Integer.parseInt(childAgeEdt.getText().toString()));
                } else {
                    isValid = false;
                    // 儿童年龄为空
                    if (!isSilent) {
                        ToastUtil
                                .showShortToast(ATFlightHotelDataInputActivity.this,
                                        getString(R.string.at_fh_sorry_child_born));
                        return false;
                    }
                }
                hotelChildList.add(info);
            }
            room.setChildren(hotelChildList);
            roomData.add(room);
            // 房间数加完毕，对儿童数以及儿童年龄进行设置
            builder.numOfAdult(String.valueOf(adultNum))
                    .numOfChild(String.valueOf(childNum)).addBedNum(String.valueOf(completeNum))
                    .ageList(ages);
            transmission = builder.build(); // 统计更新后的最新数据
            AppLog.debug("=====>" + roomData.toString());
        }
        // 总人数不能大于9人
        int adultNum12 = 0;
        // The totals are read back from transmission, which holds the sums from the loop above,
        // and are treated as 0 when empty.
        if (transmission.numOfAdult != null && transmission.numOfAdult.length() > 0) {
            adultNum12 = Integer.parseInt(transmission.numOfAdult);
        }
        int childNum12 = 0;
        if (transmission.numOfChild != null && transmission.numOfChild.length() > 0) {
            childNum12 = Integer.parseInt(transmission.numOfChild);
        }
        int totalPeopleNum = adultNum12 + childNum12;
        // Example: two rooms of 3 adults and 2 children make 10, which is above MAX_PEOPLE_NUM of
        // 9, so the result is false. This check sets the flag instead of returning, so silent
        // calls see the failure too.
        if (totalPeopleNum > RoomCondition.MAX_PEOPLE_NUM.value) {
            if (!isSilent) {
                ToastUtil.showShortToast(this, getString(R.string.at_fh_people_sub_toast_tip));// 人数超过9人提示
            }
            isValid = false;
        }
        return isValid;
    }

    // 处理日历控件所选日期
    private void handleDatesSelected(Intent data) {
        // Both dates are required; if either is missing, the views and transmission stay
        // unchanged.
        Date startDate = (Date) data.getSerializableExtra("calendar_first_selected_date");
        Date endDate = (Date) data.getSerializableExtra("calendar_second_selected_date");
        if (endDate == null || startDate == null) {
            return;
        }
        // 出发日期显示
        flightStartDateTxt.setText(DateUtils.formatDate(startDate));
        flightStartWeekTxt.setText(DateUtils.getWeekDay(this, startDate));
        // 返程日期显示
        flightBackDateTxt.setText(DateUtils.formatDate(endDate));
        flightBackWeekTxt.setText(DateUtils.getWeekDay(this, endDate));
        // Dates go only into the current mode's fields, as epoch milliseconds in text form, which
        // refreshDates parses back with Long.parseLong.
        if (isFlightHotel) {
            transmission = builder
                    .startTime(String.valueOf(startDate.getTime()))
                    .returnTime(String.valueOf(endDate.getTime()))
                    .build();
        } else {
            transmission = builder
                    .startTimeFHT(String.valueOf(startDate.getTime()))
                    .returnTimeFHT(String.valueOf(endDate.getTime()))
                    .build();
        }
    }

    /**
     * The return date is shown only when a start date is stored. An empty start date leaves all
     * four date views untouched.
     */
    private void refreshDates() {
        if (isFlightHotel) {
            String bkStartDate = transmission.startTime;
            if (!StringUtils.isEmpty(bkStartDate)) {
                Date date = new Date(Long.parseLong(bkStartDate));
                // 出发日期显示
                flightStartDateTxt.setText(DateUtils.formatDate(date));
                flightStartWeekTxt.setText(DateUtils.getWeekDay(this, date));
                String bkBackDate = transmission.returnTime;
                if (!StringUtils.isEmpty(bkBackDate)) {
                    Date date1 = new Date(Long.parseLong(bkBackDate));
                    // 返程日期显示
                    flightBackDateTxt.setText(DateUtils.formatDate(date1));
                    flightBackWeekTxt.setText(DateUtils.getWeekDay(this, date1));
                }
            }
        } else {
            String bkStartDateFHT = transmission.startTimeFHT;
            if (!StringUtils.isEmpty(bkStartDateFHT)) {
                Date date = new Date(Long.parseLong(bkStartDateFHT));
                // 出发日期显示
                flightStartDateTxt.setText(DateUtils.formatDate(date));
                flightStartWeekTxt.setText(DateUtils.getWeekDay(this, date));
                String bkBackDateFHT = transmission.returnTimeFHT;
                if (!StringUtils.isEmpty(bkBackDateFHT)) {
                    Date date1 = new Date(Long.parseLong(bkBackDateFHT));
                    // 返程日期显示
                    flightBackDateTxt.setText(DateUtils.formatDate(date1));
                    flightBackWeekTxt.setText(DateUtils.getWeekDay(this, date1));
                }
            }
        }

    }

    /**
     * Request codes 3 and 100 tell the modes apart, but both go through the same onActivityResult
     * branch. The calendar mode itself comes from the presenter.
     */
    private void openCalendar() {
        if (!isFlightHotel) {
            AnalyticsTracker.getInstance()
                    .trackEvent("flight_hotel_tour_search", "click", "flight_hotel_tour_calendar_label");
        }
        Intent intent = new Intent(this, ATCalendarToolsActivity.class);
        intent.putExtra("at_calendar_mode", presenter.createCalendarMode(isFlightHotel));
        if (isFlightHotel) {
            startActivityForResult(intent, 3);
        } else {
            startActivityForResult(intent, 100);
        }
    }

    private void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * A JSONException from the presenter is logged and the screen still opens. checkRequiredData
     * then reports any missing transmission or builder.
     */
    private void loadInitialData() {
        try {
            presenter.applySearchData();
        } catch (JSONException e) {
            AppLog.errorWithException(getClass().getName(), e);
        }
    }

    /**
     * Stores the snapshot for this class through AppPreferences. It is called only after
     * validation succeeds.
     */
    private void saveTransmission() {
        AppPreferences.getInstance().saveObject(getClass(), transmission);
    }

    private String loadSavedSearch() {
        return (String) AppPreferences.getInstance().getValue(getClass().getName(), "");
    }

    // 确保出发地点和到达地点不一样
    private void applyCitySelection(TextView cityOne, TextView cityTwo, String name,
                                    String code, boolean isStartCity) {
        // Compares by displayed name: choosing the name already shown in the other field shows a
        // toast and changes nothing, for example picking the departure city again as the arrival.
        if (cityTwo.getText().toString().equals(name)) {
            ToastUtil.showShortToast(ATFlightHotelDataInputActivity.this, getString(R.string
                    .at_error_for_one_room_start_city_equal_end_city_toast));
        } else if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(code)) {
            // 区分出发城市和到达城市
            if (isStartCity) {
                // Start and end fields are kept per mode, so a tour-mode choice never overwrites
                // the flight-hotel city.
                if (isFlightHotel) {
                    builder.cityNameFrom(name).startCityCode(code);
                } else {
                    builder.cityNameFromFHT(name).startCityCodeFHT(code);
                }

            } else {
                if (isFlightHotel) {
                    builder.cityNameTo(name).endCityCode(code);
                } else {
                    builder.cityNameToFHT(name).endCityCodeFHT(code);
                }
            }
            if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(code)) {
                // The text view changes only after the builder has taken the value;
                // handleCitySelected then rebuilds transmission.
                cityOne.setText(name);
            }
        }
    }

    /**
     * Shows the current mode's names even when they are null, unlike refreshDates, which skips
     * empty values.
     */
    private void refreshCityNames() {
        if (isFlightHotel) {
            flightFromPlaceTxt.setText(transmission.cityNameFrom);
            flightToPlaceTxt.setText(transmission.cityNameTo);
        } else {
            flightFromPlaceTxt.setText(transmission.cityNameFromFHT);
            flightToPlaceTxt.setText(transmission.cityNameToFHT);
        }
    }
}
