/*
 * Drives the hotel search form, which holds a destination, check-in and check-out dates, and room,
 * adult and child counts, split across an international tab and a domestic tab that each keep
 * their own city and date pair. onCreate binds the views, starts location when permission allows
 * and calls initData, which loads saved cities and dates from AppPreferences or falls back to
 * defaults. Tab switches, the city list and calendar screens, and the location result all feed
 * cityEnName, countryCode and the per-tab date fields, with tabFlag choosing which pair is read or
 * written. The search button packs these into an ATHotelSearchData and opens ATHotelListActivity.
 */
package com.velvadex.velvadex.activity.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.calendar.ATCalendarToolsActivity;
import com.velvadex.velvadex.calendar.ATCalendarType;
import com.velvadex.velvadex.model.ATCalendarMode;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.datatransmission.ATHotelSearchData;
import com.velvadex.velvadex.presenter.city.CityResolver;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.LocationHelper;
import com.velvadex.velvadex.util.PermissionHelper;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.hotel2.ContextHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ATHotelSearchActivity extends ATTitleActivity implements PageIndexListener, ContextHolder {

    /**
     * Scratch value overwritten by every update...State method; after refreshGuestButtons it holds
     * the child count, so it is not a lasting total.
     */
    int count;
    /**
     * Lower bound shared by the room and adult decrement checks; children use zero instead.
     */
    private int minCount = 1;
    private Calendar defaultDateIn, defaultDateOut;
    /**
     * Kept for the activity's lifetime, so each search click overwrites the same two keys before
     * the map is serialised.
     */
    private Map<String, String> searchEventParams = new HashMap<>();
    // 1: idle, 2: location failed
    int locationStatus;
    /**
     * Package-private so other classes in this package can set them. clickToLocationCity reads
     * them: an empty name while locationStatus is not 2 makes a tap start location again.
     */
    String locatedCityName;
    String locatedCountryName;
    String locatedCityCode;
    /**
     * Millisecond timestamps, one check-in/check-out pair per tab; tabFlag decides which pair
     * saveDates, the calendar and the search read or write.
     */
    private long internationalDateIn, internationalDateOut, domesticDateIn, domesticDateOut;
    /**
     * The destination sent to the hotel list; every city source (saved city, defaults, location,
     * city list) sets both fields together.
     */
    private String cityEnName, countryCode;

    @Bind(R.id.linearLayout_data)
    LinearLayout linearLayoutData;
    @Bind(R.id.view_line_under_dateLayout)
    View lineUnderDateLayout;
    @Bind(R.id.hotel_search_destination_textview)
    TextView hotelCityTextView;
    @Bind(R.id.hotel_search_start_day)
    TextView dateIn;
    @Bind(R.id.hotel_search_out_day)
    TextView dateOut;
    @Bind(R.id.hotel_search_total_day)
    TextView dayTotal;

    @Bind(R.id.num_adult)
    TextView numAdult;
    @Bind(R.id.num_child)
    TextView numChild;
    @Bind(R.id.num_room)
    TextView numRoom;
    @Bind(R.id.room_add)
    ImageView roomAdd;
    @Bind(R.id.room_sub)
    ImageView roomSub;
    @Bind(R.id.adult_add)
    ImageView adultAdd;
    @Bind(R.id.adult_sub)
    ImageView adultSub;
    @Bind(R.id.child_add)
    ImageView childAdd;
    @Bind(R.id.child_sub)
    ImageView childSub;
    @Bind(R.id.international_hotel)
    TextView internationalHotel;
    @Bind(R.id.domestic_hotel)
    TextView domesticHotel;
    @Bind(R.id.hotel_search_start_week)
    TextView textViewStartWeek;
    @Bind(R.id.hotel_search_out_week)
    TextView textViewOutWeek;

    /**
     * Week names of the displayed dates, recomputed by every showDates call.
     */
    private String checkInWeek;
    private String checkOutWeek;
    // 1: international, 2: domestic
    private int tabFlag = 1;

    /**
     * Created in onCreate and detached in onDestroy through clearView; clickToLocationCity uses it
     * to turn the located city code into an ATCity.
     */
    private CityResolver cityResolver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search);
        ButterKnife.bind(this);//黄油刀
        cityResolver = new CityResolver();
        cityResolver.setView(this);

        // Registers this activity so onPermissionGranted is called for the grants requested below.
        setPermissionCallback(this);

        // On API 23 and up, location starts here only when the grant already exists; otherwise it
        // starts later from onPermissionGranted. Older versions check PermissionHelper and show a
        // rationale dialog instead of starting location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request index 7 is the value onPermissionGranted waits for to start location once the
            // grant arrives.
            if (checkOrRequestPermission("android.permission.ACCESS_FINE_LOCATION", 7)) {
                requestLocation();
            }
        } else {
            if (PermissionHelper.getInstance().hasPermission(1)) {
                requestLocation();
            } else {
                String rationale = getString(R.string.permission_rationale_location);
                PermissionHelper.getInstance().showPermissionDialog(rationale, this);
            }
        }

        // 初始化数据
        initData();
        setTitle(R.string.lianxiren_mine);
        hideRefreshIcon();

        // 酒店搜索页面
        AnalyticsTracker.getInstance().onPageStart("MobileHotelSearch");
    }

    /**
     * Every location start in this class goes through here, each time with a fresh listener that
     * holds this activity.
     */
    private void requestLocation() {
        LocationHelper.startLocation(this,
                new HotelSearchLocationListener(this));
    }

    /**
     * Left empty; all setup happens in onCreate and initData.
     */
    @Override
    public void initContent() {
    }

    /**
     * Ends the analytics page opened in onCreate, stops location updates and detaches the resolver
     * so it no longer refers to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 退出酒店搜索页面
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelSearch");
    
        LocationHelper.stopLocation();
        
        if (cityResolver != null) {
            cityResolver.clearView();
        }
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound views. It always shows the
     * international tab first, whatever tab was used last.
     */
    private void initData() {
        // getSavedCity parses the stored JSON again on each call, so this branch parses it four
        // times, each time producing a new ATCity with the same values.
        if (getSavedCity(false) != null) {
            hotelCityTextView.setText(getSavedCity(false).getCityChineseName());
            cityEnName = getSavedCity(false).getCityEnglishName();
            countryCode = getSavedCity(false).getCountryCode();

        } else {
            hotelCityTextView.setText(getString(R.string.default_city_chinese_name));
            cityEnName = getString(R.string.default_city_english_name);
            countryCode = "SG";

        }

          /* default Dates*/
        defaultDateIn = Calendar.getInstance();
        // Default stay: check-in two days from now and check-out one day later, so a form opened
        // on 10 March gives 12 to 13 March.
        defaultDateIn.add(Calendar.DAY_OF_YEAR, 2);
        // Cloned so that adding a day to check-out leaves the check-in Calendar unchanged.
        defaultDateOut = (Calendar) defaultDateIn.clone();
        defaultDateOut.add(Calendar.DAY_OF_YEAR, 1);

          /*存放获取本地日期后的对象*/
        AppPreferences.getInstance().putValue("hotel_search_tab_flag", 1);
        // Both stored flags are reset on every creation to match the international tab shown
        // below, even if the domestic tab was used last.
        AppPreferences.getInstance().putValue("isNativeCity", false); //true domestic, false international
        // Saved dates are read back with the defaults as fallback; the international pair uses the
        // keys 'dateIn' and 'dateOut', the same keys onActivityResult writes.
        internationalDateIn = (long) AppPreferences.getInstance().getValue("dateIn", defaultDateIn.getTimeInMillis());
        internationalDateOut = (long) AppPreferences.getInstance().getValue("dateOut", defaultDateOut.getTimeInMillis());
        domesticDateIn = (long) AppPreferences.getInstance().getValue("domesticDateIn", defaultDateIn.getTimeInMillis());
        domesticDateOut = (long) AppPreferences.getInstance().getValue("domesticDateOut", defaultDateOut.getTimeInMillis());
        // Passing a null mode lets chooseDateMode replace a past saved check-in with the defaults
        // before the dates are shown.
        refreshDates(internationalDateIn, internationalDateOut);
        // 设置国内，国外tab焦点
        internationalHotel.setSelected(true);
        // 设置房间数
        roomSub.setEnabled(false);
        // 设置成人数
        adultSub.setEnabled(false);
        // 设置儿童数
        childSub.setEnabled(false);

        // The counter buttons get their listeners here rather than through the binder.
        roomAdd.setOnClickListener(new HotelSearchRoomIncrementListener(this));
        roomSub.setOnClickListener(new HotelSearchRoomDecrementListener(this));

        adultAdd.setOnClickListener(new HotelSearchAdultIncrementListener(this));
        adultSub.setOnClickListener(new HotelSearchAdultDecrementListener(this));

        childAdd.setOnClickListener(new HotelSearchChildIncrementListener(this));
        childSub.setOnClickListener(new HotelSearchChildDecrementListener(this));
    }

    /**
     * Returns null when nothing is saved for that tab (the empty-string fallback); otherwise
     * returns a fresh ATCity parsed from the stored JSON.
     */
    private ATCity getSavedCity(boolean isDomestic) {
        String cityStr = null;
        if (isDomestic) {
            cityStr = (String) AppPreferences.getInstance().getValue("hotelDomesticCity", "");
        } else {
            cityStr = (String) AppPreferences.getInstance().getValue("hotelInternationalCity", "");
        }

        if (!StringUtils.isEmpty(cityStr)) {
            ATCity city = JSON.parseObject(cityStr, ATCity.class);
            return city;
        }
        return null;
    }

    /**
     * Persists the city under its tab's key, then switches to that tab, which also refreshes the
     * shown dates from that tab's pair.
     */
    private void saveCity(ATCity city, boolean isDomestic) {
        if (isDomestic) {
            AppPreferences.getInstance().putValue("hotelDomesticCity", JSON.toJSONString(city));
            switchToDomestic();
        } else {
            AppPreferences.getInstance().putValue("hotelInternationalCity", JSON.toJSONString(city));
            switchToInternational();
        }
    }

    @OnClick(R.id.linearlayout_location_city)
    void clickToLocationCity() {
        // There are three cases. A failed location only shows a toast; a located city fills the
        // destination and picks the tab by country; with neither, location is requested again.
        if (!TextUtils.isEmpty(locatedCityName) || locationStatus == 2) {
            if (locationStatus == 2) {
                ToastUtil.showShortToast(this, getString(R.string.cant_locate));
                // Resets to idle so the next tap tries location again instead of repeating the
                // toast.
                locationStatus = 1;
            } else {
                hotelCityTextView.setText(locatedCityName);
                // The country is compared with the localised string for China, so the domestic tab
                // is chosen only on an exact text match.
                if (getString(R.string.china).equals(locatedCountryName)) {
                    switchToDomestic();
                } else {
                    switchToInternational();
                }

                // When the code is unknown, cityEnName and countryCode keep their previous values
                // while the text view already shows the located name.
                ATCity location = cityResolver.findCity(locatedCityCode);
                if (location != null) {
                    cityEnName = location.getCityEnglishName();
                    countryCode = location.getCountryCode();
                }
            }

        } else {
            locationStatus = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkOrRequestPermission("android.permission.ACCESS_FINE_LOCATION", 7)) {
                    requestLocation();
                }
            } else {
                if (PermissionHelper.getInstance().hasPermission(1)) {
                    requestLocation();
                } else {
                    String rationale = getString(R.string.permission_rationale_location);
                    PermissionHelper.getInstance().showPermissionDialog(rationale, this);
                }
            }
        }
    }

    /**
     * Uses a raw id in place of an R.id constant; the binder attaches this handler for the same
     * number. It restores the international city, or the default one, before switching, then
     * records the tab in isNativeCity.
     */
    @OnClick(2131624544)
    void tabInternationalClick(View view) {
        if (getSavedCity(false) != null) {
            hotelCityTextView.setText(getSavedCity(false).getCityChineseName());
            saveCityInfo(getSavedCity(false));
        } else {
            hotelCityTextView.setText(getString(R.string.default_city_chinese_name));
            cityEnName = getString(R.string.default_city_english_name);
            countryCode = "SG";
        }
        switchToInternational();
        AppPreferences.getInstance().putValue("isNativeCity", false);
    }

    /**
     * Copies into the fields only; preferences are left as they are.
     */
    private void saveCityInfo(ATCity city) {
        cityEnName = city.getCityEnglishName();
        countryCode = city.getCountryCode();
    }

    /**
     * animateTabIndicator reads tabFlag to pick a direction, so it must run before tabFlag is
     * assigned; it runs only when leaving the domestic tab.
     */
    private void switchToInternational() {
        if (tabFlag == 2) {
            animateTabIndicator(findViewById(R.id.line_destination), findViewById(R.id.line_domestic_destination));
        }
        tabFlag = 1;
        internationalHotel.setSelected(true);
        domesticHotel.setSelected(false);
        linearLayoutData.setVisibility(View.VISIBLE);

        AppPreferences.getInstance().putValue("hotel_search_tab_flag", 1);
        // Shows this tab's dates, replacing a check-in that has already passed with the defaults.
        refreshDates(internationalDateIn, internationalDateOut);
    }

    @OnClick(2131624546)
    void tabDomesticClick(View view) {
        if (getSavedCity(true) != null) {
            hotelCityTextView.setText(getSavedCity(true).getCityChineseName());
            saveCityInfo(getSavedCity(true));
        } else {
            hotelCityTextView.setText(getString(R.string.domestic_default_city_chinese_name));
            cityEnName = getString(R.string.domestic_default_city_english_name);
            countryCode = "CN";
        }
        switchToDomestic();
        AppPreferences.getInstance().putValue("isNativeCity", true);
    }

    /**
     * The same ordering applies: the animation runs before tabFlag changes, and only when leaving
     * the international tab. This hides both linearLayoutData and lineUnderDateLayout, while
     * switchToInternational shows only linearLayoutData again.
     */
    private void switchToDomestic() {
        if (tabFlag == 1) {
            animateTabIndicator(findViewById(R.id.line_destination), findViewById(R.id.line_domestic_destination));
        }

        tabFlag = 2;
        internationalHotel.setSelected(false);
        domesticHotel.setSelected(true);
        linearLayoutData.setVisibility(View.GONE);
        lineUnderDateLayout.setVisibility(View.GONE);

        AppPreferences.getInstance().putValue("hotel_search_tab_flag", 2);
        refreshDates(domesticDateIn, domesticDateOut);
    }

    /**
     * Updates only the in-memory pair of the current tab, not preferences, then shows the dates; a
     * tabFlag other than 1 or 2 would update only the display.
     */
    private void saveDates(long checkInDate, long checkOutDate) {
        if (tabFlag == 1) {
            internationalDateIn = checkInDate;
            internationalDateOut = checkOutDate;
        } else if (tabFlag == 2) {
            domesticDateIn = checkInDate;
            domesticDateOut = checkOutDate;
        }

        showDates(checkInDate, checkOutDate);
    }

    /**
     * Opens the calendar in mode 2 with a longest stay of 30, seeded with the current tab's dates;
     * the choice comes back to onActivityResult as RESULT_OK.
     */
    @OnClick(R.id.linearLayout_date_hotel)
    void dateLinearlayoutClick(View v) {
        Intent datesIntent = new Intent(this, ATCalendarToolsActivity.class);

        // 日期参数
        ATCalendarMode mode = new ATCalendarMode();
        mode.setCurrentSelectMode(2);
        mode.setFirstText(getString(R.string.check_in_date));
        mode.setSecondText(getString(R.string.leave_date));
        mode.setCalendarType(ATCalendarType.HOTEL);
        mode.setLongestSelectedDate(30);
        if (tabFlag == 1) {
            prepareCalendar(mode, internationalDateIn, internationalDateOut);
        } else if (tabFlag == 2) {
            prepareCalendar(mode, domesticDateIn, domesticDateOut);
        }

        datesIntent.putExtra("at_calendar_mode", mode);
        // onActivityResult tells results apart by result code, not by this request code 1.
        startActivityForResult(datesIntent, 1);
    }

    /**
     * Checks the dates first, so a past check-in is reset to the defaults, and saved for the tab,
     * before the calendar opens.
     */
    private void prepareCalendar(ATCalendarMode mode, long checkIn, long checkOut) {
        chooseDateMode(mode, checkIn, checkOut);
    }

    // Falls back to the default dates when the check-in date lies before today
    private void chooseDateMode(ATCalendarMode mode, long checkIn, long checkOut) {
        // The fallback is the default pair fixed when initData ran, so it does not move forward if
        // the activity stays open past midnight.
        long newCheckIn = defaultDateIn.getTimeInMillis();
        long newCheckOut = defaultDateOut.getTimeInMillis();


        /*当前时间*/
        long currentTime = new Date().getTime();
        int currentMonth = DateUtils.toDate(currentTime).getMonth() + 1;
        int currentYear = DateUtils.toDate(currentTime).getYear();
        int mCheckInYear = DateUtils.toDate(checkIn).getYear();
        int mCheckInMonth = DateUtils.toDate(checkIn).getMonth() + 1;
        int mCurrentDay = DateUtils.toDate(currentTime).getDate();
        int mCheckInDay = DateUtils.toDate(checkIn).getDate();

        // Compares the year, then the month, then the day of month of now and of check-in. With
        // today as 15 March, a check-in of 14 March is replaced, while 15 March, 2 April or any
        // date next year is kept, and 20 December of last year is replaced. Only check-in is
        // tested here.
        if (currentYear == mCheckInYear) {
            if (currentMonth == mCheckInMonth) {
                if (mCurrentDay > mCheckInDay) {
                    applyAndSaveDates(mode, newCheckIn, newCheckOut);
                } else {
                    applyDatesForCalendar(mode, checkIn, checkOut);
                }
            } else if (currentMonth < mCheckInMonth) {
                applyDatesForCalendar(mode, checkIn, checkOut);
            } else {
                applyAndSaveDates(mode, newCheckIn, newCheckOut);
            }
        } else if (currentYear < mCheckInYear) {
            applyDatesForCalendar(mode, checkIn, checkOut);
        } else {
            applyAndSaveDates(mode, newCheckIn, newCheckOut);
        }
    }

    /**
     * Fills the calendar mode when one is given, and shows the dates without storing them.
     */
    private void applyDatesForCalendar(ATCalendarMode mode, long checkIn, long checkOut) {
        if (mode != null) {
            mode.setFirstDate(checkIn);
            mode.setSecondDate(checkOut);
        }

        showDates(checkIn, checkOut);
    }

    /**
     * Like applyDatesForCalendar, but also stores the pair for the current tab through saveDates.
     */
    private void applyAndSaveDates(ATCalendarMode mode, long checkIn, long checkOut) {
        if (mode != null) {
            mode.setFirstDate(checkIn);
            mode.setSecondDate(checkOut);
        }

        saveDates(checkIn, checkOut);
    }

    /**
     * 修改选择城市
     */
    @OnClick(R.id.linearlayout_city)
    void destinationLinearLayoutClick(View v) {
        // The city list learns which tab is active and the current destination text; its answer
        // comes back with result code 200.
        Intent hotel_search_select_city_intent = new Intent(this, ATHotelCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDomesticCity", domesticHotel.isSelected());
        bundle.putString("searchCity", hotelCityTextView.getText().toString());
        hotel_search_select_city_intent.putExtras(bundle);
        startActivityForResult(hotel_search_select_city_intent, 200);
    }

    /**
     * Guest counts are read as text, and saveGuestNumbers parses them first, so a non-numeric
     * count throws before any navigation.
     */
    @OnClick(R.id.btn_hotel_search)
    void btnHotelSearchClick(View view) {
        // Store guest numbers locally
        saveGuestNumbers();

        searchEventParams.put("numAdult", numAdult.getText().toString());
        searchEventParams.put("numChild", numChild.getText().toString());
        // Capture hotel search submit event
        try {
            // Any exception from serialising or tracking is caught and ignored, so the search
            // still starts.
            String paramsJson = JSON.toJSONString(searchEventParams);
            AnalyticsTracker.getInstance().trackEventWithExtra("hotel_search", "click", "hotel_search_label", paramsJson);
        } catch (Exception e) {
        }

        Intent startHotelListActivity = new Intent(this, ATHotelListActivity.class);
        ATHotelSearchData atHotelSearchData = new ATHotelSearchData();
        atHotelSearchData.setCityEnName(cityEnName);
        atHotelSearchData.setCountryCode(countryCode);

        // The domestic pair goes through the same international setters, so the list screen gets
        // one date pair whichever tab is active.
        if (tabFlag == 1) {
            atHotelSearchData.setInternationalDayIn(internationalDateIn);
            atHotelSearchData.setInternationalDayOut(internationalDateOut);
        } else if (tabFlag == 2) {
            atHotelSearchData.setInternationalDayIn(domesticDateIn);
            atHotelSearchData.setInternationalDayOut(domesticDateOut);
        }

        // Counts are passed on as the displayed strings.
        atHotelSearchData.setNumRoom(numRoom.getText().toString());
        atHotelSearchData.setNumAdult(numAdult.getText().toString());
        atHotelSearchData.setNumChild(numChild.getText().toString());
        startHotelListActivity.putExtra("at_hotel_search_bean", atHotelSearchData);
        startActivity(startHotelListActivity);
    }

    /**
     * Returns the application context, not the activity, so callers get a context that outlives
     * this screen.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    //刷新时间
    private void refreshDates(long checkIn, long checkOut) {
        chooseDateMode(null, checkIn, checkOut);
    }

    private void showDates(long checkIn, long checkOut) {
        // 展示时间
        Date dateInD = new Date(checkIn);

        String viewTime = DateUtils.formatDate(dateInD);
        Date dateOutD = new Date(checkOut);
        String outTime = DateUtils.formatDate(dateOutD);

        checkInWeek = DateUtils.getWeekName(this, new Date(checkIn));
        checkOutWeek = DateUtils.getWeekName(this, new Date(checkOut));
        StringUtils.concat(viewTime, checkInWeek, getString(R.string.check_in_date));
        // The date views show only the formatted date; the week names go to their own views below.
        dateIn.setText(viewTime);
        StringUtils.concat(outTime, checkOutWeek, getString(R.string.leave_date));
        dateOut.setText(outTime);

        textViewStartWeek.setText(checkInWeek);
        textViewOutWeek.setText(checkOutWeek);

        // 计算起始时间，相差几天
        long before = checkIn;
        long after = checkOut;
        // Whole days, rounded so that a daylight-saving hour is not lost. Check-in 10 June 00:00
        // and check-out 12 June 00:00 gives 172,800,000 / 86,400,000 = 2, and a 47-hour gap too.
        int day = (int) Math.round((after - before) / (24 * 60 * 60 * 1000.0));
        // For a 2-night stay this gives the hotel_total_days text, then 2, then the days_in text.
        String totalDays = StringUtils.concat(getString(R.string.hotel_total_days), String.valueOf(day), getString(R.string.days_in));
        dayTotal.setText(totalDays);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 城市选择
        if (resultCode == 200) {
            // City branch: expects extras holding an ATCity under 'AT_FLAG' and the isNativeCity
            // flag. saveCity persists the city and switches to its tab, and the fields and text
            // are then set from the same city.
            Bundle bundle = data.getExtras();
            ATCity city = (ATCity) bundle.getSerializable("AT_FLAG");
            String destinationCityName = city.getCityChineseName();
            boolean isNativeCity = bundle.getBoolean("isNativeCity");
            AppPreferences.getInstance().putValue("isNativeCity", isNativeCity); //true domestic, false international
            saveCity(city, isNativeCity); //保存所选城市
            cityEnName = city.getCityEnglishName();
            countryCode = city.getCountryCode();

            //回传城市名
            hotelCityTextView.setText(destinationCityName);
            hotelCityTextView.setTextColor(getResources().getColor(R.color.color_text));
        }

        // Date branch: the local Dates shadow the dateIn and dateOut TextView fields inside this
        // block. Each tab keeps its pair in memory and under the preference keys that initData
        // reads back.
        if (resultCode == RESULT_OK && data != null) {
            Date dateIn = (Date) data.getSerializableExtra("calendar_first_selected_date");
            Date dateOut = (Date) data.getSerializableExtra("calendar_second_selected_date");
            if (tabFlag == 1) {
                internationalDateIn = dateIn.getTime();
                internationalDateOut = dateOut.getTime();
                showDates(dateIn.getTime(), dateOut.getTime());
                AppPreferences.getInstance().putValue("dateIn", dateIn.getTime());
                AppPreferences.getInstance().putValue("dateOut", dateOut.getTime());
            } else if (tabFlag == 2) {
                domesticDateIn = dateIn.getTime();
                domesticDateOut = dateOut.getTime();
                AppPreferences.getInstance().putValue("domesticDateIn", dateIn.getTime());
                AppPreferences.getInstance().putValue("domesticDateOut", dateOut.getTime());
                showDates(dateIn.getTime(), dateOut.getTime());
            }
        }

    }

    /**
     * Only the adult and child counts are persisted; the room count is not.
     */
    private void saveGuestNumbers() {
        AppPreferences.getInstance().putValue("hotelAdultNum", Integer.parseInt(numAdult.getText().toString()));
        AppPreferences.getInstance().putValue("hotelChildNum", Integer.parseInt(numChild.getText().toString()));
    }

    /**
     * Recomputes all six counter buttons from the current texts. The adult decrement check reads
     * numRoom, so its result depends on the room text already being updated.
     */
    final void refreshGuestButtons() {
        updateRoomAddState();
        updateRoomSubState();

        updateAdultAddState();
        updateAdultSubState();

        updateChildAddState();
        updateChildSubState();
    }

    /**
     * Rooms go up to 10: at 9 the add button stays enabled, and at 10 it is disabled.
     */
    private void updateRoomAddState() {
        count = Integer.parseInt(numRoom.getText().toString());
        if (count < 10) {
            roomAdd.setEnabled(true);
        } else {
            roomAdd.setEnabled(false);
        }
    }

    /**
     * At 1 room (minCount) the decrement button is disabled.
     */
    private void updateRoomSubState() {
        count = Integer.parseInt(numRoom.getText().toString());
        if (count > minCount) {
            roomSub.setEnabled(true);
        } else {
            roomSub.setEnabled(false);
        }
    }

    private void updateAdultAddState() {
        count = Integer.parseInt(numAdult.getText().toString());
        // Adults are capped at 50.
        if (count < 50) {
            adultAdd.setEnabled(true);
        } else {
            adultAdd.setEnabled(false);
        }
    }

    private void updateAdultSubState() {
        count = Integer.parseInt(numAdult.getText().toString());
        // Adults can drop only while above both 1 and the room count. With 3 rooms, 3 adults
        // disables the button and 4 adults enables it, so each room keeps an adult.
        if (count > minCount && count > Integer.parseInt(numRoom.getText().toString())) {
            adultSub.setEnabled(true);
        } else {
            adultSub.setEnabled(false);
        }
    }

    private void updateChildAddState() {
        count = Integer.parseInt(numChild.getText().toString());
        // Children are capped at 10 and, unlike rooms and adults, may go down to 0.
        if (count < 10) {
            childAdd.setEnabled(true);
        } else {
            childAdd.setEnabled(false);
        }
    }

    private void updateChildSubState() {
        count = Integer.parseInt(numChild.getText().toString());
        if (count > 0) {
            childSub.setEnabled(true);
        } else {
            childSub.setEnabled(false);
        }
    }

    /**
     * Both callers pass the same two views, so the direction comes only from tabFlag. At 1 the X
     * offset runs from the second view's X to the first's; otherwise it runs the other way. The
     * animation always runs on the second view, and fillAfter keeps it at the end position.
     */
    private void animateTabIndicator(View fromView, View toView) {
        float toViewX = toView.getX();
        float toViewY = toView.getY();
        float fromViewX = fromView.getX();
        float fromViewY = fromView.getY();
        TranslateAnimation animation;
        if (tabFlag == 1) {
            animation = new TranslateAnimation(toViewX, fromViewX, fromViewY, toViewY);
        } else {
            animation = new TranslateAnimation(fromViewX, toViewX, fromViewY, toViewY);
        }

        animation.setFillAfter(true);// true表示图片停在动画结束位置
        animation.setDuration(500);
        toView.startAnimation(animation);
    }


    @Override
    public void onPermissionGranted(int index) {
        // Only index 7, the location request made in onCreate and clickToLocationCity, starts
        // location; other indexes are ignored.
        if (index == 7) {
            requestLocation();
        }
    }
}
