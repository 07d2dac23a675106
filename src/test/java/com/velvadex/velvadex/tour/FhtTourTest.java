/*
 * Robolectric tests of the flight+hotel+tour list and detail screens against the in-process
 * backend. Each test builds the search intent that the list reads and waits for the list or detail
 * to load. It then acts through taps on shown words, dialogs, item clicks and hand-delivered
 * activity results. It checks both what the screens show and the request objects the backend
 * recorded under each call code. In the swap tests, the test launches each child screen's intent
 * itself and returns the child's result intent with receiveResult, because Robolectric records
 * started activities without running them. Detail totals are the flight price plus nights times
 * room price plus the tour price.
 */
package com.velvadex.velvadex.tour;

import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.started;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightChangeActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelHDetailActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelHListActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelOrderActivity;
import com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTDetailActivity;
import com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTTourListActivity;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.fht.ATTourInfoToOrder;
import com.velvadex.velvadex.model.fht.ATTourPackage;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelInfo;
import com.velvadex.velvadex.model.flight_hotel.ATFlightHotelRoom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Flight+hotel+tour J36-J37, from the list's own intent as the flight+hotel search sends it
 * (three nights, one adult).
 */
@RunWith(RobolectricTestRunner.class)
public class FhtTourTest {

    @Before
    public void setUp() {
        // Every screen here calls the backend as it loads, so the backend must be running before
        // any launch.
        startBackend();
    }

    /**
     * Builds the list screen's extras: a search between the two given cities, leaving in ten days
     * and returning three days later, for one adult in one room with no children.
     */
    private static Intent search(String fromName, String from, String toName, String to) {
        // One day in milliseconds; start is now plus 10 days and the return is start plus 3 days,
        // which makes a three-night stay.
        long day = 86400000L;
        long start = System.currentTimeMillis() + 10 * day;
        List<ATHTRoomData> rooms = new ArrayList<>();
        // One room holding one adult and no children, matching numOfAdult "1" and numOfChild "0"
        // in the bean.
        rooms.add(new ATHTRoomData(1, 0, new ArrayList<>(), false));
        ATFlightHotelTransmission<ATHTRoomData> bean = new ATFlightHotelTransmission.Builder<ATHTRoomData>()
                .cityNameFromFHT(fromName).startCityCodeFHT(from).cityNameToFHT(toName).endCityCodeFHT(to)
                .startTimeFHT(String.valueOf(start)).returnTimeFHT(String.valueOf(start + 3 * day))
                .numOfAdult("1").numOfChild("0").roomInfo(rooms).build();
        // roomInfos describes the same single room again as an ATRoomDetail with empty child
        // lists.
        ATRoomDetail room = new ATRoomDetail();
        room.setAdult("1");
        room.setChildWithBed(new ArrayList<>());
        room.setChildWithoutBed(new ArrayList<>());
        List<ATRoomDetail> roomInfos = new ArrayList<>();
        roomInfos.add(room);
        // The cast selects putExtra's Serializable overload for the List; the ArrayList behind it
        // is serializable.
        return new Intent().putExtra("at_flight_search_bean", bean).putExtra("roomInfos", (Serializable) roomInfos);
    }

