/*
 * Drives the hotel-booking screens end to end under Robolectric against an in-process backend,
 * whose data and recorded calls are reset before each test. Most tests enter through the launcher,
 * the home tab's first service and the search screen, then follow the started activities to the
 * list, detail, order form and pay step. Activities that hand back results are launched by hand,
 * and their result intents are passed back to the caller with receiveResult. The assertions read
 * the app's own views and the last request the backend recorded for a given code, so both what is
 * shown and what was sent are checked.
 */
package com.velvadex.velvadex.hotel;

import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.MainActivity;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.VelvaDexSplashActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelDetailActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelListActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelSearchActivity;
import com.velvadex.velvadex.activity.hotel.ATOrderWriteActivity;
import com.velvadex.velvadex.activity.pay.ATCommonHotelPrePayActivity;
import com.velvadex.velvadex.calendar.ATCalendarToolsActivity;
import com.velvadex.velvadex.model.ATHotelList;
import com.velvadex.velvadex.model.datatransmission.ATHotelSearchData;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayBean;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;
import com.velvadex.velvadex.timessquare.CalendarCellView;
import com.velvadex.velvadex.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Hotel booking from the home tab's hotel entry: search, calendar, list, detail, order form. */
@RunWith(RobolectricTestRunner.class)
public class HotelTest {

    @Before
    public void setUp() throws Exception {
        // Clicks are enabled and the backend started before its data and call log are reset, so
        // each test sees the same seed data and lastRequest only sees this test's calls.
        AppTestSupport.enableClicks();
        AppTestSupport.startBackend();
        BackendServer.data().reset();
        BackendServer.state().reset();
        // The app keeps its preferences from test to test: each starts on the default city.
        AppPreferences.getInstance().putValue("hotelInternationalCity", "");
    }

    /** From the launcher to the home tab, then its hotel entry (the first service). */
    private ATHotelSearchActivity openHotelSearch() {
        // The returned instance is unused; the call only obtains the shared preferences before the
        // static first-run flag is cleared, so the splash goes straight to the main screen.
        AppPreferences.getInstance();
        AppPreferences.setFirstRun(false);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velvadex.velvadex");
        VelvaDexSplashActivity splash = AppTestSupport.launch(VelvaDexSplashActivity.class, launch);
        // Lets the splash's delayed work run on the paused main looper before follow looks for the
        // activity it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        MainActivity main = follow(splash, MainActivity.class);
        GridView services = (GridView) main.findViewById(R.id.service_gv_layout);
        // The grid fills after startup, so clicking before the adapter has items would fail;
        // waitFor gives it up to five seconds.
        assertTrue(waitFor(() -> services.getAdapter() != null && services.getAdapter().getCount() > 0, 5000));
        // A fresh row view from the adapter is passed so the item click goes through the grid's
        // listener exactly as a tap on the first cell would.
        services.performItemClick(services.getAdapter().getView(0, null, services), 0, 0);
        return follow(main, ATHotelSearchActivity.class);
    }

