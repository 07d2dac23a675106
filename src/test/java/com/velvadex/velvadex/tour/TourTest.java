/*
 * Robolectric tests drive the tour screens against a backend started before each test, by way of
 * AppTestSupport's startBackend. The helpers chain home() to cityList() to detail() to booking(),
 * and each step waits for its screen's data before handing the activity on. Assertions read what
 * the backend recorded in BackendServer.state(): its per-code call lists and its stored orders.
 * The main looper is idled before confirming and after each test, so ButterKnife's click debounce
 * does not swallow the next click.
 */
package com.velvadex.velvadex.tour;

import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.started;
import static com.velvadex.velvadex.AppTestSupport.tapWord;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.pay.ATCommonPreparePayActivity;
import com.velvadex.velvadex.activity.tour.ATPickUpListActivity;
import com.velvadex.velvadex.activity.tour.ATTourActivity;
import com.velvadex.velvadex.activity.tour.ATTourBookingActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.activity.tour.ATTourListActivity;
import com.velvadex.velvadex.model.ATPlayerRecommend;
import com.velvadex.velvadex.model.tour.ATPickupInfos;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Tours J38-J42: attractions home, city list, detail, booking and pick-up, on data/tours.json. */
@RunWith(RobolectricTestRunner.class)
public class TourTest {

    @Before
    public void setUp() {
        // Runs before every test, so each launch below has the tour data to load.
        startBackend();
    }