    /**
     * Launches the list and waits for more than one row, because the first row is the
     * recommended-cities row and packages come after it.
     */
    private static ATFHTTourListActivity list(Intent search) {
        ATFHTTourListActivity list = launch(ATFHTTourListActivity.class, search);
        ListView listView = (ListView) list.findViewById(R.id.af_flights_list);
        assertTrue(waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 1, 10000));
        return list;
    }

    @Test
    public void j36_listShowsTheDestinationsPackages() {
        ATFHTTourListActivity list = list(search("Shanghai", "SHA", "Bangkok", "BKK"));
        // The most recent 60100002 call is the list's load; its request must name the searched
        // cities.
        List<JSONObject> calls = BackendServer.state().calls("60100002");
        JSONObject request = calls.get(calls.size() - 1).getJSONObject("requestObject");
        assertEquals("BKK", request.getString("destCityCode"));
        assertEquals("SHA", request.getString("departCityCode"));
        // Three Bangkok packages under the row of recommended cities (the load-more footer not counted).
        ListView listView = (ListView) list.findViewById(R.id.af_flights_list);
        // Four rows: the cities row plus three packages.
        assertEquals(4, listView.getAdapter().getCount() - listView.getFooterViewsCount());
        android.view.View city = ((android.view.ViewGroup) listView.getChildAt(0).findViewById(R.id.rv_destination)).getChildAt(0);
        // Each city chip must be at least 48 dp tall, converted to pixels with the display
        // density; at density 2.0 that is 96 px.
        assertTrue(city.getHeight() >= 48 * list.getResources().getDisplayMetrics().density);

        // The "Sort" the list shows opens the sort choices; "cheapest first" reloads sorted.
        AppTestSupport.tapWord(list.getWindow().getDecorView(), list.getString(R.string.sort));
        // The call count is taken before the choice is tapped, so waitFor can tell the reload from
        // the first load.
        int sent = calls.size();
        AppTestSupport.tapWord(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Price low to high");
        assertTrue(waitFor(() -> BackendServer.state().calls("60100002").size() > sent, 10000));
        calls = BackendServer.state().calls("60100002");
        // The reload's request carries sortType 1 for the chosen sort.
        assertEquals(1, calls.get(calls.size() - 1).getJSONObject("requestObject").getIntValue("sortType"));

        // The filter offers the themes of Bangkok's tours; Nature keeps only the floating market.
        AppTestSupport.tapWord(list.getWindow().getDecorView(), list.getString(R.string.af_filter));
        android.view.View filter = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.tapWord(filter, "Nature");
        AppTestSupport.tapWord(filter, list.getString(R.string.confirm));
        // Two rows remain: the cities row and the single package with that theme.
        assertTrue(waitFor(() -> listView.getAdapter().getCount() - listView.getFooterViewsCount() == 2, 10000));

        // With two categories, a value of the second one is chosen under its own type, alone.
        List<com.velvadex.velvadex.model.fht.FlightFilter> two = new java.util.ArrayList<>();
        // Builds two categories, types "1" and "2", each with values A and B. This gives texts
        // "Kind 1A" to "Kind 2B" and values "1A" to "2B".
        for (String type : new String[]{"1", "2"}) {
            com.velvadex.velvadex.model.fht.FlightFilter category = new com.velvadex.velvadex.model.fht.FlightFilter();
            category.setFilterType(type);
            category.setTitle("Kind " + type);
            List<com.velvadex.velvadex.model.fht.FlightFilterItem> values = new java.util.ArrayList<>();
            for (String value : new String[]{"A", "B"}) {
                com.velvadex.velvadex.model.fht.FlightFilterItem item = new com.velvadex.velvadex.model.fht.FlightFilterItem();
                item.setFilterText("Kind " + type + value);
                item.setFilterValue(type + value);
                values.add(item);
            }
            category.setItem(values);
            two.add(category);
        }
        java.util.Map<String, String> chosen = new java.util.HashMap<>();
        // The dialog is built directly from these categories; its callback merges the chosen
        // type-to-value map into chosen.
        new com.velvadex.velvadex.widget.filter.FlightFilterDialog(list, two, null)
                .show(1.0f, android.view.Gravity.BOTTOM, R.style.at_fht_pop_anim, chosen::putAll);
        android.view.View kinds = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Tapping "Kind 2" first switches to the second category, so its value "2B" can be tapped.
        AppTestSupport.tapWord(kinds, "Kind 2");
        AppTestSupport.tapWord(kinds, "Kind 2B");
        AppTestSupport.tapWord(kinds, list.getString(R.string.confirm));
        // The map must hold only type "2" mapped to "2B", with no entry for category 1.
        assertEquals(java.util.Collections.singletonMap("2", "2B"), chosen);
    }

    /** J37 from the list of a Beijing to Singapore search: the Night Safari package. */
    private static ATFHTDetailActivity detail() {
        // Opens the package through the list's openTourDetail with only its ID and name set. It
        // then waits for both the 60100009 call and a non-empty total, so callers see a priced
        // detail.
        ATFHTTourListActivity list = list(search("Beijing", "BJS", "Singapore", "SIN"));
        ATTourPackage tour = new ATTourPackage();
        tour.setPackageID(3201);
        tour.setPackageName("Singapore Night Safari");
        list.openTourDetail(tour);
        ATFHTDetailActivity detail = follow(list, ATFHTDetailActivity.class);
        assertTrue(waitFor(() -> !BackendServer.state().calls("60100009").isEmpty() && text(detail, R.id.total_price).length() > 0, 10000));
        return detail;
    }

    @Test
    public void j37_detailShowsFlightHotelToursAndTotal() {
        ATFHTDetailActivity detail = detail();
        List<JSONObject> calls = BackendServer.state().calls("60100004");
        // The detail request asks for the same package ID that was opened.
        assertEquals(3201, calls.get(calls.size() - 1).getJSONObject("requestObject").getIntValue("packageID"));
        assertEquals("Air China", ((TextView) detail.findViewById(R.id.depature_ll).findViewById(R.id.tv_airline)).getText().toString());
        // The outbound leg departs at 07:00 and lands at 16:55.
        assertEquals("07:00", ((TextView) detail.findViewById(R.id.depature_ll).findViewById(R.id.date_single)).getText().toString());
        assertEquals("16:55", ((TextView) detail.findViewById(R.id.depature_ll).findViewById(R.id.tv_arrival_time)).getText().toString());
        assertTrue(text(detail, R.id.tv_hotel_locale_name).startsWith("Chinatown Inn"));
        // A single tour row: the package's one tour.
        assertEquals(1, ((ListView) detail.findViewById(R.id.tour_listView)).getAdapter().getCount());
        // Cheapest flight 2200 + 3 nights at 300 + the safari 459, for one adult.
        assertTrue(text(detail, R.id.total_price).contains("3559"));
    }

    @Test
    public void j37_flightSwapSortsFiltersAndRepricesThePackage() {
        ATFHTDetailActivity detail = detail();
        detail.findViewById(R.id.change_flight).performClick();
        // started returns the intent that the detail started; the test launches it by hand.
        Intent changeIntent = started(detail, ATFlightChangeActivity.class);
        ATFlightChangeActivity change = launch(ATFlightChangeActivity.class, changeIntent);
        ListView flights = (ListView) change.findViewById(R.id.lv_flight_list);
        // flightRow returns -1 until set 5 is listed, so this wait covers the list's load.
        assertTrue(waitFor(() -> flightRow(flights, 5) >= 0, 10000));
        // Cheapest first: set 5 (2500) above set 1 (2600).
        assertTrue(flightRow(flights, 5) < flightRow(flights, 1));

        // The sorts the backend offers: leaving earliest puts set 1 (08:30) above set 5 (10:00).
        android.view.View screen = change.getWindow().getDecorView();
        AppTestSupport.tapWord(screen, change.getString(R.string.FlightHotel_Sort));
        android.view.View sort = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.tapWord(sort, "Earliest departure");
        AppTestSupport.tapWord(sort, change.getString(R.string.fh_apply));
        // The wait needs set 1 to be present and above set 5, so an empty or still-loading list
        // does not pass.
        assertTrue(waitFor(() -> flightRow(flights, 1) >= 0 && flightRow(flights, 1) < flightRow(flights, 5), 10000));

        // Its filters: leaving before noon drops set 3 (13:00).
        AppTestSupport.tapWord(screen, change.getString(R.string.FlightHotel_WifiError_Retry));
        android.view.View filter = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.tapWord(filter, "Before 12:00");
        AppTestSupport.tapWord(filter, change.getString(R.string.fh_apply));
        // Set 3 must be gone while set 5 is still listed, so an emptied list does not pass.
        assertTrue(waitFor(() -> flightRow(flights, 3) < 0 && flightRow(flights, 5) >= 0, 10000));
        // Clicking a freshly built view of set 5's row sets the change screen's result.
        flights.getAdapter().getView(flightRow(flights, 5), null, flights).performClick();
        // The change screen's result intent is handed to the detail with result code 101, and the
        // detail then re-prices the package.
        shadowOf(detail).receiveResult(changeIntent, 101, shadowOf(change).getResultIntent());
        // Air China set 5 at 2500 instead of 2200.
        assertTrue(waitFor(() -> text(detail, R.id.total_price).contains("3859"), 10000));
        List<JSONObject> calls = BackendServer.state().calls("60100006");
        // The re-pricing request names flight set 5.
        assertEquals(5, calls.get(calls.size() - 1).getJSONObject("requestObject").getIntValue("flightSetID"));
    }

    @Test
    public void j37_hotelSwapSortsFiltersAndKeepsTheTourInTheTotal() {
        ATFHTDetailActivity detail = detail();
        detail.findViewById(R.id.change_hotel).performClick();
        Intent listIntent = started(detail, ATFlightHotelHListActivity.class);
        ATFlightHotelHListActivity list = launch(ATFlightHotelHListActivity.class, listIntent);
        ListView hotels = (ListView) list.findViewById(R.id.list_hotel);
        // hotelRow returns -1 until hotel 2002 is listed, so this wait covers the list's load.
        assertTrue(waitFor(() -> hotelRow(hotels, "2002") >= 0, 10000));
        // Stars high to low first: the Marina Bay (5) above the Orchard (4).
        assertTrue(hotelRow(hotels, "2001") < hotelRow(hotels, "2002"));

        // The sorts and star classes the backend offers: cheapest first, then 4 stars only.
        android.view.View screen = list.getWindow().getDecorView();
        AppTestSupport.tapWord(screen, list.getString(R.string.af_sort_list_one));
        AppTestSupport.tapWord(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Price: low to high");
        // After the sort, hotel 2002 must be listed and sit above 2001.
        assertTrue(waitFor(() -> hotelRow(hotels, "2002") >= 0 && hotelRow(hotels, "2002") < hotelRow(hotels, "2001"), 10000));
        AppTestSupport.tapWord(screen, list.getString(R.string.hotel_filter_stars));
        android.view.View stars = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.tapWord(stars, "4 stars");
        // The first cell of the star grid is "All", which must be cleared once a single class is
        // picked.
        android.widget.GridView starCells = (android.widget.GridView) stars.findViewById(R.id.gvStar);
        TextView all = (TextView) starCells.getChildAt(0).findViewById(R.id.tv_label);
        assertEquals("All", all.getText().toString());
        assertFalse(all.isSelected());
        AppTestSupport.tapWord(stars, list.getString(R.string.fh_apply));
        // After applying, hotel 2001 must be gone while 2002 is still listed.
        assertTrue(waitFor(() -> hotelRow(hotels, "2001") < 0 && hotelRow(hotels, "2002") >= 0, 10000));
        int row = hotelRow(hotels, "2002");
        // Clicks a freshly built view of the row, passing the row index as both position and ID.
        hotels.performItemClick(hotels.getAdapter().getView(row, null, hotels), row, row);
        // Idles the main looper so the click's work, including the start of the hotel detail, runs
        // before started() checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent hotelIntent = started(list, ATFlightHotelHDetailActivity.class);
        ATFlightHotelHDetailActivity hotel = launch(ATFlightHotelHDetailActivity.class, hotelIntent);
        ListView rooms = (ListView) hotel.findViewById(R.id.el_hotel_tour_h_search_list);
        // At least two room rows must load; the second row, at position 1, is the one picked.
        assertTrue(waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() >= 2, 10000));
        rooms.performItemClick(rooms.getAdapter().getView(1, null, rooms), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Results go back one step at a time, both with code 300: the hotel detail's result to the
        // hotel list, then the list's result to the package detail.
        shadowOf(list).receiveResult(hotelIntent, 300, shadowOf(hotel).getResultIntent());
        shadowOf(detail).receiveResult(listIntent, 300, shadowOf(list).getResultIntent());
        // The package detail now shows the chosen hotel, and its total keeps the tour price.
        assertTrue(text(detail, R.id.tv_hotel_locale_name).startsWith("Orchard Garden Hotel"));
        // Flight 2200 + 3 nights of the Deluxe Twin at 650 + the safari 459.
        assertTrue(text(detail, R.id.total_price).contains("4609"));
    }

    /** The tour's date opens the date picker; another date confirmed prices the package for it. */
    @Test
    public void j37_pickedTourDateRepricesThePackage() {
        ATFHTDetailActivity detail = detail();
        ListView tours = (ListView) detail.findViewById(R.id.tour_listView);
        android.view.View row = tours.getAdapter().getView(0, null, tours);
        // The date text before any pick, kept for the comparison at the end.
        String shown = ((TextView) row.findViewById(R.id.tv_)).getText().toString();
        row.findViewById(R.id.tv_).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView days = (GridView) dialog.findViewById(R.id.city_grid);
        // The first day the grid offers; it must become the request's travelDate.
        String other = (String) days.getAdapter().getItem(0);
        // Clicks go to each cell's tv_date view, built fresh from the adapter.
        days.getAdapter().getView(0, null, days).findViewById(R.id.tv_date).performClick();
        GridView sessions = (GridView) dialog.findViewById(R.id.type_grid);
        // The first session of the picked day is also chosen before confirming.
        sessions.getAdapter().getView(0, null, sessions).findViewById(R.id.tv_date).performClick();
        // The count of pricing calls before confirming, so the wait below can detect the new call.
        int sent = BackendServer.state().calls("60100009").size();
        dialog.findViewById(R.id.action_confirm).performClick();

        assertTrue(waitFor(() -> BackendServer.state().calls("60100009").size() > sent, 10000));
        List<JSONObject> calls = BackendServer.state().calls("60100009");
        assertEquals(other, calls.get(calls.size() - 1).getJSONObject("requestObject")
                .getJSONArray("tours").getJSONObject(0).getString("travelDate"));
        // The row is rebuilt from the adapter to read the new date text, which must differ from
        // the text shown before.
        assertTrue(!shown.equals(((TextView) tours.getAdapter().getView(0, null, tours).findViewById(R.id.tv_)).getText().toString()));
    }

    /**
     * Returns the position of the hotel with this ID, or -1 when no adapter is set or the hotel is
     * absent; items of other types are skipped.
     */
    private static int hotelRow(ListView list, String hotelId) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ATFlightHotelInfo && hotelId.equals(((ATFlightHotelInfo) item).getHotelID())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void j37_bookingHandsOverThePackageToTheOrderScreen() {
        ATFHTDetailActivity detail = detail();
        detail.findViewById(R.id.book).performClick();
        // The booking starts the order screen, whose extras carry the package ID, the chosen room
        // and the tours.
        Intent order = started(detail, ATFlightHotelOrderActivity.class);
        assertEquals(3201, order.getIntExtra("packageID", 0));
        assertEquals(5, ((ATFlightHotelRoom) order.getSerializableExtra("selectRoomInfo")).getRoomID());
        // Unchecked cast: the serializable extra is read back as a list of ATTourInfoToOrder.
        List<ATTourInfoToOrder> tours = (List<ATTourInfoToOrder>) order.getSerializableExtra("orderTours");
        assertEquals(32011, tours.get(0).getTourID());
    }

    /**
     * Returns the first row whose item is the given flight set and has outbound segments, or -1.
     * Rows of that set with no leave segments, and items of other types, are skipped.
     */
    private static int flightRow(ListView list, int setId) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ATFHFlightDetail && ((ATFHFlightDetail) item).getSetID() == setId
                    && ((ATFHFlightDetail) item).getSegmentsLeave() != null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads a TextView's text by ID; a missing view throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
