/*
 * Robolectric tests that drive the flight booking screens from app start through search, list,
 * fare and order form to the payment screen, plus the card-type and passenger-count screens
 * launched on their own. Helpers reach the search screen through the splash and main screens. They
 * answer city, date and traveller pickers by handing back the picker's result intent directly, so
 * those screens never run. They then follow each started intent into the next screen.
 * BackendServer records every request under a code, so tests read its last list or order request
 * to check what the app sent and which order it stored. Taps idle the main looper, and backend-fed
 * views are polled with waitFor.
 */
package com.velvadex.velvadex.flight;

import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.started;
import static com.velvadex.velvadex.AppTestSupport.tapWord;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.MainActivity;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.VelvaDexSplashActivity;
import com.velvadex.velvadex.activity.flight.ATAirlineTicketActivity;
import com.velvadex.velvadex.activity.flight.ATCardTypeActivity;
import com.velvadex.velvadex.activity.flight.ATFillInOrderActivity;
import com.velvadex.velvadex.activity.flight.ATFlightListActivity;
import com.velvadex.velvadex.activity.flight.ATFlightPersonActivity;
import com.velvadex.velvadex.activity.flight.ATPositionActivity;
import com.velvadex.velvadex.activity.pay.ATCommonPreparePayActivity;
import com.velvadex.velvadex.activity.personal_center.ATTravellerActivity;
import com.velvadex.velvadex.calendar.ATCalendarToolsActivity;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATFlightOrder;
import com.velvadex.velvadex.model.ATSelectFlightTicket;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.ATTravellerIdInfo;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.model.person_center.ATTravellerValue;
import com.velvadex.velvadex.util.AppPreferences;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Flight booking J24-J27, J84, J86 on data/flights.json: search, list with its date strip, sorts
 * and filters, the fare, the order form up to the payment screen, and the two stand-alone screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTest {

    /**
     * Key under which BackendServer records flight list requests; lastRequest and the failure
     * message in assertListed read calls by it.
     */
    private static final String FLIGHT_LIST = "30100001";
    /**
     * Key for order submission requests; the last test counts calls under it to show that a
     * refused confirm sends nothing.
     */
    private static final String FLIGHT_ORDER = "30100002";

    /**
     * Runs before every test, so each test has the backend started and clicks enabled before any
     * screen launches.
     */
    @Before
    public void setUp() throws Exception {
        startBackend();
        AppTestSupport.enableClicks();
    }

    /** Taps a view and lets the main looper run what the tap posted (ButterKnife re-enables clicks). */
    private static void click(View view) {
        view.performClick();
        // Runs everything queued on the main looper, so handlers and intents posted by the tap
        // exist before the next assertion looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first day of that weekday at least three days ahead (past the earliest bookable day). */
    private static LocalDate next(DayOfWeek day) {
        // Example: on a Saturday the walk starts on Tuesday and, for MONDAY, steps six days to the
        // Monday nine days away; on a Friday the start day is already Monday and is returned at
        // once.
        LocalDate date = LocalDate.now().plusDays(3);
        while (date.getDayOfWeek() != day) {
            date = date.plusDays(1);
        }
        return date;
    }

    private static Date date(LocalDate day) {
        // Midnight in the default zone; j24 compares the order's dates with date(...).getTime(),
        // so both sides must be built the same way.
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Only code, Chinese-name field and domestic flag are set; the same-city test builds a second
     * Beijing with equal values rather than reusing the constant.
     */
    private static ATCity city(String code, String name, boolean domestic) {
        ATCity city = new ATCity();
        city.setCityCode(code);
        city.setCityChineseName(name);
        city.setIsDomesticCity(domestic);
        return city;
    }

    /** App start -> home tab -> the flight entry of the service grid. */
    private static ATAirlineTicketActivity searchScreen() {
        // The preferences instance is obtained before the first-run flag is cleared, and both
        // happen before the splash launches so it reads the cleared flag.
        AppPreferences.getInstance();
        AppPreferences.setFirstRun(false);
        // The launcher intent from the package manager starts the splash the way the home screen
        // would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velvadex.velvadex");
        VelvaDexSplashActivity splash = launch(VelvaDexSplashActivity.class, launcher);
        // Advances the main looper clock by one second so the splash's timed work runs; follow
        // then finds the MainActivity it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        MainActivity main = follow(splash, MainActivity.class);
        GridView grid = (GridView) main.findViewById(R.id.service_gv_layout);
        // Waits up to 30 s for the service grid to fill with more than one entry, because position
        // 1 is tapped next.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1, 30000));
        grid.performItemClick(null, 1, 1);
        ATAirlineTicketActivity search = follow(main, ATAirlineTicketActivity.class);
        // MainActivity's permission requests stay among the started intents: drop them.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return search;
    }

    /** Picks a city as the picker's result does (result 200, "selectCity"). */
    private static void pickCity(ATAirlineTicketActivity search, int labelId, ATCity city) {
        // Tapping the label starts the picker; its intent is taken from the started queue and
        // answered with code 200 and the city under "selectCity".
        click(search.findViewById(labelId));
        Intent picker = shadowOf(search).getNextStartedActivity();
        assertNotNull(picker);
        shadowOf(search).receiveResult(picker, 200, new Intent().putExtra("selectCity", city));
    }

    /** Picks dates as the calendar's result does. */
    private static void pickDates(ATAirlineTicketActivity search, LocalDate first, LocalDate second) {
        // started asserts that the calendar screen was the next started activity; its intent is
        // answered with RESULT_OK and Date extras.
        click(search.findViewById(R.id.textView_time_go));
        Intent calendar = started(search, ATCalendarToolsActivity.class);
        Intent result = new Intent().putExtra("calendar_first_selected_date", date(first));
        // A null second date stands for a one-way pick; j24 passes one for its round trip.
        if (second != null) {
            result.putExtra("calendar_second_selected_date", date(second));
        }
        shadowOf(search).receiveResult(calendar, Activity.RESULT_OK, result);
    }

    /** Fills the search form and taps search; returns the list screen's intent. */
    private static Intent search(ATAirlineTicketActivity search, ATCity from, ATCity to, LocalDate depart) {
        // Cities first, then the date, then search; the list intent is returned rather than
        // launched, so j24 can read its extras and listFor can launch it.
        pickCity(search, R.id.textView_city_out, from);
        pickCity(search, R.id.textView_city_in, to);
        pickDates(search, depart, null);
        click(search.findViewById(R.id.btn_airTicket_search));
        return started(search, ATFlightListActivity.class);
    }

    private static List<ATSelectFlightTicket> tickets(ListView list) {
        List<ATSelectFlightTicket> tickets = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Starts after the header views and stops before the footers, so only ticket rows are
        // cast; a null adapter yields an empty list.
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            tickets.add((ATSelectFlightTicket) adapter.getItem(i));
        }
        return tickets;
    }

    /**
     * Set IDs in adapter order are what assertListed compares, so order matters as well as
     * membership.
     */
    private static List<String> setIds(ListView list) {
        List<String> ids = new ArrayList<>();
        for (ATSelectFlightTicket ticket : tickets(list)) {
            ids.add(ticket.getSetID());
        }
        return ids;
    }

    /** Waits for the list to show these tickets, in this order. */
    private static void assertListed(ATFlightListActivity list, String... ids) {
        ListView listView = (ListView) list.findViewById(R.id.lv_flight_list);
        // Polled for up to 30 s while the list loads from the backend. On timeout the message
        // shows the current IDs, the no-network text and the number of list requests, which
        // separates a wrong answer from no request.
        boolean shown = waitFor(() -> setIds(listView).equals(Arrays.asList(ids)), 30000);
        assertTrue("listed " + setIds(listView) + " " + ((TextView) list.findViewById(R.id.no_network_tv)).getText()
                + " " + BackendServer.state().calls(FLIGHT_LIST).size(), shown);
    }

    private static ATFlightListActivity listFor(ATCity from, ATCity to, LocalDate depart) {
        // Each call walks the whole path from a new splash launch, so several lists in one test
        // each come from a fresh search screen.
        return launch(ATFlightListActivity.class, search(searchScreen(), from, to, depart));
    }

    private static JSONObject lastRequest(String code) {
        List<JSONObject> calls = BackendServer.state().calls(code);
        // Reads requestObject of the most recent recorded call; at least one call under the code
        // must exist.
        return calls.get(calls.size() - 1).getJSONObject("requestObject");
    }

    /** Taps a row of the list (the row's ticket area) and opens the fare screen it starts. */
    private static ATPositionActivity openFare(ATFlightListActivity list, String setId) {
        ListView listView = (ListView) list.findViewById(R.id.lv_flight_list);
        // Index among tickets plus the header count gives the adapter position; getView builds a
        // fresh row whose fl_image click starts the fare screen.
        int position = setIds(listView).indexOf(setId) + listView.getHeaderViewsCount();
        View row = listView.getAdapter().getView(position, null, listView);
        click(row.findViewById(R.id.fl_image));
        return follow(list, ATPositionActivity.class);
    }

    private static ATCommonTraveller traveller(String first, String last, boolean child, String idNumber) {
        // A child gets a recent birth date and an adult an older one; the ID uses type 2, the type
        // j84 saves an ID card number under.
        ATTraveller person = new ATTraveller();
        person.setFirstName(first);
        person.setLastName(last);
        // Last name, space, first name: traveller("Lei", "Li", ...) gives "Li Lei", which j27
        // finds as firstName in the stored order.
        person.setIdName(last + " " + first);
        person.setSexCode("MALE_CODE");
        person.setDateOfBirth(child ? "2018-03-01" : "1985-06-15");
        person.setCountryCode("CN");
        person.setIsChild(child);
        ATTravellerIdInfo id = new ATTravellerIdInfo();
        id.setIdType(2);
        id.setIdNumber(idNumber);
        id.setIdCountry("CN");
        ATCommonTraveller traveller = new ATCommonTraveller();
        traveller.setTraveller(person);
        traveller.setListTravellerIdInfo(new ArrayList<>(Arrays.asList(id)));
        return traveller;
    }

    /** Hands the order form the travellers as the travellers screen's result does. */
    private static void chooseTravellers(ATFillInOrderActivity form, ATCommonTraveller... travellers) {
        // The add-passenger row must start the travellers screen with addAirTraveller true; the
        // answer uses code 200 and an ArrayList under "selectAirTravellerList".
        click(form.findViewById(R.id.relativelayout_fill_in_order_add_passenger));
        Intent picker = started(form, ATTravellerActivity.class);
        assertTrue(picker.getBooleanExtra("addAirTraveller", false));
        shadowOf(form).receiveResult(picker, 200, new Intent()
                .putExtra("selectAirTravellerList", (Serializable) new ArrayList<>(Arrays.asList(travellers))));
    }

    private static void fillContactAndAgree(ATFillInOrderActivity form) {
        ((TextView) form.findViewById(R.id.editText_flight_fill_in_order_phone)).setText("13800138000");
        ((TextView) form.findViewById(R.id.editText_flight_fill_in_order_email)).setText("li.lei@example.com");
        // Tapping the rules text ticks the agreement; j27 shows confirm stays disabled until this
        // runs.
        tapWord(form.getWindow().getDecorView(), "I have read and accept the");
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // App toasts carry their text in the tv_massage view of a custom layout; null means no
        // toast was shown yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_massage)).getText().toString();
    }

    /**
     * Shared cities: Beijing to Shanghai lists four tickets, Beijing to Singapore three, and
     * Shanghai to Singapore none.
     */
    private static final ATCity BEIJING = city("BJS", "Beijing", true);
    private static final ATCity SHANGHAI = city("SHA", "Shanghai", true);
    private static final ATCity SINGAPORE = city("SIN", "Singapore", false);

    @Test
    public void j24_searchSendsRouteDateAndPassengers() {
        // From the search form's starting counts, one tap each gives the 2 adults and 1 child
        // asserted below; the round-trip tap lets the calendar return a second date.
        ATAirlineTicketActivity search = searchScreen();
        click(search.findViewById(R.id.img_btn_add_adult));
        click(search.findViewById(R.id.img_btn_add_child));
        click(search.findViewById(R.id.textView_airlineTicket_round_trip));
        pickCity(search, R.id.textView_city_out, BEIJING);
        pickCity(search, R.id.textView_city_in, SINGAPORE);
        LocalDate depart = next(DayOfWeek.MONDAY);
        pickDates(search, depart, depart.plusDays(4));
        click(search.findViewById(R.id.btn_airTicket_search));

        ATFlightOrder order = (ATFlightOrder) started(search, ATFlightListActivity.class)
                .getSerializableExtra("at_flight_search_bean");
        assertEquals("BJS", order.getCityCodeFrom());
        assertEquals("SIN", order.getCityCodeTo());
        assertEquals("Return", order.getRouteType());
        assertEquals(date(depart).getTime(), order.getDepartDate());
        assertEquals(date(depart.plusDays(4)).getTime(), order.getReturnDate());
        assertEquals(2, order.getAdultNumber());
        assertEquals(1, order.getChildNumber());
        // Cabin was never touched, so this is the form's default class.
        assertEquals("Economy", order.getCabinClass());
    }

    @Test
    public void j25_listShowsTheRouteAndDateSortedAndFiltered() {
        ATFlightListActivity list = listFor(BEIJING, SHANGHAI, next(DayOfWeek.MONDAY));
        // Domestic one way starts sorted by departure time; HO1252 flies on Mondays.
        assertListed(list, "F104", "F101", "F102", "F103");
        assertEquals("BJS", lastRequest(FLIGHT_LIST).getString("cityCodeFrom"));
        // A row shows its departure and arrival times (CA1501 08:00-10:10) and its fare once.
        ListView rows = (ListView) list.findViewById(R.id.lv_flight_list);
        // Position of F101 in the adapter, counting header rows, so its row can be built and its
        // ticket read.
        int position = setIds(rows).indexOf("F101") + rows.getHeaderViewsCount();
        View row = rows.getAdapter().getView(position, null, rows);
        List<String> shown = shownTexts(row, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("08:00") && shown.contains("10:10"));
        // The adult total fare as a string must appear exactly once among the row's visible texts,
        // so a second visible copy fails the count.
        String fare = String.valueOf(((ATSelectFlightTicket) rows.getAdapter().getItem(position)).getTotalFareAmountADT());
        assertEquals(shown.toString(), 1, shown.stream().filter(fare::equals).count());

        // A sort tab: the new order comes from a fresh list request, whose priorityRule is checked
        // next.
        click(list.findViewById(R.id.ll_text_3));
        assertListed(list, "F103", "F104", "F102", "F101");
        assertEquals(2, lastRequest(FLIGHT_LIST).getIntValue("priorityRule"));

        // Filter: direct flights only.
        click(list.findViewById(R.id.ll_flight_filter));
        // The filter tap opens a dialog; the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Value 1 of the direct category; confirming drops F104 and the request carries
        // isDirectFlight 1.
        chooseFilter(dialog, R.string.sort_with_direct, 1);
        click(dialog.findViewById(R.id.com_at_dialog_confirm));
        assertListed(list, "F103", "F102", "F101");
        assertEquals(1, lastRequest(FLIGHT_LIST).getIntValue("isDirectFlight"));

        // The date strip: Tuesday has no HO1252.
        click(list.findViewById(R.id.tv_after_day));
        // The sort and direct filter stay in effect on the next day's search; departDate is the
        // ISO date one day after the Monday.
        assertListed(list, "F102", "F101");
        assertEquals(next(DayOfWeek.MONDAY).plusDays(1).toString(), lastRequest(FLIGHT_LIST).getString("departDate"));
    }

    /** The texts a row shows: those of the views it leaves visible. */
    private static List<String> shownTexts(View view, List<String> texts) {
        // A hidden or gone view skips its whole subtree, so texts inside hidden containers are
        // never counted; visible texts are collected parent first.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** Taps the filter category with that title, then its value at that position, each at its word. */
    private static void chooseFilter(Dialog dialog, int categoryText, int valuePosition) {
        // Both taps land on the words of the decor view. The value is found by getChildAt, so its
        // position counts laid-out rows of the value list.
        View screen = dialog.getWindow().getDecorView();
        AppTestSupport.tapWord(screen, RuntimeEnvironment.getApplication().getString(categoryText));
        ListView values = (ListView) dialog.findViewById(R.id.com_at_filter_dialog_type_list_view);
        AppTestSupport.tapWord(screen, (TextView) values.getChildAt(valuePosition).findViewById(R.id.filter_button_title));
    }

    @Test
    public void j26_fareShowsTheChosenTicketAndLeadsToTheOrderForm() {
        // One-way Beijing to Singapore lists F203 first; F201's fare screen is checked by
        // substring for its taxes and price.
        ATFlightListActivity list = listFor(BEIJING, SINGAPORE, next(DayOfWeek.MONDAY));
        assertListed(list, "F203", "F201", "F202");
        ATPositionActivity fare = openFare(list, "F201");
        assertTrue(((TextView) fare.findViewById(R.id.fill_taxes)).getText().toString().contains("420"));
        assertTrue(((TextView) fare.findViewById(R.id.flight_detail_fly_price)).getText().toString().contains("2600"));
        assertEquals("Economy", ((TextView) fare.findViewById(R.id.flight_detail_fly_cabin)).getText().toString());

        // Tapping the book word must start the order form with the chosen ticket and the original
        // search bean passed along.
        AppTestSupport.tapWord(fare.getWindow().getDecorView(), fare.getString(R.string.at_book));
        Intent form = started(fare, ATFillInOrderActivity.class);
        assertEquals("F201", ((ATSelectFlightTicket) form.getSerializableExtra("flightTicket")).getSetID());
        assertEquals("SIN", ((ATFlightOrder) form.getSerializableExtra("at_flight_search_bean")).getCityCodeTo());
    }

    @Test
    public void j27_orderIsStoredWithPassengersAndContactAndGoesToPayment() {
        ATFlightListActivity list = listFor(BEIJING, SHANGHAI, next(DayOfWeek.MONDAY));
        assertListed(list, "F104", "F101", "F102", "F103");
        ATPositionActivity fare = openFare(list, "F101");
        // Here the reserve button is clicked directly, and the form is launched by follow.
        click(fare.findViewById(R.id.flight_detail_reserve_button));
        ATFillInOrderActivity form = follow(fare, ATFillInOrderActivity.class);
        // The form's price text ends with 950, the totalPrice the stored order must carry.
        assertTrue(((TextView) form.findViewById(R.id.textView_flight_price)).getText().toString().endsWith("950"));

        chooseTravellers(form, traveller("Lei", "Li", false, "110101198506150011"));
        // Confirm waits for the rules box: off until a finger ticks it.
        assertFalse(form.findViewById(R.id.button_flight_confirm).isEnabled());
        fillContactAndAgree(form);
        assertTrue(form.findViewById(R.id.button_flight_confirm).isEnabled());
        click(form.findViewById(R.id.button_flight_confirm));

        // Submission goes through the backend, so the payment intent appears only after the order
        // call returns.
        assertTrue(waitFor(() -> shadowOf(form).peekNextStartedActivity() != null, 30000));
        Intent pay = started(form, ATCommonPreparePayActivity.class);
        ATCommonPayModel model = (ATCommonPayModel) pay.getSerializableExtra("flag");
        // bookingRefNo from the pay model under "flag" keys the backend's stored orders.
        JSONObject order = BackendServer.state().orders.get(model.bookingRefNo);
        assertNotNull(order);
        // cacheID joins set ID, departure date and cabin with "|", e.g. F101, the Monday's ISO
        // date and Economy.
        assertEquals("F101|" + next(DayOfWeek.MONDAY) + "|Economy", order.getString("cacheID"));
        assertEquals(950, order.getIntValue("totalPrice"));
        assertFalse(order.getBooleanValue("paid"));
        JSONArray passengers = order.getJSONArray("travellerInfo");
        assertEquals(1, passengers.size());
        assertEquals("Li Lei", passengers.getJSONObject(0).getString("firstName"));
        assertEquals("110101198506150011", passengers.getJSONObject(0).getJSONObject("certificateInfo").getString("idNumber"));
        assertEquals("13800138000", order.getJSONObject("contactDetail").getString("mobilePhone"));
        assertEquals("li.lei@example.com", order.getJSONObject("contactDetail").getString("email"));
    }


    /** J84: the document type tapped comes back as the result, with the number saved for it. */
    @Test
    public void j84_pickedCardTypeComesBackWithItsSavedNumber() throws Exception {
        ATTravellerIdInfo idCard = new ATTravellerIdInfo();
        idCard.setIdType(2);
        idCard.setIdNumber("110101199001011234");
        // Launched alone with an empty traveller value and one saved document, an ID card number
        // of type 2.
        ATCardTypeActivity screen = launch(ATCardTypeActivity.class, new Intent()
                .putExtra("at_traveller_value", new ATTravellerValue())
                .putExtra("idInfos", new ArrayList<>(Arrays.asList(idCard))));
        ViewGroup list = (ViewGroup) screen.findViewById(R.id.xv_recycle);
        String idCardName = screen.getString(R.string.id_card);
        View row = null;
        // Scans the laid-out rows for the one whose name matches the ID card label; its absence
        // fails the next assertion.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_card_name);
            if (name != null && idCardName.equals(name.getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        // ViewClickListener drops a tap within 600 ms of the last one it let through.
        Thread.sleep(650);
        // The tap must set result code 200, return the card name and the saved number for that
        // type, and finish the screen.
        AppTestSupport.tapWord(screen.getWindow().getDecorView(), idCardName);
        assertEquals(200, shadowOf(screen).getResultCode());
        assertEquals(idCardName, shadowOf(screen).getResultIntent().getStringExtra("cardName"));
        assertEquals("110101199001011234", shadowOf(screen).getResultIntent().getStringExtra("cardNum"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void j86_passengerCountsKeepTheLimitsAndComeBack() {
        // Counts go in as string extras and come back as int extras.
        ATFlightPersonActivity screen = launch(ATFlightPersonActivity.class, new Intent()
                .putExtra("flight_adult_sub", "2").putExtra("flight_child_sub", "3"));
        View adults = screen.findViewById(R.id.adult_sub_or_add);
        View children = screen.findViewById(R.id.child_sub_or_add);
        // 3 children need 2 adults: no adult can go, one more child can come.
        assertFalse(adults.findViewById(R.id.iv_sub).isEnabled());
        // A finger on the children's "More" adds one.
        AppTestSupport.tapWord(screen.getWindow().getDecorView(),
                (TextView) ((android.view.ViewGroup) children.findViewById(R.id.iv_add).getParent()).getChildAt(0));
        // One tap on the children's word takes 3 to 4, and the add button then disables.
        assertEquals("4", ((TextView) children.findViewById(R.id.tv_count)).getText().toString());
        assertFalse(children.findViewById(R.id.iv_add).isEnabled());
        // Three adult adds take 2 to 5.
        click(adults.findViewById(R.id.iv_add));
        click(adults.findViewById(R.id.iv_add));
        click(adults.findViewById(R.id.iv_add));
        // 5 adults + 4 children = 9: nobody more.
        assertFalse(adults.findViewById(R.id.iv_add).isEnabled());
        assertFalse(children.findViewById(R.id.iv_add).isEnabled());

        // The right container confirms; the result code is 232 with both counts.
        click(screen.findViewById(R.id.right_container));
        assertEquals(232, shadowOf(screen).getResultCode());
        assertEquals(5, shadowOf(screen).getResultIntent().getIntExtra("flight_adult_sub", 0));
        assertEquals(4, shadowOf(screen).getResultIntent().getIntExtra("flight_child_sub", 0));
    }

    @Test
    public void searchRefusesTheSameCityAndKeepsChildrenWithinTwicePerAdult() {
        // Starting counts allow two children; a third tap leaves 2 and the add button disabled, as
        // the method name's two-per-adult rule states.
        ATAirlineTicketActivity search = searchScreen();
        TextView children = (TextView) search.findViewById(R.id.textView_number_child);
        click(search.findViewById(R.id.img_btn_add_child));
        click(search.findViewById(R.id.img_btn_add_child));
        click(search.findViewById(R.id.img_btn_add_child));
        assertEquals("2", children.getText().toString());
        assertFalse(search.findViewById(R.id.img_btn_add_child).isEnabled());

        pickCity(search, R.id.textView_city_out, BEIJING);
        // A separate city object with Beijing's code and name, so refusal does not depend on
        // object identity.
        pickCity(search, R.id.textView_city_in, city("BJS", "Beijing", true));
        click(search.findViewById(R.id.btn_airTicket_search));
        // Search with equal cities shows the choose-city error toast and starts nothing.
        assertEquals(search.getString(R.string.at_airline_ticket_choose_city_error), toastText());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void listKeepsToTheCabinAndShowsNoFlightsWhenNoneFly() {
        ATFlightListActivity list = listFor(SHANGHAI, SINGAPORE, next(DayOfWeek.MONDAY));
        TextView message = (TextView) list.findViewById(R.id.no_network_tv);
        // No ticket flies Shanghai to Singapore; the screen shows this container and the
        // load-failed text instead of rows.
        assertTrue(waitFor(() -> list.findViewById(R.id.rl_gone_goandback_flight_return).getVisibility() == View.VISIBLE, 30000));
        assertEquals(list.getString(R.string.at_load_failed), message.getText().toString());

        // Business class: only the itineraries that sell it (Singapore Airlines).
        ATFlightListActivity business = listFor(BEIJING, SINGAPORE, next(DayOfWeek.MONDAY));
        assertListed(business, "F203", "F201", "F202");
        click(business.findViewById(R.id.ll_flight_filter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Value 2 of the cabin category; only F201 remains, and the request carries "Business" as
        // cabinClass.
        chooseFilter(dialog, R.string.sort_with_cabin, 2);
        click(dialog.findViewById(R.id.com_at_dialog_confirm));
        assertListed(business, "F201");
        assertEquals("Business", lastRequest(FLIGHT_LIST).getString("cabinClass"));
    }

    @Test
    public void orderShowsEachChosenPassengerAndNeedsOnePerBookedPerson() {
        // listFor searches with the form's starting passenger counts, so choosing two passengers
        // does not match the booking.
        ATFlightListActivity list = listFor(BEIJING, SHANGHAI, next(DayOfWeek.MONDAY));
        assertListed(list, "F104", "F101", "F102", "F103");
        ATPositionActivity fare = openFare(list, "F102");
        click(fare.findViewById(R.id.flight_detail_reserve_button));
        ATFillInOrderActivity form = follow(fare, ATFillInOrderActivity.class);
        chooseTravellers(form, traveller("Lei", "Li", false, "110101198506150011"),
                traveller("Mei", "Han", false, "110101198701010022"));
        View screen = form.getWindow().getDecorView();
        // Measures and lays out at 480 by 800 so the passenger ListView creates its child rows;
        // getChildCount counts only laid-out rows.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        // Both chosen passengers show in the form's list.
        assertEquals(2, ((ListView) form.findViewById(R.id.listView_fill_in_order_passenger_list)).getChildCount());
        fillContactAndAgree(form);
        // Order calls are counted before confirm, so an equal count afterwards proves no order
        // request went out.
        int ordersBefore = BackendServer.state().calls(FLIGHT_ORDER).size();
        click(form.findViewById(R.id.button_flight_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ordersBefore, BackendServer.state().calls(FLIGHT_ORDER).size());
        // The refusal toast text contains "1", the count of passengers needed.
        assertTrue(toastText().contains("1"));
    }
}