    /**
     * Zeroes hour, minute, second and millisecond before adding days, because the tests compare
     * these exact millisecond values with the dates the calendar and the search screen return. For
     * example, daysFromToday(5) is midnight five days ahead in the default time zone.
     */
    private static Date daysFromToday(int days) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_YEAR, days);
        return cal.getTime();
    }

    /** The day cell of the picker for date clicked; the picker's months start with this one. */
    private static void tapDay(Activity calendar, Date date) {
        // Gathers every day cell of all months shown, including padding cells from the
        // neighbouring months.
        List<CalendarCellView> cells = new ArrayList<>();
        collect(calendar.findViewById(R.id.calendar_view), cells);
        List<CalendarCellView> days = new ArrayList<>();
        // Only cells of their own month are kept, so the list becomes one unbroken run of days
        // starting at the 1st of the picker's first month.
        for (CalendarCellView cell : cells) {
            if (cell.isCurrentMonth()) {
                days.add(cell);
            }
        }
        Calendar first = Calendar.getInstance();
        first.setTime(daysFromToday(0));
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The index is the number of days between the 1st of this month and date. With today on
        // the 20th and date five days ahead, that is 24, the 25th kept cell. Rounding the division
        // by a day's milliseconds absorbs a 23- or 25-hour day at a daylight-saving change.
        CalendarCellView cell = days.get((int) Math.round((date.getTime() - first.getTimeInMillis()) / 86400000.0));
        // A past or otherwise disabled day would make the click do nothing, so the test fails here
        // rather than at a later assertion.
        assertTrue(cell.isSelectable());
        cell.performClick();
    }

    /**
     * Depth first, in child order. A CalendarCellView is added without looking inside it, and a
     * view that is neither a cell nor a group is ignored.
     */
    private static void collect(View view, List<CalendarCellView> cells) {
        if (view instanceof CalendarCellView) {
            cells.add((CalendarCellView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    private static ATHotelSearchData searchData(Intent intent) {
        // The search screen passes its choices to the list under this extra key as one serialized
        // ATHotelSearchData.
        return (ATHotelSearchData) intent.getSerializableExtra("at_hotel_search_bean");
    }

    private static List<String> shownHotels(ListView list) {
        List<String> codes = new ArrayList<>();
        // Positions run up to the first footer, which keeps the loading footer out of the count.
        // Any header row would be cast to ATHotelList and fail.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            codes.add(((ATHotelList) list.getItemAtPosition(i)).getHotelCode());
        }
        return codes;
    }

    private static JSONObject lastRequest(String code) {
        // Takes the most recent call with that code; at least one must have been recorded, or get
        // throws for index -1.
        List<JSONObject> calls = BackendServer.state().calls(code);
        return calls.get(calls.size() - 1).getJSONObject("requestObject");
    }

    /** The search screen (J16) after the calendar (J83) gave it a stay of three nights. */
    private ATHotelSearchActivity searchWithStay(Date in, Date out) {
        ATHotelSearchActivity search = openHotelSearch();
        // The date row starts the calendar. AppTestSupport.started returns that intent, and it is
        // launched here so its mode extras reach the calendar.
        search.findViewById(R.id.rl_date).performClick();
        Intent calendarIntent = AppTestSupport.started(search, ATCalendarToolsActivity.class);
        ATCalendarToolsActivity calendar = AppTestSupport.launch(ATCalendarToolsActivity.class, calendarIntent);
        // The first tap sets check-in and the second check-out, which completes the range.
        tapDay(calendar, in);
        tapDay(calendar, out);
        // The calendar finishes after a short delay once the range is complete, so the looper is
        // run for 400 ms before its result is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(calendar.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        // Hands the calendar's result intent back as if the system delivered it, which is how the
        // search screen picks up the new dates.
        shadowOf(search).receiveResult(calendarIntent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        return search;
    }

    /** J16 + J83: dates from the calendar, one more room, then the search opens the list. */
    @Test
    public void searchCarriesCityStayAndGuestsToTheList() {
        // Five to eight days ahead gives three nights, which the stay label must show.
        Date in = daysFromToday(5);
        Date out = daysFromToday(8);
        ATHotelSearchActivity search = searchWithStay(in, out);
        assertTrue(((TextView) search.findViewById(R.id.activity_athotel_tour_data_day)).getText().toString().contains("3"));
        // One tap takes rooms from one to two, and the adult count shown is then two as well.
        search.findViewById(R.id.iv_hotel_room_add).performClick();
        assertEquals("2", ((TextView) search.findViewById(R.id.tv_hotel_room)).getText().toString());
        assertEquals("2", ((TextView) search.findViewById(R.id.tv_hotel_adult)).getText().toString());
        search.findViewById(R.id.btn_hotel_search).performClick();
        ATHotelSearchData data = searchData(AppTestSupport.started(search, ATHotelListActivity.class));
        // The default city applies because setUp clears the stored international city.
        assertEquals("Singapore", data.getCityEnName());
        assertEquals("SG", data.getCountryCode());
        // Both dates travel as epoch milliseconds, equal to the midnight values that daysFromToday
        // built.
        assertEquals(in.getTime(), data.getInternationalDayIn());
        assertEquals(out.getTime(), data.getInternationalDayOut());
        assertEquals("2", data.getNumRoom());
        // Near me puts the city the device reports (the location stand-in's own default place),
        // and the next search goes to that city of the bundled lists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        AppTestSupport.tapWord(search.getWindow().getDecorView(), search.getString(R.string.hotel_near_me));
        // The city lookup finishes asynchronously, so the label is polled for up to five seconds.
        assertTrue(waitFor(() -> ((TextView) search.findViewById(R.id.tv_hotel_city)).getText().toString().contains("Shanghai"), 5000));
        search.findViewById(R.id.btn_hotel_search).performClick();
        assertEquals("CN", searchData(AppTestSupport.started(search, ATHotelListActivity.class)).getCountryCode());
    }

    /** J83 alone: a single-date calendar returns the day tapped at once. */
    @Test
    public void singleDateCalendarReturnsTheDayTapped() {
        // Built by hand, with no search screen behind it, so only the calendar's own result is
        // tested.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ATCalendarToolsActivity.class);
        com.velvadex.velvadex.model.ATCalendarMode mode = new com.velvadex.velvadex.model.ATCalendarMode();
        // Mode 1 selects a single date, so one tap finishes the calendar without waiting for a
        // second day.
        mode.setCurrentSelectMode(1);
        mode.setCalendarType(com.velvadex.velvadex.calendar.ATCalendarType.HOTEL);
        intent.putExtra("at_calendar_mode", mode);
        ATCalendarToolsActivity calendar = AppTestSupport.launch(ATCalendarToolsActivity.class, intent);
        tapDay(calendar, daysFromToday(10));
        assertTrue(calendar.isFinishing());
        // Date.equals compares milliseconds, so this passes only if the calendar returns the
        // tapped day at midnight.
        assertEquals(daysFromToday(10), shadowOf(calendar).getResultIntent().getSerializableExtra("calendar_first_selected_date"));
    }

    /** J17: the city's hotels from the backend, then re-sorted by price and filtered by location. */
    @Test
    public void listShowsTheCityHotelsInTheSortAndLocationChosen() {
        ATHotelSearchActivity search = openHotelSearch();
        search.findViewById(R.id.btn_hotel_search).performClick();
        ATHotelListActivity list = follow(search, ATHotelListActivity.class);
        ListView hotels = (ListView) list.findViewById(R.id.hotel_listView);
        // The backend's seed holds three hotels for the default city. Their default order is
        // checked first so the re-sort that follows is visible.
        assertTrue(waitFor(() -> shownHotels(hotels).size() == 3, 10000));
        assertEquals("[SIN001, SIN002, SIN003]", shownHotels(hotels).toString());

        AppTestSupport.tapWord(list.getWindow().getDecorView(), list.getString(R.string.order_default));
        // The sort label opens a dialog of orders, and ascending price is picked from it.
        AppTestSupport.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.order_price_asc));
        // The list reloads from the backend, so the expected order is polled rather than read at
        // once.
        assertTrue(waitFor(() -> "[SIN002, SIN003, SIN001]".equals(shownHotels(hotels).toString()), 10000));
        // Checks that the sort went to the backend in the request and was not done only on the
        // screen.
        assertEquals("priceASC", lastRequest("10100001").getString("sortType"));
        assertEquals(list.getString(R.string.order_price_asc),
                ((TextView) list.findViewById(R.id.suggest_textView)).getText().toString());

        AppTestSupport.tapWord(list.getWindow().getDecorView(), list.getString(R.string.hotel_location));
        // The location dialog is held so that both the area and the confirm button are tapped in
        // the same dialog.
        View locations = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.tapWord(locations, "Orchard");
        AppTestSupport.tapWord(locations, list.getString(R.string.confirm));
        assertTrue(waitFor(() -> "[SIN002]".equals(shownHotels(hotels).toString()), 10000));
        // Only the one Orchard hotel remains, and the request names the area as a plain string.
        assertEquals("Orchard", lastRequest("10100001").getString("locationList"));
    }

    /** J17: the star chosen in the list's filter popup goes with HOTEL_LIST and narrows the list. */
    @Test
    public void listStarFilterNarrowsTheHotelsToTheStarsChosen() {
        ATHotelSearchActivity search = openHotelSearch();
        search.findViewById(R.id.btn_hotel_search).performClick();
        ATHotelListActivity list = follow(search, ATHotelListActivity.class);
        ListView hotels = (ListView) list.findViewById(R.id.hotel_listView);
        assertTrue(waitFor(() -> shownHotels(hotels).size() == 3, 10000));
        // No 2-star hotel: the refusal shows under the bar, whose filter resets the list.
        View screen = list.getWindow().getDecorView();
        AppTestSupport.tapWord(screen, list.getString(R.string.hotel_filter));
        // Each tap looks up the newest dialog again, in case the popup's view was rebuilt.
        AppTestSupport.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2 stars");
        AppTestSupport.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.confirm));
        // No seed hotel has two stars. The backend's refusal shows on the error layout, while the
        // filter bar above it stays usable.
        assertTrue(waitFor(() -> list.findViewById(R.id.layout_error).isShown(), 10000));
        AppTestSupport.tapWord(screen, list.getString(R.string.hotel_filter));
        // Reset clears the star choice, and the list must come back with all three hotels and no
        // error page.
        AppTestSupport.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.reset));
        assertTrue(waitFor(() -> shownHotels(hotels).size() == 3 && !list.findViewById(R.id.layout_error).isShown(), 10000));

        // The same filter popup is opened here through its layout click rather than its label, and
        // it is held to reach its grid.
        list.findViewById(R.id.select_layout).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Running the looper lays out the grid so getChildAt returns the tag views. Without it the
        // grid may have no children yet.
        shadowOf(Looper.getMainLooper()).idle();
        GridView stars = (GridView) filter.findViewById(R.id.gv_hotel_location);
        // The fourth cell of the grid is expected to be the four-star tag, and the next assertion
        // guards that position.
        TextView fourStars = (TextView) stars.getChildAt(3).findViewById(R.id.tag);
        assertEquals("4 stars", fourStars.getText().toString());
        fourStars.performClick();
        filter.findViewById(R.id.tv_hotel_location_enter).performClick();
        assertTrue(waitFor(() -> "[SIN003]".equals(shownHotels(hotels).toString()), 10000));
        // The backend gets the star rating as the string "4", and only SIN003 matches it.
        assertEquals("4", lastRequest("10100001").getString("starRating"));
    }

    /** J17: the list of a city without hotels shows the backend's refusal on its error page. */
    @Test
    public void listOfACityWithoutHotelsShowsTheBackendsMessage() {
        ATHotelSearchActivity search = openHotelSearch();
        View screen = search.getWindow().getDecorView();
        // Tapping the city label, found by its current text, opens the city list.
        AppTestSupport.tapWord(screen, ((TextView) search.findViewById(R.id.tv_hotel_city)).getText().toString());
        Intent picker = AppTestSupport.started(search, com.velvadex.velvadex.activity.hotel.ATHotelCityListActivity.class);
        // Answered as the city list answers a pick: result 200 with the city under AT_FLAG.
        com.velvadex.velvadex.model.ATCity city = new com.velvadex.velvadex.model.ATCity();
        city.setCityChineseName("Bangkok");
        city.setCityEnglishName("Bangkok");
        city.setCountryCode("TH");
        // Result code 200 with the city under AT_FLAG is what the search screen reads as a picked
        // city. Bangkok has no hotels in the backend's seed.
        shadowOf(search).receiveResult(picker, 200, new Intent().putExtra("AT_FLAG", city));
        AppTestSupport.tapWord(screen, search.getString(R.string.search));
        ATHotelListActivity list = follow(search, ATHotelListActivity.class);
        TextView title = (TextView) list.findViewById(R.id.tv_error_title);
        // The error title must show with text, which the backend's message fills once the list
        // request has been answered.
        assertTrue(waitFor(() -> title.isShown() && title.getText().length() > 0, 10000));
        assertEquals("Bangkok", lastRequest("10100001").getString("cityName"));
        // Said once, and the bar stays above the error page: its filter opens.
        assertTrue(!list.findViewById(R.id.tv_error_subtitle).isShown());
        AppTestSupport.tapWord(list.getWindow().getDecorView(), list.getString(R.string.hotel_filter));
        // The filter dialog opening proves the bar is still above the error page and still takes
        // taps.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.gv_hotel_filter));
    }

    /** J85 (nothing starts it): rooms, adults, children and their ages come back as the result. */
    @Test
    public void roomSelectionReturnsRoomsGuestsAndChildAges() {
        // The room picker gets its starting counts and child ages in this object, under the same
        // extra key it answers with.
        com.velvadex.velvadex.model.datatransmission.ATHotelRoomDataInfo given =
                new com.velvadex.velvadex.model.datatransmission.ATHotelRoomDataInfo();
        given.setRoomNum("1");
        given.setAdultNum("2");
        given.setChildNUm("1");
        given.setChildAgeList(new ArrayList<>(java.util.Arrays.asList(7)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.velvadex.velvadex.activity.hotel.ATHotelRoomDataSelectActivity.class);
        intent.putExtra("childAge", given);
        Activity select = AppTestSupport.launch(com.velvadex.velvadex.activity.hotel.ATHotelRoomDataSelectActivity.class, intent);
        // Each counter row holds its own add button, so the row is looked up first and then its
        // iv_add.
        select.findViewById(R.id.room_sub_or_add).findViewById(R.id.iv_add).performClick();
        select.findViewById(R.id.child_sub_or_add).findViewById(R.id.iv_add).performClick();
        // The right container confirms; the picker finishes with result code 201 and the edited
        // object.
        select.findViewById(R.id.right_container).performClick();

        assertTrue(select.isFinishing());
        assertEquals(201, shadowOf(select).getResultCode());
        com.velvadex.velvadex.model.datatransmission.ATHotelRoomDataInfo result =
                (com.velvadex.velvadex.model.datatransmission.ATHotelRoomDataInfo)
                        shadowOf(select).getResultIntent().getSerializableExtra("childAge");
        // Rooms and children each went up by one, and adults stay at two. The new child's age is
        // appended after the given 7, which gives the list [7, 2].
        assertEquals("2", result.getRoomNum());
        assertEquals("2", result.getAdultNum());
        assertEquals("2", result.getChildNUm());
        assertEquals("[7, 2]", result.getChildAgeList().toString());
    }

    /** J19 + J23: the detail shows the hotel's rooms for the stay; booking one fills the order form. */
    @Test
    public void detailRoomsLeadToTheOrderFormAndThePayStep() {
        Date in = daysFromToday(5);
        Date out = daysFromToday(8);
        ATHotelSearchActivity search = searchWithStay(in, out);
        search.findViewById(R.id.btn_hotel_search).performClick();
        ATHotelListActivity list = follow(search, ATHotelListActivity.class);
        ListView hotels = (ListView) list.findViewById(R.id.hotel_listView);
        assertTrue(waitFor(() -> shownHotels(hotels).size() == 3, 10000));
        // The first row is SIN001, Marina Bay Hotel; passing a null view still fires the list's
        // item listener.
        hotels.performItemClick(null, 0, 0);

        ATHotelDetailActivity detail = follow(list, ATHotelDetailActivity.class);
        ExpandableListView rooms = (ExpandableListView) detail.findViewById(R.id.el_hotel_search_list);
        // The room list's adapter is set only after the detail request returns, so its presence
        // marks the loaded state.
        assertTrue(waitFor(() -> rooms.getExpandableListAdapter() != null, 10000));
        assertTrue(((TextView) detail.findViewById(R.id.tv_hotel_name)).getText().toString().contains("Marina Bay Hotel"));
        // Two room types come back for this hotel, each a group of the expandable list.
        assertEquals(2, rooms.getExpandableListAdapter().getGroupCount());
        JSONObject detailRequest = lastRequest("10100002");
        assertEquals("SIN001", detailRequest.getString("hotelCode"));
        // The check-in date is sent as a yyyy-MM-dd day, formatted in the default time zone to
        // match daysFromToday.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(in), detailRequest.getString("checkInDate"));

        // The room type's name opens its photos and amenities (HOTEL_ROOM_TYPE).
        rooms.getChildAt(0).findViewById(R.id.group_content).performClick();
        // The room-type dialog loads its details from the backend, so the test waits until both
        // the amenities and the description, which must include Bathtub, are in it.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.room_amenities_container) != null
                && texts(ShadowDialog.getLatestDialog().findViewById(R.id.room_desc_container)).contains("Bathtub"), 10000));
        assertEquals("1101", lastRequest("10100004").getString("roomTypeCode"));
        Dialog roomView = ShadowDialog.getLatestDialog();
        AppTestSupport.tapWord(roomView.getWindow().getDecorView(), detail.getString(R.string.hotel_close));
        // The close button must dismiss the dialog, not only hide its content.
        assertEquals(false, roomView.isShowing());

        // A tap on the rest of the row opens the room type; its room books.
        View group = rooms.getChildAt(0);
        // The arrow sits inside the group row, so its centre in the list's coordinates is the
        // row's offset plus the arrow's offset within the row.
        View arrow = group.findViewById(R.id.group_room_detail);
        // A real touch is dispatched so the ExpandableListView handles it as a group click, which
        // expands the group.
        tap(rooms, group.getLeft() + arrow.getLeft() + arrow.getWidth() / 2f, group.getTop() + arrow.getTop() + arrow.getHeight() / 2f);
        assertTrue(rooms.isGroupExpanded(0));
        // The room's name opens its details, with the cancellation policy.
        AppTestSupport.tapWord(detail.getWindow().getDecorView(), (TextView) rooms.getChildAt(1).findViewById(R.id.room_type_name));
        assertEquals("Free cancellation until the day before check-in.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.popup_cancellation)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // The book button of the expanded room opens the order form for that room.
        AppTestSupport.tapWord(detail.getWindow().getDecorView(), detail.getString(R.string.hotel_order_book));
        ATOrderWriteActivity order = follow(detail, ATOrderWriteActivity.class);
        assertEquals("Deluxe Room", ((TextView) order.findViewById(R.id.tv_hotel_order_international_type)).getText().toString());
        // 320 a night, 3 nights, 1 room (the search's default)
        assertTrue(((TextView) order.findViewById(R.id.tv_hotel_tour_total_amount)).getText().toString().contains("960"));

        // The form shows one guest row for each room, and the search kept the default of one room.
        ViewGroup guests = (ViewGroup) order.findViewById(R.id.ll_room_detail);
        assertEquals(1, guests.getChildCount());
        ((EditText) guests.getChildAt(0).findViewById(R.id.ed_hotel_order_last_name)).setText("Tan");
        ((EditText) guests.getChildAt(0).findViewById(R.id.ed_hotel_order_first_name)).setText("Mei");
        ((EditText) order.findViewById(R.id.et_hotel_order_international_phone_num)).setText("13800138000");
        ((EditText) order.findViewById(R.id.et_hotel_order_international_email)).setText("mei@example.com");
        // Commit checks the form and starts the pay step with a serialized model under the extra
        // flag.
        order.findViewById(R.id.bt_flight_order_commit).performClick();

        Intent pay = AppTestSupport.started(order, ATCommonHotelPrePayActivity.class);
        ATHotelCommonPayModel<?> model = (ATHotelCommonPayModel<?>) pay.getSerializableExtra("flag");
        ATHotelCommonPayBean bean = (ATHotelCommonPayBean) model.mBean;
        // The total carried to payment equals the 960 shown on the form. The stay dates arrive as
        // epoch milliseconds, and the first guest's surname is taken from the form.
        assertEquals(960.0, model.totalPrice, 0.001);
        assertEquals("Deluxe Room", bean.getRoomType());
        assertEquals(1, bean.getRoomNum());
        assertEquals(in.getTime(), bean.getLiveInDate());
        assertEquals(out.getTime(), bean.getLiveOutDate());
        assertEquals("Tan", bean.getList().get(0).getSurname());
        assertNotNull(bean.getAtHotelOrder());
    }

    /** A finger's tap at x, y of the list, as the screen gets it. */
    private static void tap(ViewGroup list, float x, float y) {
        // Both events are at x, y in the list's own coordinates. The down and the up are 50 ms
        // apart, short enough for a tap rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The list posts its click handling, so the looper runs for 500 ms to let the expansion
        // happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The texts shown under view, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView, and so any subclass such as an EditText or a button, adds its text and is
        // not looked into further. Other views that are not groups add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The Singapore hotels, reached through search. */
    private ATHotelListActivity openList() {
        ATHotelSearchActivity search = openHotelSearch();
        search.findViewById(R.id.btn_hotel_search).performClick();
        ATHotelListActivity list = follow(search, ATHotelListActivity.class);
        ListView hotels = (ListView) list.findViewById(R.id.hotel_listView);
        // The search keeps the default city after setUp, so three hotels is the loaded state.
        assertTrue(waitFor(() -> shownHotels(hotels).size() == 3, 10000));
        return list;
    }

    /** The detail screen of the hotel in that row of the list. */
    private ATHotelDetailActivity openHotel(ATHotelListActivity list, int row) {
        ((ListView) list.findViewById(R.id.hotel_listView)).performItemClick(null, row, row);
        ATHotelDetailActivity detail = follow(list, ATHotelDetailActivity.class);
        ExpandableListView rooms = (ExpandableListView) detail.findViewById(R.id.el_hotel_search_list);
        // Returns only after the rooms adapter is set, so callers find the detail filled.
        assertTrue(waitFor(() -> rooms.getExpandableListAdapter() != null, 10000));
        return detail;
    }

    /**
     * J17 + J20 + J21: the score and review count in the list and the detail come from the reviews
     * that the detail's review entry shows; its feature entry shows the hotel's features.
     */
    @Test
    public void detailOpensReviewsAndFeaturesOfTheHotel() {
        ATHotelListActivity list = openList();
        ListView hotels = (ListView) list.findViewById(R.id.hotel_listView);
        // The Sentosa Beach Resort, third: its three reviews score 5, 4 and 5.
        View row = hotels.getAdapter().getView(2, null, hotels);
        // The score is the mean of the three review scores: (5 + 4 + 5) / 3 = 4.666, shown as 4.7.
        assertEquals("4.7", ((TextView) row.findViewById(R.id.score)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.review_count)).getText().toString());
        ATHotelDetailActivity detail = openHotel(list, 2);
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_hotel_detail_comment_count)).getText().toString());
        // Back up to the hotel's summary, which the room list scrolled away, and tap its score.
        detail.findViewById(R.id.sl_all_detail).scrollTo(0, 0);
        AppTestSupport.tapWord(detail.getWindow().getDecorView(), "4.7");
        com.velvadex.velvadex.activity.hotel.ATHotelDetailCommentActivity comments =
                follow(detail, com.velvadex.velvadex.activity.hotel.ATHotelDetailCommentActivity.class);
        ListView reviews = (ListView) comments.findViewById(R.id.lv_hotel_comment);
        // The count excludes header and footer rows, which leaves the three reviews.
        assertTrue(waitFor(() -> reviews.getAdapter() != null
                && reviews.getAdapter().getCount() - reviews.getHeaderViewsCount() - reviews.getFooterViewsCount() == 3, 10000));
        // The reviews request names the hotel by its code, SIN003.
        assertEquals("SIN003", lastRequest("10100005").getString("hotelID"));
        // The count and each rating dimension come from the three reviews (location 5, 3 and 4).
        assertEquals("3", ((TextView) comments.findViewById(R.id.tv_hotel_detail_comment_count)).getText().toString());
        List<String> ratings = texts(comments.findViewById(R.id.ll_rating));
        // In depth-first text order each rating's value follows its label, so the text after
        // Location is its mean: (5 + 3 + 4) / 3 = 4.0.
        assertTrue(ratings.toString(), ratings.get(ratings.indexOf("Location") + 1).startsWith("4.0"));
        // A review dated in the marker form (epoch milliseconds of 2026-10-03 12:00 UTC) shows its day.
        com.velvadex.velvadex.model.ATHotelCommentReviewComment first =
                (com.velvadex.velvadex.model.ATHotelCommentReviewComment) reviews.getAdapter().getItem(reviews.getHeaderViewsCount());
        // Changing the adapter's item and then calling getView with no recycled view builds the
        // row again from the changed date.
        first.setCreatedDate("/Date(1791028800000+0800)/");
        View dated = reviews.getAdapter().getView(reviews.getHeaderViewsCount(), null, reviews);
        assertEquals("2026-10-03", ((TextView) dated.findViewById(R.id.hotel_detail_comment_date)).getText().toString());
        // A date in neither form shows as it came, not as the row before's date.
        first.setCreatedDate("03/10/2026");
        // Built from the same item again, so a stale date from an earlier row could not fill this
        // one.
        dated = reviews.getAdapter().getView(reviews.getHeaderViewsCount(), null, reviews);
        assertEquals("03/10/2026", ((TextView) dated.findViewById(R.id.hotel_detail_comment_date)).getText().toString());

        detail.findViewById(R.id.rl_hotel_detail_star).performClick();
        com.velvadex.velvadex.activity.hotel.ATHotelDetailInfoActivity info =
                follow(detail, com.velvadex.velvadex.activity.hotel.ATHotelDetailInfoActivity.class);
        ViewGroup left = (ViewGroup) info.findViewById(R.id.fl_hotel_feature);
        ViewGroup right = (ViewGroup) info.findViewById(R.id.fl_hotel_feature1);
        // The features are split between two columns, and only their total of two is checked.
        assertTrue(waitFor(() -> left.getChildCount() + right.getChildCount() == 2, 10000));
        assertEquals("Resort on the beach.",
                ((TextView) info.findViewById(R.id.tv_hotel_introduce_content)).getText().toString());
    }

    /** J22: the detail's map entry opens the web map at the hotel's place. */
    @Test
    public void detailMapShowsTheHotelOnTheWebMap() throws Exception {
        ATHotelDetailActivity detail = openHotel(openList(), 0);
        detail.findViewById(R.id.rl_click_map).performClick();
        com.velvadex.velvadex.activity.maps.ATMapsWebViewActivity map =
                follow(detail, com.velvadex.velvadex.activity.maps.ATMapsWebViewActivity.class);
        // The hotel's latitude and longitude reach the map screen as double extras.
        assertEquals(1.2834, map.getIntent().getDoubleExtra("key_lat", 0), 0.00001);
        assertEquals(103.8607, map.getIntent().getDoubleExtra("key_lon", 0), 0.00001);
        assertEquals("10 Bayfront Avenue", ((TextView) map.findViewById(R.id.hotel_address)).getText().toString());
        android.webkit.WebView web = (android.webkit.WebView) map.findViewById(R.id.mWebView);
        // The map is a bundled asset page, not a remote one.
        assertEquals("file:///android_asset/gms_map.html", shadowOf(web).getLastLoadedUrl());
        // The page defines the functions the screen calls once it has loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String called = shadowOf(web).getLastEvaluatedJavascript();
        // The \A delimiter makes the Scanner return the whole asset as one token.
        String html = new java.util.Scanner(map.getAssets().open("gms_map.html"), "UTF-8").useDelimiter("\\A").next();
        // The name of the last call made is the text before its first parenthesis. A call with no
        // parenthesis would make substring throw.
        for (String function : new String[]{"setCenter", "addHotelMarker", "addLocationMarker", called.substring(0, called.indexOf('('))}) {
            assertTrue(function, html.contains("function " + function + "("));
        }
        AppTestSupport.tapWord(map.getWindow().getDecorView(), map.getString(R.string.hotel_map_hotel));
        // The hotel button must call moveToHotel, a function of the loaded page.
        assertEquals("moveToHotel()", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** J18 (nothing starts it): the hotel list given is filtered by the name typed. */
    @Test
    public void listSearchFiltersTheHotelsGivenByName() {
        // The search screen filters only the list it is given, so two named hotels are enough to
        // check matching.
        ArrayList<ATHotelList> given = new ArrayList<>();
        for (String name : new String[]{"Marina Bay Hotel", "Orchard Inn"}) {
            ATHotelList hotel = new ATHotelList();
            hotel.setHotelName(name);
            hotel.setHotelNameLocale(name);
            given.add(hotel);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.velvadex.velvadex.activity.hotel.ATHotelListSearchActivity.class);
        intent.putExtra("hotelDataList", given);
        Activity search = AppTestSupport.launch(com.velvadex.velvadex.activity.hotel.ATHotelListSearchActivity.class, intent);
        ((EditText) search.findViewById(R.id.search_editText)).setText("orchard");
        ListView result = (ListView) search.findViewById(R.id.result_listView);
        assertEquals(1, result.getAdapter().getCount());
        assertEquals("Orchard Inn", ((ATHotelList) result.getAdapter().getItem(0)).getHotelName());
        // The back entry must finish the screen.
        AppTestSupport.tapWord(search.getWindow().getDecorView(), search.getString(R.string.hotel_back));
        assertTrue(search.isFinishing());
    }
}
