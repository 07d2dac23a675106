/*
 * Shows one hotel's details for the stay and party carried in the launching intent, and lets the
 * user change dates, browse images and open the map, reviews, description and rooms. onCreate
 * binds the views, attaches HotelDetailPresenter2 and calls initData, which settles the stay
 * dates. showDates then writes those dates to the screen and to hotelOrder and asks the presenter
 * to load the details. The presenter answers through the HotelDetailCallback methods: onResponse
 * fills the header, map and room list, onError and onErrorPage handle failures, and showRoomTypes
 * fills a room dialog. hotelOrder is shared with RoomListAdapter and handed to the order form by
 * startOrderWrite.
 */
package com.velvadex.velvadex.activity.hotel;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATImageActivity;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.activity.maps.ATMapsWebViewActivity;
import com.velvadex.velvadex.adapter.HotelRoomCallback;
import com.velvadex.velvadex.adapter.RoomListAdapter;
import com.velvadex.velvadex.adapter.RoomPhotoPagerAdapter;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.enumerations.ATErrorPage;
import com.velvadex.velvadex.calendar.ATCalendarToolsActivity;
import com.velvadex.velvadex.calendar.ATCalendarType;
import com.velvadex.velvadex.view.hotel2.HotelDetailCallback;
import com.velvadex.velvadex.model.ATCalendarMode;
import com.velvadex.velvadex.model.ATHotelDetail;
import com.velvadex.velvadex.model.ATHotelDetailGenInfo;
import com.velvadex.velvadex.model.ATHotelDetailImage;
import com.velvadex.velvadex.model.ATHotelDetailRoom;
import com.velvadex.velvadex.model.ATHotelDetailRoomType;
import com.velvadex.velvadex.model.ATHotelDetailRoomTypeAmenity;
import com.velvadex.velvadex.model.ATHotelDetailRoomTypeFeature;
import com.velvadex.velvadex.model.ATHotelDetailRooms;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.datatransmission.ATHotelSearchData;
import com.velvadex.velvadex.presenter.city.HotelDetailPresenter2;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.DialogFactory;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.LocationHelper;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.PermissionHelper;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.widget.ATListenedScrollView;
import com.velvadex.velvadex.widget.ATMapWebView;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ATHotelDetailActivity extends ATTitleActivity implements PageIndexListener, HotelDetailCallback {

    // 滑动监听初始量
    private final int scrollOffsetStart = 0;
    // 滑动监听阈值
    private final float scrollThreshold = 0.05F;

    /**
     * Read from the "AT_FLAG" extra; here it is only consulted for the free-transfer flag in
     * bindHotelInfo.
     */
    private ATHotelList hotelList;
    /**
     * Order draft built up across the screen: showDates sets its dates, bindHotelInfo its hotel
     * name and setupExpandableList its room count. The same instance goes to RoomListAdapter and
     * to the order form.
     */
    ATHotelOrder hotelOrder = new ATHotelOrder();
    /**
     * Sent to the order form alongside hotelOrder; it starts as an empty instance rather than
     * null.
     */
    ATHotelDetailRoom selectedRoom = new ATHotelDetailRoom();

    private String[] resourceStrings;
    private List<ATHotelDetailRoomTypeAmenity> roomAmenities;
    private Bundle searchExtras;
    /**
     * Dates from the search data. They are set only in initData, so they stay unchanged after a
     * calendar pick, which is kept in firstSelectedDate and secondSelectedDate instead.
     */
    private long checkInMillis;
    private long checkOutMillis;
    private Date firstSelectedDate;
    private Date secondSelectedDate;

    private ATHotelSearchData searchData;
    private ViewPager roomViewPager;
    private LinearLayout roomFeatureContainer;
    private LinearLayout roomAmenityContainer;

    private ArrayList<ATHotelDetailImage> hotelImages;
    private ArrayList<ATHotelDetailRooms> roomsList;
    private RoomListAdapter expandableAdapter;

    HotelDetailPresenter2 presenter;
    private Dialog progressDialog;
    private List<ATHotelDetail> hotelDetailList;

    boolean hasLocation;
    int titleHeight;
    FrameLayout.LayoutParams titleLayoutParams;
    /**
     * True until the calendar is opened once; that first opening is always seeded with the search
     * dates.
     */
    private boolean firstDateSelection = true;
    /**
     * showRoomTypes reads this to choose which entry of roomsList titles the room dialog.
     */
    int roomTypeIndex;
    boolean flagLoaded;

    /**
     * Same list instance is handed to the adapter and refilled in place by setupExpandableList.
     */
    ArrayList<ATHotelDetailRooms> displayedRooms = new ArrayList<>();
    LinearLayout roomPageDots;
    List<ATHotelDetailRoomTypeFeature> roomFeatures;
    ATHotelDetailGenInfo hotelGenInfo;
    /**
     * Start at 0.0 and are passed to the map page as the user's current position.
     */
    double currentLat = 0.00;
    double currentLon = 0.00;
    private ATHotelDetailActivity$HotelTitle hotelTitle;

    @Bind(R.id.all_frame_layout) FrameLayout allFrameLayout;
    @Bind(R.id.text_view_hotel_name) TextView textViewhotelName;
    @Bind(R.id.scroll_view) ATListenedScrollView scrollView;
    @Bind(R.id.hotel_title_fv) View hotelTitelView;
    @Bind(R.id.text_view_hotel_addr) TextView textViewHotelAddress;

    @Bind(R.id.map_web_view) ATMapWebView mapWebView;
    @Bind(R.id.map_relative) RelativeLayout mapRelativeLayout;
    @Bind(R.id.hotel_address) TextView hotelAddress;
    @Bind(R.id.star_text_view) TextView starTextView;
    @Bind(R.id.hotel_expandable_list_view) ExpandableListView hotelExpandableListView;
    @Bind(R.id.img_image_view) ImageView imgImageView;
    @Bind(R.id.wifi_free_img) ImageView wifiFreeImg;
    @Bind(R.id.img_text_view) TextView imgTextView;
    @Bind(R.id.transfer_image_view) ImageView transferImageView;
    @Bind(R.id.score_text_view) TextView scoreTextView;
    @Bind(R.id.count_text_view) TextView countTextView;
    @Bind(R.id.night_text_view) TextView nightTextView;
    @Bind(R.id.date_out_text_view) TextView dateOutTextView;
    @Bind(R.id.date_in_text_view) TextView dateInTextView;
    @Bind(R.id.all_relative_layout) RelativeLayout allRelativeLayout;
    @Bind(R.id.room_count) TextView roomCount;
    @Bind(R.id.adult_count) TextView adultCount;
    @Bind(R.id.child_count) TextView childCount;

    /**
     * Installed on the room adapter as its place-order listener; it holds a reference to this
     * activity.
     */
    private HotelRoomCallback adapterListener = new HotelDetailRoomSelectListener(this);

    // 订单填写页
    final void startOrderWrite() {
        // Runs when a result with code 200 arrives. It passes the current hotelOrder and
        // selectedRoom, so both must be filled before the order form opens.
        Intent orderWriteIntent = new Intent(this, ATOrderWriteActivity.class);
        orderWriteIntent.putExtra("hotel_order", hotelOrder);
        orderWriteIntent.putExtra("hotelDetailRoom", selectedRoom);
        startActivity(orderWriteIntent);
    }

    private void updateImageHeight() {
        int wid = ScreenUtils.getScreenWidth();
        // Height is 1.5 times the screen width in integer math. For example, 1080 px gives 1620
        // px, and 1081 px gives 3243 / 2 = 1621 px. The -1 and -2 constructor arguments are
        // MATCH_PARENT and WRAP_CONTENT; the wrap height is then overwritten.
        int height = wid * 3 / 2;
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        localLayoutParams.height = height;
        imgImageView.setLayoutParams(localLayoutParams);
    }

    private void showRoomView(int position) {
        // Each call inflates a fresh layout and opens a new dialog titled with that room's type
        // name. It then repoints the four room-view fields at this layout, so setupRoomPager fills
        // the dialog just shown.
        View roomView = View.inflate(this, R.layout.hotel_room_view, null);
        DialogUtils.showTitledDialog(this, roomView, roomsList.get(position).getRoomTypeName());

        roomViewPager = (ViewPager) roomView.findViewById(R.id.room_view_pager);
        roomFeatureContainer = (LinearLayout) roomView.findViewById(R.id.room_desc_container);
        roomPageDots = (LinearLayout) roomView.findViewById(R.id.linear_layout_dots);
        roomAmenityContainer = (LinearLayout) roomView.findViewById(R.id.room_amenities_container);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 opens the order form whichever request produced it. Otherwise only
        // request 0 (the calendar opened by hotelDate) with RESULT_OK (-1) is handled.
        if (resultCode == 200) {
            startOrderWrite();
        } else {
            if ((requestCode == 0) && (resultCode == -1)) {
                // Keeps the picked dates so later calendar openings and error retries reuse them,
                // then reloads through showDates.
                firstSelectedDate = (Date) data.getSerializableExtra("calendar_first_selected_date");
                secondSelectedDate = (Date) data.getSerializableExtra("calendar_second_selected_date");
                showDates(firstSelectedDate.getTime(), secondSelectedDate.getTime());
            }
        }
    }

    @Override public void initContent() {

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_t_hotel_detail_activity);
        // Views must be bound before initData, which writes to them. The presenter must be
        // attached before initData too, because initData ends in showDates, then loadHotelDetail,
        // then presenter.loadHotelDetail.
        ButterKnife.bind(this);
        presenter = new HotelDetailPresenter2();
        presenter.attachView(this);
        // Android 6.0 请求位置权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, location starts here only when checkOrRequestPermission returns
            // true; onPermissionGranted is the other path into requestLocation.
            if (checkOrRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 7)) {
                requestLocation();
            }
        } else {
            // Below API 23 the app-level PermissionHelper decides; without permission a location
            // hint is shown and no location is requested.
            if (PermissionHelper.getInstance().hasPermission(1)) {
                requestLocation();
            } else {
                PermissionHelper.getInstance().showPermissionTip(getString(R.string.permission_hint_location), this);
            }
        }

        // The inherited title bar is hidden; hotelTitelView, set up by initTitleBar, serves as the
        // header instead.
        hideTitleBar();
        AppLog.debug("currentLat = " + currentLat);
        initData();
        setupScrollListener();
        AnalyticsTracker.getInstance().onPageStart("MobileHotelDetail");
    }

    /**
     * 开定位
     */
    private void requestLocation() {
        // Location results go to HotelDetailLocationListener, which holds this activity; onDestroy
        // stops location again.
        LocationHelper.startLocation(this, new HotelDetailLocationListener(this));
    }

    private void setupScrollListener() {
        // TitleScrollListener receives this activity to react to scroll changes of scrollView.
        scrollView.setOnScrollListener(new TitleScrollListener(this));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates started by requestLocation, closes the analytics page opened
        // in onCreate and detaches the presenter.
        LocationHelper.stopLocation();
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelDetail");
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void initData() {
        initTitleBar();
        updateImageHeight();

        resourceStrings = getResources().getStringArray(R.array.hotel_amenities);

        searchExtras = getIntent().getExtras();
        hotelList = (ATHotelList) searchExtras.getSerializable("AT_FLAG");
        searchData = (ATHotelSearchData) searchExtras.getSerializable("at_hotel_search_bean");

        // Without search data, both millis stay 0 and the three count views keep their layout
        // text.
        if (searchData != null) {
            checkInMillis = searchData.getInternationalDayIn();
            checkOutMillis = searchData.getInternationalDayOut();
            // getNumRoom returns a String here, since setupExpandableList parses it, so setText
            // shows it as text rather than as a resource id.
            roomCount.setText(searchData.getNumRoom());
            adultCount.setText(searchData.getNumAdult());
            childCount.setText(searchData.getNumChild());
        }
        updateDates(checkInMillis, checkOutMillis);
    }

    /**
     * 计算入住/离店日期
     */
    private void updateDates(long checkInDate, long checkOutDate) {
        Calendar currentCalender = Calendar.getInstance();
        currentCalender.add(Calendar.DAY_OF_YEAR, 2);
        // currentDate is two days from now and animationDate three days from now. Together they
        // form the default one-night stay used when the search check-in lies in the past.
        Calendar animationCalender = (Calendar) currentCalender.clone();
        animationCalender.add(Calendar.DAY_OF_YEAR, 1);
        long currentDate = currentCalender.getTimeInMillis();
        long animationDate = animationCalender.getTimeInMillis();
        long dateNow = new Date().getTime();
        int currMonth = DateUtils.toDate(dateNow).getMonth() + 1;
        int currYear = DateUtils.toDate(dateNow).getYear();
        int hotelYear = DateUtils.toDate(checkInDate).getYear();
        int hotelMonth = DateUtils.toDate(checkInDate).getMonth() + 1;
        int currDay = DateUtils.toDate(dateNow).getDate();
        int hotelDay = DateUtils.toDate(checkInDate).getDate();
        // Only check-in is compared with today: year first, then month, then day. Example: today
        // is 10 March and check-in is 8 March of the same year, so year and month match, 10 > 8,
        // and the stay shown becomes 12–13 March. A check-in on 10 March or later, or in a later
        // month or year, is kept together with its own check-out.
        if (currYear == hotelYear) {
            if (currMonth == hotelMonth) {
                if (currDay > hotelDay) {
                    showDates(currentDate, animationDate);
                } else {
                    showDates(checkInDate, checkOutDate);
                }
            } else if (currMonth < hotelMonth) {
                showDates(checkInDate, checkOutDate);
            } else {
                showDates(currentDate, animationDate);
            }
        } else if (currYear < hotelYear) {
            showDates(checkInDate, checkOutDate);
        } else {
            showDates(currentDate, animationDate);
        }
    }

    private void initTitleBar() {
        // The back control in the custom title finishes the activity through
        // FinishDetailClickListener, and the title text shows the loading string.
        hotelTitle = new ATHotelDetailActivity$HotelTitle(this, hotelTitelView);
        hotelTitle.hotelTitleDesc.setText(ResourceHelper.getString2(R.string.at_hotel_detail_loading));
        hotelTitle.hotelTitleBack.setOnClickListener(new FinishDetailClickListener(this));

        titleLayoutParams = (FrameLayout.LayoutParams) hotelTitelView.getLayoutParams();
        titleHeight = titleLayoutParams.height;
        // A negative top margin equal to the header's height pushes it fully above the frame, so
        // it starts hidden. For example, a height of 120 px gives a -120 px margin. The height and
        // params are kept in package-visible fields.
        titleLayoutParams.topMargin = -titleHeight;
        hotelTitelView.setLayoutParams(titleLayoutParams);
    }

    /**
     * 显示入住/离店日期
     */
    private void showDates(long checkInDate, long checkOutDate) {
        dateInTextView.setText(new SimpleDateFormat(getString(R.string.at_short_date_format)).format(checkInDate));
        dateOutTextView.setText(new SimpleDateFormat(getString(R.string.at_short_date_format)).format(checkOutDate));
        //入住天数
        int night = (int) Math.round((checkOutDate - checkInDate) / 86400000.0);
        nightTextView.setText(String.valueOf(night));
        hotelOrder.setCheckInDate(checkInDate);
        hotelOrder.setCheckOutDate(checkOutDate);
        // Every call updates hotelOrder and sends a new detail request. The initial load, each
        // calendar pick and each error retry all reload this way.
        loadHotelDetail(DateUtils.formatDate(new Date(checkInDate)), DateUtils.formatDate(new Date(checkOutDate)));
    }

    @OnClick(R.id.back_top_page) void backToTopPage(View view) {
        finish();
    }

    @OnClick(R.id.hotel_image) void hotelImage(View view) {
        // Does nothing before images have loaded or when the hotel has none. Otherwise the viewer
        // gets every image's file name in list order.
        if (!ListUtils.isEmpty(hotelImages)) {
            ArrayList<String> imageList = new ArrayList<>();
            for (int i = 0; i < hotelImages.size(); i++) {
                imageList.add(hotelImages.get(i).getImageFileName());
            }
            Intent intent = new Intent(getApplicationContext(), ATImageActivity.class);
            intent.putStringArrayListExtra("image", imageList);
            startActivity(intent);

            AnalyticsTracker.getInstance().trackEvent("hotel_detail", "click", "hotel_detail_image_header_label");
        }
    }

    @OnClick(R.id.map_relative) void showMap(View view) {
        // Coordinates arrive as strings and are parsed to double for the map page. The user's
        // position is sent as currentLat and currentLon, which are 0.0 unless updated.
        AppLog.debug(" hotelGenInfo.getLatitude() = " + hotelGenInfo.getLatitude() +
                " hotelGenInfo.getLongitude() = " + hotelGenInfo.getLongitude());

        Intent intent = new Intent(this, ATMapsWebViewActivity.class);
        intent.putExtra("key_title", hotelGenInfo.getHotelName());
        // Opens the same bundled gms_map.html page that setupMap loads into the inline map view.
        intent.putExtra("key_url", "file:///android_asset/gms_map.html");
        intent.putExtra("key_flag", 0);
        intent.putExtra("key_marker_name", hotelGenInfo.getHotelAddress());

        intent.putExtra("key_lat", Double.parseDouble(hotelGenInfo.getLatitude()));
        intent.putExtra("key_lon", Double.parseDouble(hotelGenInfo.getLongitude()));
        intent.putExtra("current_key_lat", currentLat);
        intent.putExtra("current_key_lon", currentLon);
        intent.putExtra("key_map", true);
        startActivity(intent);

        AnalyticsTracker.getInstance().trackEvent("hotel_detail", "click", "hotel_detail_location_label");
    }

    @OnClick(R.id.hotel_details) void hotelDetails(View view) {
        // Ignored while hotelGenInfo is null, that is, before a successful response carrying
        // general info.
        if (hotelGenInfo != null) {

            Intent intent = new Intent(getApplicationContext(), ATHotelDetailInfoActivity.class);
            intent.putExtra("hotelInfo", hotelGenInfo.getHotelDesc());
            intent.putExtra("hotelCode", hotelGenInfo.getHotelCode());
            startActivity(intent);

            AnalyticsTracker.getInstance().trackEvent("hotel_detail", "click", "hotel_detail_hotel_feature_label");
        }
    }

    @OnClick(R.id.all_relative_layout) void hotelComment(View view) {
        if (hotelGenInfo != null) {
            // The review page gets the score, the review count and the hotel code from the general
            // info.
            Intent intent = new Intent(getApplicationContext(), ATHotelDetailCommentActivity.class);
            intent.putExtra("TAAvgRating", hotelGenInfo.getHotelReviewScore());
            intent.putExtra("TAReviewCount", hotelGenInfo.getHotelReviewCount());
            intent.putExtra("hotelCode", hotelGenInfo.getHotelCode());
            startActivity(intent);

            AnalyticsTracker.getInstance().trackEvent("hotel_detail", "click", "hotel_detail_review_label");
        }
    }

    /**
     * 日期选择
     */
    @OnClick(R.id.hotel_date) void hotelDate(View view) {
        Intent intent = new Intent(this, ATCalendarToolsActivity.class);
        ATCalendarMode calenderMode = new ATCalendarMode();
        calenderMode.setCalendarType(ATCalendarType.HOTEL);
        calenderMode.setCurrentSelectMode(2);
        calenderMode.setFirstText(getString(R.string.at_calendar_left_text));
        calenderMode.setSecondText(getString(R.string.at_calendar_right_text));
        // 设置显示日期，显示点选中的日期
        if (firstDateSelection) {
            calenderMode.setFirstDate(checkInMillis);
            calenderMode.setSecondDate(checkOutMillis);
            firstDateSelection = false;
        } else {
            if ((firstSelectedDate != null) && (secondSelectedDate != null)) {
                calenderMode.setFirstDate(firstSelectedDate.getTime());
                calenderMode.setSecondDate(secondSelectedDate.getTime());
            } else {
                calenderMode.setFirstDate(checkInMillis);
                calenderMode.setSecondDate(checkOutMillis);
            }
        }

        intent.putExtra("at_calendar_mode", calenderMode);
        // Request code 0 is the one onActivityResult checks before reading the picked dates.
        startActivityForResult(intent, 0);

        AnalyticsTracker.getInstance().trackEvent("hotel_detail", "click", "hotel_detail_date_pick_label");
    }

    //列表设置
    private void setupExpandableList() {
        // Cleared before refilling, so a reload after a date change replaces the rows instead of
        // appending to them.
        displayedRooms.clear();
        displayedRooms.addAll(roomsList);
        // The room count is parsed from the search text; Integer.parseInt throws
        // NumberFormatException on non-numeric text.
        hotelOrder.setNumRoom(Integer.parseInt(searchData.getNumRoom()));
        hotelExpandableListView.setGroupIndicator(null);
        hotelExpandableListView.setDivider(null);
        hotelExpandableListView.setChildDivider(null);
        // The adapter receives the same hotelOrder instance that startOrderWrite later sends to
        // the order form.
        expandableAdapter = new RoomListAdapter(this, displayedRooms, hotelGenInfo.getHotelCode(), hotelOrder);
        hotelExpandableListView.setAdapter(expandableAdapter);
        expandableAdapter.setPlaceOrderListener(adapterListener);
        // The expand and collapse listeners each hold this activity.
        hotelExpandableListView.setOnGroupExpandListener(new HotelDetailExpandListener(this));
        hotelExpandableListView.setOnGroupCollapseListener(new HotelDetailCollapseListener(this));
    }

    /**
     * 请求数据
     */
    private void loadHotelDetail(String checkInDate, String checkOutDate) {
        // When offline, no request goes out and the network error view is shown.
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.loadHotelDetail(searchExtras, checkInDate, checkOutDate);
        } else {
            showWifiError();
        }
    }

    @Override public void onErrorPage(ATErrorPage errorPage) {
        // Retries with the dates picked in the calendar, else with the search dates or the default stay.
        if ((firstSelectedDate != null) && (secondSelectedDate != null)) {
            showDates(firstSelectedDate.getTime(), secondSelectedDate.getTime());
        } else {
            updateDates(checkInMillis, checkOutMillis);
        }
    }

    // 绑定数据
    private void bindHotelInfo() {
        // 星级评定
        if (!StringUtils.isEmpty(hotelGenInfo.getStarRatingName())) {
            // Only the first character of the star rating name is passed to AppUtils.getStarText;
            // for example, a name beginning with "4" passes "4".
            String starStr = hotelGenInfo.getStarRatingName().substring(0, 1);
            starTextView.setText(AppUtils.getStarText(getContext(), starStr));
        }
        //  WiFi免费显示
        wifiFreeImg.setVisibility((hotelGenInfo.isFreeWiFi()) ? View.VISIBLE : View.GONE);
        // 接送机提示
        if ((hotelList != null) && (hotelList.isFreeTransfer())) {
            transferImageView.setVisibility(View.VISIBLE);
        }

        // 酒店评论要数为0时,隐藏酒店评论控件
        if ("0".equals(hotelGenInfo.getHotelReviewCount())) {
            allRelativeLayout.setVisibility(View.GONE);
        }

        // 酒店地址
        hotelAddress.setText(hotelGenInfo.getHotelAddress());

        AppLog.error(hotelGenInfo.getHotelName() + hotelGenInfo.getHotelNameLocale());

        // 显示名字,当 中\英文 同时都有
        if (!StringUtils.isEmpty(hotelGenInfo.getHotelName()) && !StringUtils.isEmpty(hotelGenInfo.getHotelNameLocale())) {
            // Joins the locale name, hotel_name_left, the name and hotel_name_right, in that
            // order. The same text goes to both the header and hotelOrder. When both names are
            // empty, neither the header nor hotelOrder is touched.
            String currentHotelName = StringUtils.join(hotelGenInfo.getHotelNameLocale(), getString(R.string.hotel_name_left), hotelGenInfo.getHotelName(), getString(
                    R.string.hotel_name_right));

            // 当前酒店名拼成 中文（英文）
            textViewhotelName.setText(currentHotelName);
            hotelOrder.setHotelName(currentHotelName);
            // 或是有一种语言是存在的
        } else if (!StringUtils.isEmpty(hotelGenInfo.getHotelName()) && StringUtils.isEmpty(hotelGenInfo.getHotelNameLocale())) {
            textViewhotelName.setText(hotelGenInfo.getHotelName());
            hotelOrder.setHotelName(hotelGenInfo.getHotelName());
        } else if (StringUtils.isEmpty(hotelGenInfo.getHotelName()) && !StringUtils.isEmpty(hotelGenInfo.getHotelNameLocale())) {
            textViewhotelName.setText(hotelGenInfo.getHotelNameLocale());
            hotelOrder.setHotelName(hotelGenInfo.getHotelNameLocale());
        }

        // 显示评分
        scoreTextView.setText(String.valueOf(hotelGenInfo.getHotelReviewScore()));
        // 显示次数
        countTextView.setText(hotelGenInfo.getHotelReviewCount());

        // 显示图片
        if (!ListUtils.isEmpty(hotelImages)) {
            // The header shows only the first image, using home_banner_pic as both placeholder and
            // error image; dontAnimate turns off Glide's transition.
            Glide.with(this).load(hotelImages.get(0).getImageFileName()).dontAnimate().placeholder(R.drawable.home_banner_pic).error(R.drawable.home_banner_pic).into(imgImageView);


            // The label is the image count followed by at_hotel_detail_sheets; for example, 12
            // images give "12" plus that string.
            imgTextView.setText(StringUtils.join(String.valueOf(hotelImages.size()), getString(R.string.at_hotel_detail_sheets)));
        }
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public void showLoading() {
        // A new dialog is created only when none exists or the current one is not showing, so
        // repeated calls during a load reuse the visible dialog.
        if ((progressDialog == null) || (!progressDialog.isShowing())) {
            progressDialog = DialogFactory.getInstance().createLoadingDialog(this);
        }
    }

    @Override public void hideLoading() {
        if (progressDialog != null) {
            // Nulled after dismissal so the next showLoading builds a fresh dialog.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override public void onError(Throwable e) {
        // Any request failure shows the same network error as being offline.
        showWifiError();
    }

    @Override public void onResponse(ATAPIResponse<List<ATHotelDetail>> response) {
        if (response.isSuccess()) {
            // A successful reply reveals the content and clears any error view, even if its data
            // then turns out to be empty.
            allFrameLayout.setVisibility(View.VISIBLE);
            hideError();
            if (!ListUtils.isEmpty(response.getData())) {
                hotelDetailList = response.getData(); // 获取酒店详情
                // Only the first hotel in the returned list is used.
                ATHotelDetail hotelDetail = hotelDetailList.get(0);

                hotelImages = hotelDetail.getHotelImagesList(); //图片数据
                hotelGenInfo = hotelDetail.getHotelGenInfo();  // 酒店基本信息
                roomsList = hotelDetail.getHotelRoomsList();  // 房间列表
                //判断酒店一般信息是否存在
                if (hotelGenInfo != null) {
                    // 设置地图
                    setupMap();
                    // 绑定酒店简要信息
                    bindHotelInfo();
                }
                // 判断列表页和酒店一般信息是否存在
                if (!ListUtils.isEmpty(roomsList) && (hotelGenInfo!= null) ) {
                    // 填充列表
                    setupExpandableList();
                }

            } else {
                // A successful reply with no data shows the empty state.
                showEmptyError();
            }
        } else {
            // A failed reply shows the server's own message.
            showServerErrorMessage(response.getMessage());
        }
    }

    private void setupMap() {
        // 判断地图是否有数据
        if (StringUtils.isEmpty(hotelGenInfo.getLatitude()) || StringUtils.isEmpty(hotelGenInfo.getLongitude())) {
            // Without both coordinates, the map is hidden and the plain-text address is shown in
            // its place.
            mapRelativeLayout.setVisibility(View.GONE);
            textViewHotelAddress.setVisibility(View.VISIBLE);
            textViewHotelAddress.setText(hotelGenInfo.getHotelAddress());
        } else {
            mapRelativeLayout.setVisibility(View.VISIBLE);
            textViewHotelAddress.setVisibility(View.GONE);

            // Loads the bundled map page into the inline view, clears its history, form data and
            // cache, and installs HotelDetailMapClient with this activity.
            mapWebView.loadUrl("file:///android_asset/gms_map.html");
            mapWebView.clearHistory();
            mapWebView.clearFormData();
            mapWebView.clearCache(true);

            mapWebView.setWebViewClient(new HotelDetailMapClient(this));
        }
    }

    @Override public void showRoomTypes(ATAPIResponse<List<ATHotelDetailRoomType>> response) {
        // The dialog is opened first because it sets roomViewPager and the container fields that
        // setupRoomPager fills. It opens even when the request failed.
        showRoomView(roomTypeIndex);

        if (response.isSuccess()) {
            // Only the first room type is read. The pager is filled only when both amenities and
            // features are non-empty.
            ATHotelDetailRoomType ATHotelDetailRoomType = response.getData().get(0);
            if (ATHotelDetailRoomType != null) {
                // 加载房间数据和房间类型数据
                roomAmenities = ATHotelDetailRoomType.getHotelRoomAmenitiesList();
                roomFeatures = ATHotelDetailRoomType.getHotelRoomFeaturesList();
                if ((roomAmenities.size() > 0) && (roomFeatures.size() > 0)) {
                    setupRoomPager();
                }
            }
        } else {
            showEmptyError();
            // On failure the empty state is shown behind the dialog and the server message is
            // toasted.
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }

    // 填充Pager
    private void setupRoomPager() {
        // Dots are created for roomFeatures.size(), the same list the pager adapter receives;
        // amenity display is delegated to the presenter.
        roomViewPager.setAdapter(new RoomPhotoPagerAdapter(roomFeatures, this));
        // 显示房间属性配置
        presenter.showAmenities(roomFeatureContainer, roomAmenityContainer, roomAmenities);
        // 小圆点
        presenter.showPageIndicator(roomPageDots, roomFeatures.size());
        // Pager页监听
        setupPageListener();
    }

    // Pager页监听
    private void setupPageListener() {
        // addOnPageChangeListener adds rather than replaces a listener, but every showRoomTypes
        // call works on a freshly inflated pager.
        roomViewPager.addOnPageChangeListener(new HotelDetailPageListener(this));
    }

    @Override public void onPermissionGranted(int indexSelect) {
        // Called once permission is granted; it starts location the same way onCreate does when
        // permission already exists.
        requestLocation();
    }
}
