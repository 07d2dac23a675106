/*
 * Robolectric tests drive the flight-plus-hotel screens against a local backend that is started
 * once for the whole class. Each test launches a screen and fakes clicks and taps through the
 * helpers below. It takes the intent that screen started, launches the next screen from that same
 * intent, and hands results back with receiveResult to stand in for a screen closing. Checks read
 * the backend's recorded calls (grouped by request code) and its stored orders. Because requests
 * finish off the main thread, the checks poll with waitFor for up to 30 seconds.
 */
package com.velvadex.velvadex.flighthotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightChangeActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightChangeFilterActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelDataInputActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelDetailActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelHDetailActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelHListActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelOrderActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightTicketDetailActivity;
import com.velvadex.velvadex.api.request.fht.ATFChangeRequest;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.ATTraveller;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.model.flighthotel.Airways;
import com.velvadex.velvadex.util.AppPreferences;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Flight+hotel packages (J28-J35): search, package detail, flight and hotel swaps, ticket
 * detail and the order, against the backend replacement (data/flighthotel_*.json). Default
 * search: Beijing to Singapore, 2 adults, 1 room, 2 nights; its cheapest package is the Air China
 * flight 2200 and Chinatown Inn at 300 a night: (2200 + 600 / 2) x 2 = 5000.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightHotelTest {

    /**
     * Runs once per class, so the backend's recorded calls and orders build up across tests;
     * checks therefore read the last call or compare counts taken before and after.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** Each test starts from the default search, not from the one a former test saved. */
    @Before
    public void forgetSavedSearch() {
        // The key is the input screen's class name, so this line must keep matching the key that
        // screen stores its search under.
        AppPreferences.getInstance().putValue(ATFlightHotelDataInputActivity.class.getName(), "");
    }

    // ---- J28 search input ----

    @Test
    public void searchCarriesChosenCitiesRoomsAndChildAges() {
        // The default origin is checked before pickCity replaces it, so the test proves the picked
        // city really overwrites it.
        ATFlightHotelDataInputActivity input = openInput();
        assertEquals("Beijing", text(input, R.id.tv_flight_from_place));
        pickCity(input, R.id.tv_flight_from_place, "SHA", "Shanghai");
        pickCity(input, R.id.tv_flight_to_place, "BKK", "Bangkok");
        assertEquals("Bangkok", text(input, R.id.tv_flight_to_place));
        // 1 adult + 1 child, with finger taps at the words: the child's age row shows (no own-bed choice).
        View room = input.findViewById(R.id.iv_room_adult_sub).getRootView();
        // Tapping the word beside the minus icon lands in that icon's tap area, taking the default
        // 2 adults down to 1; the next tap adds the one child.
        AppTestSupport.tapWord(room, wordBeside(input, R.id.iv_room_adult_sub));
        AppTestSupport.tapWord(room, wordBeside(input, R.id.iv_room_child_add));
        // The age field is filled only after it is proven shown, because a hidden field would let
        // the search run with no age.
        assertTrue(input.findViewById(R.id.edt_child_age).isShown());
        ((EditText) input.findViewById(R.id.edt_child_age)).setText("6");

        click(input, R.id.btn_flight_hotel_search);

        // Only the started intent is needed here; the detail screen is not launched, since the
        // checks read its extras.
        Intent search = AppTestSupport.started(input, ATFlightHotelDetailActivity.class);
        // The bean keeps city codes and party counts as strings, hence the string comparisons
        // below.
        ATFlightHotelTransmission<ATHTRoomData> bean = transmission(search);
        assertEquals("SHA", bean.startCityCode);
        assertEquals("BKK", bean.endCityCode);
        assertEquals("1", bean.numOfAdult);
        assertEquals("1", bean.numOfChild);
        @SuppressWarnings("unchecked")
        List<ATRoomDetail> rooms = (List<ATRoomDetail>) search.getSerializableExtra("roomInfos");
        assertEquals(1, rooms.size());
        assertEquals("1", rooms.get(0).getAdult());
        // The typed age 6 arrives as an Integer in the with-bed list, even though the screen
        // offers no own-bed choice.
        assertEquals(6, (int) rooms.get(0).getChildWithBed().get(0));
    }

    // ---- J29 package detail ----

    @Test
    public void detailShowsTheBackendsCheapestPackage() {
        ATFlightHotelDetailActivity detail = openDetail();
        assertTrue(text(detail, R.id.hotel_name).startsWith("Chinatown Inn"));
        assertTrue(text(detail, R.id.pricetotal).contains("5000"));
        // The last request recorded under this code is the package search the detail screen sent;
        // the default search has one room, so one room detail.
        JSONObject sent = lastCall("50100001");
        assertEquals(1, sent.getJSONArray("roomDetails").size());
        // The legs show their departure and arrival times (CA1501 at 07:00, CA403 in at 16:55).
        String shown = textOf(detail.getWindow().getDecorView());
        // textOf ends every TextView's text with a newline, so "07:00\n" matches only a view whose
        // whole text ends in that time, not a longer label that merely contains it.
        assertTrue(shown, shown.contains("07:00\n") && shown.contains("16:55\n"));
    }

    @Test
    public void expandedPriceBreakdownShowsThePricePerAdult() {
        ATFlightHotelDetailActivity detail = openDetail();
        // The click expands the breakdown, so the row read next is visible before it is checked.
        click(detail, R.id.order_detail_layout);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_layout).getVisibility());
        // Flight 2200 + 300 of the room, for each of the 2 adults; no child row.
        assertEquals("¥2500 x 2", text(detail, R.id.at_flight_price_adultTotal));
        // The default party has no children, so the child price row stays GONE rather than showing
        // a zero.
        assertEquals(View.GONE, detail.findViewById(R.id.at_flight_price_child).getVisibility());
    }

    // ---- J30 change flight ----

    @Test
    public void changedFlightChangesThePackagePrice() {
        ATFlightHotelDetailActivity detail = openDetail();
        click(detail, R.id.change_flight);
        // The change screen is launched with the exact intent the detail screen built, so it sees
        // the same extras.
        Intent changeIntent = AppTestSupport.started(detail, ATFlightChangeActivity.class);
        ATFlightChangeActivity change = AppTestSupport.launch(ATFlightChangeActivity.class, changeIntent);
        ListView flights = (ListView) change.findViewById(R.id.lv_flight_list);
        // The list fills asynchronously; the helper returns -1 until set 5 is in the adapter.
        assertTrue(AppTestSupport.waitFor(() -> flightRow(flights, 5) >= 0, 30000));

        // clickRow uses the row view's own listener, which is how the adapter wires its rows.
        clickRow(flights, flightRow(flights, 5));
        // The change screen's result intent goes back to the detail screen with result code 101,
        // just as if the change screen had closed.
        shadowOf(detail).receiveResult(changeIntent, 101, shadowOf(change).getResultIntent());

        // Air China 2500 instead of 2200 a person: (2500 + 300) x 2.
        assertTrue(AppTestSupport.waitFor(() -> text(detail, R.id.pricetotal).contains("5600"), 30000));
    }

    // ---- J31 filter flights by airline, J30 sort and filter them ----

    @Test
    public void airlineFilterAndSortChangeTheFlightsListed() {
        ATFlightHotelDetailActivity detail = openDetail();
        click(detail, R.id.change_flight);
        Intent changeIntent = AppTestSupport.started(detail, ATFlightChangeActivity.class);
        ATFlightChangeActivity change = AppTestSupport.launch(ATFlightChangeActivity.class, changeIntent);
        ListView flights = (ListView) change.findViewById(R.id.lv_flight_list);
        assertTrue(AppTestSupport.waitFor(() -> flightRow(flights, 2) >= 0, 30000));
        // Set 1 is not in the first list; it appears only after the airline filter further down.
        assertEquals(-1, flightRow(flights, 1));
        // The current flight (set 2) shows once, on top.
        assertEquals(flightRow(flights, 2), lastFlightRow(flights, 2));

        click(change, R.id.oneOptionLayout);
        Intent filterIntent = AppTestSupport.started(change, ATFlightChangeFilterActivity.class);
        ATFlightChangeFilterActivity filter = AppTestSupport.launch(ATFlightChangeFilterActivity.class, filterIntent);
        ListView airlines = (ListView) filter.findViewById(R.id.list);
        // The same first-equals-last test proves the airline appears only once in the filter list.
        assertEquals(airlineRow(airlines, "Air China"), lastAirlineRow(airlines, "Air China"));
        clickRow(airlines, airlineRow(airlines, "Singapore Airlines"));
        click(filter, R.id.select_button);
        // The filter's result reaches the change screen, which reloads its list; the wait below
        // covers that reload.
        shadowOf(change).receiveResult(filterIntent, 101, shadowOf(filter).getResultIntent());

        // Singapore Airlines flies sets 1 and 3 on this route, the cheaper (set 1) first.
        assertTrue(AppTestSupport.waitFor(() -> flightRow(flights, 1) >= 0 && flightRow(flights, 3) >= 0, 30000));
        // Set 5 comes from another airline, so the filter removes it.
        assertEquals(-1, flightRow(flights, 5));
        assertTrue(flightRow(flights, 1) < flightRow(flights, 3));

        // The shortest trip first: set 3 takes 12h25m there and back, set 1 12h30m.
        AppTestSupport.tapWord(change.getWindow().getDecorView(), change.getString(R.string.FlightHotel_Sort));
        // getLatestDialog returns the sort dialog the tap has just opened, so the next taps go to
        // its views.
        View sort = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.tapWord(sort, "Shortest duration");
        AppTestSupport.tapWord(sort, change.getString(R.string.fh_apply));
        // The wait has to hold both conditions at once, because the list is rebuilt after the
        // apply tap.
        assertTrue(AppTestSupport.waitFor(() -> flightRow(flights, 3) >= 0 && flightRow(flights, 3) < flightRow(flights, 1), 30000));

        // More filters, leaving from noon: set 1 (08:30) goes, set 3 (13:00) stays.
        AppTestSupport.tapWord(change.getWindow().getDecorView(), change.getString(R.string.FlightHotel_WifiError_Retry));
        View times = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.tapWord(times, "Departure time");
        AppTestSupport.tapWord(times, "From 12:00");
        AppTestSupport.tapWord(times, change.getString(R.string.fh_apply));
        // Set 1 leaving at 08:30 falls before noon and drops out; set 3 at 13:00 stays.
        assertTrue(AppTestSupport.waitFor(() -> flightRow(flights, 1) < 0 && flightRow(flights, 3) >= 0, 30000));
    }

    // ---- J32 / J33 change hotel, pick a room ----

    @Test
    public void hotelListAndRoomPickChangeThePackage() {
        ATFlightHotelDetailActivity detail = openDetail();
        click(detail, R.id.flight_hotel_change_hotel);
        Intent listIntent = AppTestSupport.started(detail, ATFlightHotelHListActivity.class);
        ATFlightHotelHListActivity list = AppTestSupport.launch(ATFlightHotelHListActivity.class, listIntent);
        ListView hotels = (ListView) list.findViewById(R.id.list_hotel);
        assertTrue(AppTestSupport.waitFor(() -> hotelRow(hotels, "2002") >= 0, 30000));
        // items removes the footer the load-more list adds, so the count is the three hotels and
        // not three plus one.
        assertEquals(3, items(hotels).getCount());

        int row = hotelRow(hotels, "2002");
        // performItemClick needs a row view, so one is built from the adapter for that position.
        hotels.performItemClick(hotels.getAdapter().getView(row, null, hotels), row, row);
        idle();
        Intent hotelIntent = AppTestSupport.started(list, ATFlightHotelHDetailActivity.class);
        ATFlightHotelHDetailActivity hotel = AppTestSupport.launch(ATFlightHotelHDetailActivity.class, hotelIntent);
        ListView rooms = (ListView) hotel.findViewById(R.id.el_hotel_tour_h_search_list);
        // The room list loads asynchronously; the wait ends when exactly two rooms are shown.
        assertTrue(AppTestSupport.waitFor(() -> items(rooms).getCount() == 2, 30000));

        // The second room is the Deluxe Twin at 650 a night.
        rooms.performItemClick(rooms.getAdapter().getView(1, null, rooms), 1, 1);
        idle();
        // Results go back in two steps: hotel screen to list, then list to detail, each with
        // result code 300. The list's result intent is read only after it has taken the room, so
        // these two lines cannot swap.
        shadowOf(list).receiveResult(hotelIntent, 300, shadowOf(hotel).getResultIntent());
        shadowOf(detail).receiveResult(listIntent, 300, shadowOf(list).getResultIntent());

        assertTrue(text(detail, R.id.hotel_name).startsWith("Orchard Garden Hotel"));
        // (2200 + 1300 / 2) x 2.
        assertTrue(text(detail, R.id.pricetotal).contains("5700"));
    }

    @Test
    public void hotelSortAndStarFilterChangeTheHotelsListed() {
        ATFlightHotelDetailActivity detail = openDetail();
        click(detail, R.id.flight_hotel_change_hotel);
        ATFlightHotelHListActivity list = AppTestSupport.launch(ATFlightHotelHListActivity.class,
                AppTestSupport.started(detail, ATFlightHotelHListActivity.class));
        ListView hotels = (ListView) list.findViewById(R.id.list_hotel);
        // The wait for hotel 2002 ensures the list is loaded before its order is compared.
        assertTrue(AppTestSupport.waitFor(() -> hotelRow(hotels, "2002") >= 0, 30000));
        // The list opens on stars high to low: the Marina Bay (5) above the Orchard (4).
        assertTrue(hotelRow(hotels, "2001") < hotelRow(hotels, "2002"));

        View screen = list.getWindow().getDecorView();
        AppTestSupport.tapWord(screen, list.getString(R.string.af_sort_list_one));
        AppTestSupport.tapWord(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                list.getString(R.string.af_sort_list_three));
        // After the sort choice the list reloads, so both row lookups are polled until the order
        // flips.
        assertTrue(AppTestSupport.waitFor(() -> hotelRow(hotels, "2002") >= 0 && hotelRow(hotels, "2002") < hotelRow(hotels, "2001"), 30000));

        AppTestSupport.tapWord(screen, list.getString(R.string.hotel_filter_stars));
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The screen's own All, then the three classes of the city's hotels.
        assertEquals(4, ((android.widget.GridView) filter.findViewById(R.id.gvStar)).getAdapter().getCount());
        // Each star word toggles that class; 3 and 5 are picked and 4 is left out.
        AppTestSupport.tapWord(filter.getWindow().getDecorView(), "3 stars");
        AppTestSupport.tapWord(filter.getWindow().getDecorView(), "5 stars");
        AppTestSupport.tapWord(filter.getWindow().getDecorView(), list.getString(R.string.fh_apply));
        // 3 and 5 stars: the Marina Bay (5) stays, the Orchard (4) goes.
        assertTrue(AppTestSupport.waitFor(() -> hotelRow(hotels, "2002") < 0 && hotelRow(hotels, "2001") >= 0, 30000));
    }

    // ---- J34 ticket detail ----

    @Test
    public void ticketDetailShowsBothLegsAndTheTransfer() {
        ATFlightHotelDetailActivity detail = openDetail();
        click(detail, R.id.at_flight_ticket_detail_view);
        // The ticket screen's own intent carries the flight under "flightticket", which the checks
        // read.
        ATFlightTicketDetailActivity ticket = AppTestSupport.follow(detail, ATFlightTicketDetailActivity.class);
        ATFHFlightDetail flight = (ATFHFlightDetail) ticket.getIntent().getSerializableExtra("flightticket");
        // The outbound leg has two segments, which is why it has one transfer city.
        assertEquals(2, flight.getSegmentsLeave().size());
        assertEquals("Guangzhou", flight.getTransferListLeave().get(0));
        assertTrue(textOf(ticket.getWindow().getDecorView()).contains("CA1501"));
        assertTrue(textOf(ticket.getWindow().getDecorView()).contains("CA404"));
        // CA1501 is flown by Shenzhen Airlines; the trip's total time and the stop's wait show.
        String shown = textOf(ticket.getWindow().getDecorView());
        // The absent "null" shows that no label was built from an absent value.
        assertTrue(shown, shown.contains("Shenzhen Airlines") && !shown.contains("null"));
        assertTrue(shown, shown.contains("16h5m") && shown.contains("Guangzhou (2h20m)"));
        // Each segment shows its departure and arrival times: CA1501 07:00-10:20.
        assertTrue(shown, shown.contains("07:00\n") && shown.contains("10:20\n"));
    }

    // ---- J35 order ----

    @Test
    public void orderIsStoredWithTravellersAndGoesOnToPayment() {
        ATFlightHotelDetailActivity detail = openDetail();
        click(detail, R.id.book);
        ATFlightHotelOrderActivity order = AppTestSupport.follow(detail, ATFlightHotelOrderActivity.class);
        // Two travellers match the default party of 2 adults; the refusal test below sends only
        // one.
        chooseTravellers(order, traveller("Lee", "Ann"), traveller("Lee", "Bo"));
        ((TextView) order.findViewById(R.id.at_tv_email)).setText("ann.lee@example.com");
        ((TextView) order.findViewById(R.id.at_tv_phone)).setText("13800138000");
        // Tapping the area code opens the country picker. startedNamed takes that intent off the
        // queue, so the payment check further down sees the next started screen.
        AppTestSupport.tapWord(order.getWindow().getDecorView(), order.getString(R.string.default_phone_area_code));
        startedNamed(order, "activity.personal_center.ATCountryActivity");

        click(order, R.id.at_submit_button);

        // peekNextStartedActivity leaves the intent queued, so startedNamed can still take and
        // check it below.
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null, 30000));
        Intent pay = startedNamed(order, "activity.pay.ATCommonPreparePayActivity");
        assertNotNull(pay.getSerializableExtra("flag"));
        // The newest order is the one with the highest booking reference; see lastOrder.
        JSONObject stored = lastOrder();
        assertEquals(2, stored.getJSONArray("travellerInfo").size());
        assertEquals("Lee", stored.getJSONArray("travellerInfo").getJSONObject(0).getString("lastName"));
        // The stored total equals the cheapest package, (2200 + 600 / 2) x 2 = 5000.
        assertEquals(5000, stored.getIntValue("totalPrice"));
        assertEquals(false, stored.getBooleanValue("paid"));
        // The price details show each figure on the row of its label.
        AppTestSupport.tapWord(order.getWindow().getDecorView(), order.getString(R.string.order_price_detailed));
        TextView adultPrice = (TextView) order.findViewById(R.id.at_adult_price);
        assertEquals("¥2500 x 2", adultPrice.getText().toString());
        // The parent row holding the price also holds the adult label, which proves the figure
        // sits on its label's row.
        assertTrue(textOf((View) adultPrice.getParent()).contains(order.getString(R.string.adult)));
    }

    // ---- J30 in flight+hotel+tour mode (started by the FHT detail screen, here by its intent) ----

    @Test
    public void tourPackageFlightChangeListsEveryAirlineOfTheRoute() {
        // The request is built by hand with the fields that screen reads: cities, dates, one room
        // of 2 adults, and the current set, cache and package ids.
        ATFChangeRequest request = new ATFChangeRequest();
        request.setCityCodeFrom("BJS");
        request.setCityCodeTo("SIN");
        request.setDepartDate("2030-03-10");
        request.setReturnDate("2030-03-13");
        ATRoomDetail room = new ATRoomDetail();
        room.setAdult("2");
        List<ATRoomDetail> rooms = new ArrayList<>();
        rooms.add(room);
        request.setRoomDetails(rooms);
        request.setFlightSetID(2);
        request.setFlightCacheID(102);
        request.setPackageID(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ATFlightChangeActivity.class);
        // With isFromFH false the change screen runs in flight+hotel+tour mode.
        intent.putExtra("isFromFH", false);
        intent.putExtra("flightticket", request);
        // An empty tour list is enough for the screen to start in this mode.
        intent.putExtra("tours", new ArrayList<>());
        ATFlightChangeActivity change = AppTestSupport.launch(ATFlightChangeActivity.class, intent);
        ListView flights = (ListView) change.findViewById(R.id.lv_flight_list);

        // Sets 1 and 5 both show here, whereas package mode hides set 1 at first.
        assertTrue(AppTestSupport.waitFor(() -> flightRow(flights, 1) >= 0 && flightRow(flights, 5) >= 0, 30000));
        // The package id from the request reaches the backend in the call recorded under this
        // code.
        assertEquals(7, lastCall("60100005").getIntValue("packageID"));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void searchRefusesMissingOrWrongChildAgesAndEqualCities() {
        ATFlightHotelDataInputActivity input = openInput();
        // One child is added but no age is typed, so the search has to stop.
        click(input, R.id.iv_room_child_add);
        click(input, R.id.btn_flight_hotel_search);
        // getNextStartedActivity returns null, which proves no screen was started.
        assertNull(shadowOf(input).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.edt_child_age)).setText("15");
        click(input, R.id.btn_flight_hotel_search);
        assertNull(shadowOf(input).getNextStartedActivity());
        // Age 15 is refused with a toast that begins with the resource text; the text may go on
        // after it.
        assertTrue(toastText().startsWith(input.getString(R.string.at_fh_child_born_toast_tip)));

        // Picking the origin city as destination is refused, so the destination stays as it was.
        pickCity(input, R.id.tv_flight_to_place, "BJS", "Beijing");
        assertEquals("Singapore", text(input, R.id.tv_flight_to_place));
    }

    @Test
    public void routeWithoutPackagesShowsTheBackendsRefusal() {
        ATFlightHotelDataInputActivity input = openInput();
        pickCity(input, R.id.tv_flight_to_place, "BKK", "Bangkok");
        click(input, R.id.btn_flight_hotel_search);
        // The call count is taken before the detail screen loads, so the wait below sees this
        // test's own request and not one an earlier test left.
        int sent = BackendServer.state().calls("50100001").size();
        ATFlightHotelDetailActivity detail = AppTestSupport.follow(input, ATFlightHotelDetailActivity.class);
        // Waits allow 30 s: the first request of the JVM also loads the network stack.
        assertTrue(AppTestSupport.waitFor(() -> BackendServer.state().calls("50100001").size() > sent, 30000));
        // A waitFor whose condition is always false is just a 300 ms pause, which lets the refusal
        // response be handled before the checks.
        AppTestSupport.waitFor(() -> false, 300);
        assertEquals("BKK", lastCall("50100001").getString("cityCodeTo"));
        // With no package, the content stays hidden and the total is never filled.
        assertTrue(detail.findViewById(R.id.scrollView).getVisibility() != View.VISIBLE);
        assertTrue(text(detail, R.id.pricetotal).isEmpty());
    }

    @Test
    public void orderRefusesTravellersThatDoNotMatchTheParty() {
        // The default party of 2 adults needs two travellers; one is sent below.
        ATFlightHotelDetailActivity detail = openDetail();
        click(detail, R.id.book);
        ATFlightHotelOrderActivity order = AppTestSupport.follow(detail, ATFlightHotelOrderActivity.class);
        // The order count taken here proves later that no order was stored.
        int ordersBefore = BackendServer.state().orders.size();
        chooseTravellers(order, traveller("Lee", "Ann"));
        ((TextView) order.findViewById(R.id.at_tv_email)).setText("ann.lee@example.com");
        ((TextView) order.findViewById(R.id.at_tv_phone)).setText("13800138000");

        click(order, R.id.at_submit_button);
        // A fixed pause lets the submit handling finish before the toast is read.
        AppTestSupport.waitFor(() -> false, 300);

        assertEquals(order.getString(R.string.at_order_incorrect), toastText());
        // The count is unchanged, so the refusal happened before any order reached the backend.
        assertEquals(ordersBefore, BackendServer.state().orders.size());
    }

    // ---- helpers ----

    private static ATFlightHotelDataInputActivity openInput() {
        // As the home screen's "free walk" entry starts it: no extras.
        return AppTestSupport.launch(ATFlightHotelDataInputActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ATFlightHotelDataInputActivity.class));
    }

    /** The default search, through the input screen, to the loaded package detail. */
    private static ATFlightHotelDetailActivity openDetail() {
        // The search button is pressed with the defaults, since forgetSavedSearch cleared the
        // stored search.
        ATFlightHotelDataInputActivity input = openInput();
        click(input, R.id.btn_flight_hotel_search);
        ATFlightHotelDetailActivity detail = AppTestSupport.follow(input, ATFlightHotelDetailActivity.class);
        // A filled-in total is the sign that the package request came back and the screen was
        // drawn.
        assertTrue(AppTestSupport.waitFor(() -> !text(detail, R.id.pricetotal).isEmpty(), 30000));
        return detail;
    }

    /** Answers the city picker the way it answers: result 200 with the city under "selectCity". */
    private static void pickCity(Activity input, int field, String code, String name) {
        click(input, field);
        // Taking the picker intent checks the screen asked for the city list, and gives
        // receiveResult the intent it needs to answer.
        Intent picker = startedNamed(input, "activity.flight_hotel.ATFlightHotelOrFHTCityListActivity");
        ATCity city = new ATCity();
        city.setCityCode(code);
        city.setCityNormalChineseName(name);
        Intent result = new Intent();
        result.putExtra("selectCity", city);
        shadowOf(input).receiveResult(picker, 200, result);
        // idle runs the result handling queued on the main looper, so the field already shows the
        // new city when the call returns.
        idle();
    }

    /** Answers the traveller picker the way it answers: result 200 with "selectAirTravellerList". */
    private static void chooseTravellers(ATFlightHotelOrderActivity order, ATCommonTraveller... chosen) {
        AppTestSupport.tapWord(order.getWindow().getDecorView(), order.getString(R.string.fh_add_traveller));
        Intent picker = startedNamed(order, "activity.personal_center.ATTravellerActivity");
        List<ATCommonTraveller> list = new ArrayList<>();
        for (ATCommonTraveller t : chosen) {
            list.add(t);
        }
        Intent result = new Intent();
        // putExtra needs a Serializable, and the ArrayList built above is one.
        result.putExtra("selectAirTravellerList", (Serializable) list);
        shadowOf(order).receiveResult(picker, 200, result);
        idle();
    }

    /**
     * Fills the fields a traveller row holds and wraps them in ATCommonTraveller, the type the
     * picker returns.
     */
    private static ATCommonTraveller traveller(String lastName, String firstName) {
        ATTraveller traveller = new ATTraveller();
        traveller.setLastName(lastName);
        traveller.setFirstName(firstName);
        traveller.setSexCode("M");
        traveller.setDateOfBirth("1990-01-01");
        traveller.setCountryCode("CN");
        ATCommonTraveller common = new ATCommonTraveller();
        common.setTraveller(traveller);
        return common;
    }

    /** The intent a screen started last, checked to name a screen of another area (by name). */
    private static Intent startedNamed(Activity from, String screen) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one. An
        // earlier start left unchecked would be the one seen here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // The screen name is matched as the app package plus the given name, e.g.
        // "activity.pay.ATCommonPreparePayActivity".
        assertEquals("com.velvadex.velvadex." + screen, intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static ATFlightHotelTransmission<ATHTRoomData> transmission(Intent intent) {
        // The cast is unchecked because the generic type is not kept in the serialized extra.
        return (ATFlightHotelTransmission<ATHTRoomData>) intent.getSerializableExtra("at_flight_search_bean");
    }

    private static JSONObject lastCall(String code) {
        List<JSONObject> calls = BackendServer.state().calls(code);
        // Takes the last recorded call; with no calls, get(-1) throws IndexOutOfBoundsException.
        return calls.get(calls.size() - 1).getJSONObject("requestObject");
    }

    /**
     * Scans every stored order and keeps the one whose booking reference compares greatest as a
     * string; returns null when there are no orders.
     */
    private static JSONObject lastOrder() {
        JSONObject last = null;
        for (JSONObject o : BackendServer.state().orders.values()) {
            if (last == null || o.getString("bookingRefNo").compareTo(last.getString("bookingRefNo")) > 0) {
                last = o;
            }
        }
        return last;
    }

    /** The list row of the flight with that set id, or -1. */
    private static int flightRow(ListView list, int setId) {
        ListAdapter adapter = list.getAdapter();
        // A null adapter gives -1, which lets waits poll before the list has an adapter; rows
        // without outbound segments are skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ATFHFlightDetail && ((ATFHFlightDetail) item).getSetID() == setId
                    && ((ATFHFlightDetail) item).getSegmentsLeave() != null) {
                return i;
            }
        }
        return -1;
    }

    private static int lastFlightRow(ListView list, int setId) {
        int last = -1;
        // Unlike flightRow this one expects an adapter, so it is called only after a wait has seen
        // the list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ATFHFlightDetail && ((ATFHFlightDetail) item).getSetID() == setId
                    && ((ATFHFlightDetail) item).getSegmentsLeave() != null) {
                last = i;
            }
        }
        return last;
    }

    private static int lastAirlineRow(ListView list, String name) {
        int last = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item is cast to Airways, so this lookup suits only the airline list.
            if (name.equals(((Airways) list.getAdapter().getItem(i)).getChineseName())) {
                last = i;
            }
        }
        return last;
    }

    private static int airlineRow(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Airways) list.getAdapter().getItem(i)).getChineseName())) {
                return i;
            }
        }
        return -1;
    }

    private static int hotelRow(ListView list, String hotelId) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Hotel ids are compared as strings, e.g. "2002".
            if (item instanceof ATFlightHotelInfo && hotelId.equals(((ATFlightHotelInfo) item).getHotelID())) {
                return i;
            }
        }
        return -1;
    }

    /** The list's own adapter, without the footer a load-more list adds. */
    private static ListAdapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A ListView wraps its adapter in HeaderViewListAdapter once headers or footers are added;
        // the wrapped adapter counts only the data rows.
        return adapter instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Clicks a row the way its adapter wires it: the listener set on the row view. */
    private static void clickRow(ListView list, int row) {
        // A fresh row view is built with no convertView and clicked directly, which fires the
        // listener the adapter set on it instead of the ListView's item click.
        list.getAdapter().getView(row, null, list).performClick();
        idle();
    }

    private static void click(Activity activity, int id) {
        // idle after the click runs any work the click posted, so the next check sees its effect.
        activity.findViewById(id).performClick();
        idle();
    }

    /** The word that shares a picture's tap area (layout_room_add_item). */
    private static TextView wordBeside(Activity activity, int picture) {
        // The word is the first child of the icon's parent; this relies on that layout keeping it
        // first.
        return (TextView) ((android.view.ViewGroup) activity.findViewById(picture).getParent()).getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth first and adds each TextView's text plus a newline; a group holding
     * "07:00" and "CA1501" gives "07:00\nCA1501\n".
     */
    private static String textOf(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(textOf(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The text of the latest toast; the app's toasts carry their own view (tv_massage). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown; the text is read from the toast's own view by
        // tv_massage.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_massage)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI updates land before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