    /** Lets ButterKnife's debounce re-enable clicks before the looper is reset for the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names of a list's items (after its headers), read through the item type. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            Object item = adapter.getItem(i);
            names.add(item instanceof ATPlayerRecommend ? ((ATPlayerRecommend) item).getProductName()
                    : ((ATTourList) item).getPackageName());
        }
        return names;
    }

    /**
     * Returns 0 while no adapter is set, so waitFor conditions can poll before the data arrives.
     */
    private static int count(AdapterView<?> view) {
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    private static ATTourActivity home() {
        ATTourActivity home = launch(ATTourActivity.class, new Intent());
        ListView tours = (ListView) home.findViewById(R.id.list_tour);
        // The grid is checked for null before count() dereferences it, and both the city grid and
        // the hot tour list must be non-empty before the home screen is handed back.
        assertTrue(waitFor(() -> home.findViewById(R.id.grid_city) != null
                && count((GridView) home.findViewById(R.id.grid_city)) > 0 && names(tours).size() > 0, 10000));
        return home;
    }

    /** Taps the hot city named in the grid and opens its tour list. */
    private static ATTourListActivity cityList(ATTourActivity home, String cityName) {
        // The city is found by its displayed text, not by grid position.
        AppTestSupport.tapWord(home.getWindow().getDecorView(), cityName);
        ATTourListActivity list = follow(home, ATTourListActivity.class);
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // Each city list must show at least one tour within the wait, or the assertion fails.
        assertTrue(waitFor(() -> names(listView).size() > 0, 10000));
        return list;
    }

    private static ATTourDetailActivity detail(ATTourListActivity list, String packageName) {
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // The index comes from names(), which skips headers, and the same number is passed as both
        // position and id.
        int position = names(listView).indexOf(packageName);
        listView.performItemClick(null, position, position);
        ATTourDetailActivity detail = follow(list, ATTourDetailActivity.class);
        TextView name = (TextView) detail.findViewById(R.id.detail_name);
        // Waiting for the detail's name to match the chosen package shows that the detail loaded
        // that package.
        assertTrue(waitFor(() -> packageName.equals(name.getText().toString()), 10000));
        return detail;
    }

    /** Home -> Bangkok -> Grand Palace tour -> adult price row -> booking, prices loaded. */
    private static ATTourBookingActivity booking() {
        // The first row of the detail's package list is the one ordered. j40 shows this row priced
        // at 399.
        ATTourDetailActivity detail = detail(cityList(home(), "Bangkok"), "Bangkok Grand Palace tour");
        LinearLayout rows = (LinearLayout) detail.findViewById(R.id.packageListLinearLayout);
        rows.getChildAt(0).findViewById(R.id.orderButton).performClick();
        ATTourBookingActivity booking = follow(detail, ATTourBookingActivity.class);
        // Both a recorded "20100006" call and the 399 adult price must be present before any
        // booking test proceeds.
        assertTrue(waitFor(() -> !BackendServer.state().calls("20100006").isEmpty()
                && ((TextView) booking.findViewById(R.id.adultPrice)).getText().toString().contains("399"), 10000));
        return booking;
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void j38_homeShowsHotCitiesAndHotTours() {
        ATTourActivity home = home();
        GridView grid = (GridView) home.findViewById(R.id.grid_city);
        List<String> cities = new ArrayList<>();
        for (int i = 0; i < count(grid); i++) {
            // The adapter's items are read as ATTourCity to get each city name.
            cities.add(((ATTourCity) grid.getAdapter().getItem(i)).getCityName());
        }
        // The order is exactly as the adapter holds it: three cities.
        assertEquals("[Singapore, Bangkok, Tokyo]", cities.toString());
        assertEquals("[Bangkok Grand Palace tour, Chao Phraya dinner cruise, Singapore Night Safari]",
                names((ListView) home.findViewById(R.id.list_tour)).toString());
        for (String city : cities) {
            // cityList asserts a non-empty list for each city, so an empty city fails here.
            cityList(home, city); // each hot city opens a list with tours
        }
    }

    @Test
    public void j39_cityListSortsByPrice() {
        ATTourListActivity list = cityList(home(), "Bangkok");
        ListView listView = (ListView) list.findViewById(R.id.listView);
        assertEquals("[Bangkok Grand Palace tour, Floating market morning, Chao Phraya dinner cruise]",
                names(listView).toString());
        // Uses the most recent "20100002" call, the one made when the Bangkok list opened.
        List<JSONObject> calls = BackendServer.state().calls("20100002");
        assertEquals("BKK", calls.get(calls.size() - 1).getJSONObject("requestObject").getString("destCityCode"));
        list.findViewById(R.id.imageViewLabelPrice).performClick();
        // The re-sort is awaited rather than read right away.
        assertTrue(waitFor(() -> names(listView).toString().equals(
                "[Chao Phraya dinner cruise, Bangkok Grand Palace tour, Floating market morning]"), 10000));
    }

    @Test
    public void j40_detailShowsPackagePrices() {
        ATTourDetailActivity detail = detail(cityList(home(), "Bangkok"), "Bangkok Grand Palace tour");
        LinearLayout rows = (LinearLayout) detail.findViewById(R.id.packageListLinearLayout);
        // Grand Palace has two package rows. Their prices are checked with endsWith, so any prefix
        // on the price text is ignored.
        assertEquals(2, rows.getChildCount());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.priceTextView)).getText().toString().endsWith("399"));
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.priceTextView)).getText().toString().endsWith("199"));
    }

    /** Fills traveller and contact (contact surname as given), picks Riverside Hotel, confirms; the stored order. */
    private static JSONObject confirm(ATTourBookingActivity booking, String contact) {
        type(booking, R.id.editText_surname, "Lee");
        type(booking, R.id.editText_name, "Anna");
        type(booking, R.id.editText_contact_surname, contact);
        type(booking, R.id.editText_contact_name, "Mei");
        type(booking, R.id.editText_contact_phone, "81234567");
        type(booking, R.id.editText_contact_email, "anna@example.com");
        ATPickupInfos point = new ATPickupInfos();
        point.setPickupID(31012);
        point.setPickupPoint("Riverside Hotel");
        // Without this idle, the hotel-row click can be dropped by the debounce.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife drops a click until the looper idles
        booking.findViewById(R.id.layout_select_hotel).performClick();
        Intent toPickUp = started(booking, ATPickUpListActivity.class);
        shadowOf(booking).receiveResult(toPickUp, 200, new Intent().putExtra("pickup_point", point));
        // Lets the delivered result be applied before confirm is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        booking.findViewById(R.id.button_confirm).performClick();
        // Both a "20100007" call and a started activity must appear. The started activity must be
        // the payment screen and must carry a "flag" extra.
        assertTrue(waitFor(() -> !BackendServer.state().calls("20100007").isEmpty()
                && shadowOf(booking).peekNextStartedActivity() != null, 10000));
        Intent pay = started(booking, ATCommonPreparePayActivity.class);
        assertNotNull(pay.getSerializableExtra("flag"));
        JSONObject order = null;
        for (JSONObject o : BackendServer.state().orders.values()) {
            // An order without contactDetails compares the contact to null, which never matches.
            // If several orders match, the last one iterated wins.
            if ("TOUR".equals(o.getString("type")) && contact.equals(
                    o.getJSONObject("contactDetails") == null ? null : o.getJSONObject("contactDetails").getString("lastName"))) {
                order = o;
            }
        }
        assertNotNull(order);
        return order;
    }

    @Test
    public void j41_bookingStoresOrderAndGoesToPayment() {
        ATTourBookingActivity booking = booking();
        View screen = booking.getWindow().getDecorView();
        ImageView fewer = (ImageView) booking.findViewById(R.id.imgReduce);
        // The current drawable frame is captured so that an identity check after tapping "Fewer"
        // shows the minus button changed state.
        Drawable shown = fewer.getDrawable().getCurrent();
        AppTestSupport.tapWord(screen, "Fewer");
        // After "Fewer" the count reads 0, and the "More" tap below raises it back to the single
        // adult the order records.
        assertEquals("0", ((TextView) booking.findViewById(R.id.textView_ticket_num)).getText().toString());
        assertNotSame(shown, fewer.getDrawable().getCurrent()); // at 0 the minus looks off
        AppTestSupport.tapWord(screen, "More");
        AppTestSupport.tapWord(screen, "Afternoon");
        JSONObject order = confirm(booking, "Chan");
        // Choosing "Afternoon" is expected to store tourSession 1 on the first tour.
        assertEquals(1, order.getJSONArray("tours").getJSONObject(0).getIntValue("tourSession"));
        assertEquals("3101", order.getString("packageID"));
        assertEquals(1, order.getIntValue("adult"));
        assertEquals("Riverside Hotel", order.getJSONObject("pickupPoint").getString("pickupPoint"));
        // packageID 3101 and tourID 31011 come from the ordered Grand Palace package. The pick-up
        // id 31012 is separate and comes from confirm().
        assertEquals(31011, order.getJSONArray("tours").getJSONObject(0).getIntValue("tourID"));
        assertNotNull(order.getJSONArray("tours").getJSONObject(0).getString("travelDate"));
        assertEquals("Lee", order.getJSONArray("travelers").getJSONObject(0).getString("lastName"));
        assertEquals("Anna", order.getJSONArray("travelers").getJSONObject(0).getString("firstName"));
        assertFalse(order.getBooleanValue("paid"));
    }

    /** J41: on an adult booking, "add" opens the ticket dialog; adding child tickets books adult and child together. */
    @Test
    public void j41_adultBookingAddsChildTickets() {
        ATTourBookingActivity booking = booking();
        // The add row opens the latest dialog. Tapping firstImage and then packageCancel adds one
        // child ticket, which shows the children section with one age row.
        booking.findViewById(R.id.linearLayout_add_combo).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.firstImage).performClick();
        dialog.findViewById(R.id.packageCancel).performClick(); // the dialog's OK
        assertEquals(View.VISIBLE, booking.findViewById(R.id.linearLayout_children_combo).getVisibility());
        LinearLayout ages = (LinearLayout) booking.findViewById(R.id.linearLayout_child_comboDetail);
        assertEquals(1, ages.getChildCount());
        ((EditText) ages.getChildAt(0).findViewById(R.id.editText_age)).setText("5");
        JSONObject order = confirm(booking, "Ng");
        assertEquals(1, order.getIntValue("adult"));
        assertEquals("[5]", order.getJSONArray("child").toString());
        // 598 is the 399 and 199 row prices from j40 added together: one adult and one child.
        assertEquals(399 + 199, order.getIntValue("totalPrice"));
    }

    @Test
    public void j42_pickUpListFiltersByText() {
        ATTourBookingActivity booking = booking();
        booking.findViewById(R.id.layout_select_hotel).performClick();
        ATPickUpListActivity pickUp = follow(booking, ATPickUpListActivity.class);
        ListView all = (ListView) pickUp.findViewById(R.id.lv_pick_up_history);
        // The unfiltered history list must hold all three pick-up points.
        assertTrue(waitFor(() -> count(all) == 3, 10000));
        type(pickUp, R.id.et_pick_up_search, "River");
        ListView found = (ListView) pickUp.findViewById(R.id.lv_search_result_history);
        // Typing "River" fills a separate result list with one match.
        assertTrue(waitFor(() -> count(found) == 1, 5000));
        // Idling lays out the result row, so its height is real before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // A finger-size row (48dp), taken at its word.
        assertTrue(found.getChildAt(0).getHeight() >= 48 * pickUp.getResources().getDisplayMetrics().density);
        tapWord(found, "Riverside Hotel");
        // Tapping the row finishes with code 200 and the same point, id 31012, that confirm()
        // fakes.
        assertEquals(200, shadowOf(pickUp).getResultCode());
        ATPickupInfos picked = (ATPickupInfos) shadowOf(pickUp).getResultIntent().getSerializableExtra("pickup_point");
        assertEquals("Riverside Hotel", picked.getPickupPoint());
        assertEquals(31012, picked.getPickupID());
    }

    /** J42: a pick-up list closed before its points come leaves them unshown. */
    @Test
    public void j42_pickUpListClosedBeforeItsAnswerTakesNoPoints() {
        ATTourBookingActivity booking = booking();
        booking.findViewById(R.id.layout_select_hotel).performClick();
        // Backend replies are held in a queue from here on. The finally block releases them so
        // later tests get answers again.
        java.util.Queue<Runnable> replies = AppTestSupport.holdReplies();
        try {
            org.robolectric.android.controller.ActivityController<ATPickUpListActivity> controller =
                    org.robolectric.Robolectric.buildActivity(ATPickUpListActivity.class, started(booking, ATPickUpListActivity.class)).setup();
            ListView all = (ListView) controller.get().findViewById(R.id.lv_pick_up_history);
            tapWord(controller.get().getWindow().getDecorView(), "Cancel");
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();
            // runHeld delivers the held replies and reports whether an adapter appeared within
            // 2000. It must not appear after destroy.
            assertFalse(AppTestSupport.runHeld(replies, () -> all.getAdapter() != null, 2000));
        } finally {
            AppTestSupport.releaseReplies();
        }
    }

    @Test
    public void rules_pickUpIsRequiredAndAdultOnlyHasOnePrice() {
        ATTourBookingActivity booking = booking();
        type(booking, R.id.editText_surname, "Lee");
        type(booking, R.id.editText_name, "Anna");
        type(booking, R.id.editText_contact_surname, "Chan");
        type(booking, R.id.editText_contact_name, "Mei");
        type(booking, R.id.editText_contact_phone, "81234567");
        type(booking, R.id.editText_contact_email, "anna@example.com");
        // Counts are taken first so that only calls made by this confirm tap are compared.
        int prices = BackendServer.state().calls("20100006").size();
        int orders = BackendServer.state().calls("20100007").size();
        booking.findViewById(R.id.button_confirm).performClick();
        // The condition never holds, so this only lets any asynchronous request run for 300 before
        // the counts are read again.
        waitFor(() -> false, 300);
        // Grand Palace needs a pick-up point: without one nothing is priced or ordered.
        assertEquals(prices, BackendServer.state().calls("20100006").size());
        assertEquals(orders, BackendServer.state().calls("20100007").size());

        // A second trip from home, to the dinner cruise, checks that this package has a single
        // price row.
        ATTourDetailActivity cruise = detail(cityList(home(), "Bangkok"), "Chao Phraya dinner cruise");
        LinearLayout rows = (LinearLayout) cruise.findViewById(R.id.packageListLinearLayout);
        assertEquals(1, rows.getChildCount());
    }
}
