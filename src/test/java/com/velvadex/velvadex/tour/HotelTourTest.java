/*
 * Walks the hotel+tour journey under Robolectric against the in-process backend: home screen, city
 * list, product detail, stay input, hotel selector, hotel detail and order form. Each helper calls
 * the one before it, taps a fixed row or button and follows the activity that was started. This
 * way every test begins at the screen it checks, after the earlier screens have loaded. names
 * turns any of the four kinds of list item into display names, so tests can compare lists as
 * strings alongside the backend's recorded requests and stored orders.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelAttractionDataInputActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelSelectorActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourHDetailActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourListActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourOrderWriteActivity;
import com.velvadex.velvadex.activity.pay.ATCommonPreparePayActivity;
import com.velvadex.velvadex.model.ATPlayerRecommend;
import com.velvadex.velvadex.model.hotel_tour.ATHotels;
import com.velvadex.velvadex.model.hotel_tour.ATRoom;
import com.velvadex.velvadex.model.tour.ATTourCity;
import com.velvadex.velvadex.model.tour.ATTourDetail;
import com.velvadex.velvadex.model.tour.ATTourList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Hotel+tour J43-J49 on data/hoteltours.json: home, list, detail, stay input, hotels, rooms, order. */
@RunWith(RobolectricTestRunner.class)
public class HotelTourTest {

    @Before
    public void setUp() {
        // Starts the backend before every test.
        startBackend();
    }

    /** Lets ButterKnife's debounce re-enable clicks before the looper is reset for the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns 0 while there is no adapter, so waits can poll before the view has one.
     */
    private static int count(AdapterView<?> view) {
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    /**
     * Only rows between the headers and the footers are read. Any item that is not a
     * recommendation, tour or hotel is cast to ATRoom, so other item types throw.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ATPlayerRecommend) {
                names.add(((ATPlayerRecommend) item).getProductName());
            } else if (item instanceof ATTourList) {
                names.add(((ATTourList) item).getPackageName());
            } else if (item instanceof ATHotels) {
                names.add(((ATHotels) item).getHotelName());
            } else {
                names.add(((ATRoom) item).getRoomName());
            }
        }
        return names;
    }

    /**
     * Sets the text directly; the cast assumes the id is an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A finger's tap at the middle of view, as its screen gets it. */
    private static void tap(View view) {
        // The tap point is the view's window position plus half its size; a 40×20 view at (100,
        // 200) is tapped at (120, 210).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // The touch is sent to the root view so the view tree routes it as it would a real finger;
        // UP follows DOWN by 50 ms.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click work the touch posted before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ATHotelTourActivity home() {
        ATHotelTourActivity home = launch(ATHotelTourActivity.class, new Intent());
        ListView list = (ListView) home.findViewById(R.id.listview_hot_tour);
        // Waits until the city grid exists and is filled and the hot products list has rows.
        assertTrue(waitFor(() -> home.findViewById(R.id.grid_city) != null
                && count((GridView) home.findViewById(R.id.grid_city)) > 0 && names(list).size() > 0, 10000));
        return home;
    }

    private static ATHotelTourListActivity cityList(String cityName) {
        ATHotelTourActivity home = home();
        GridView grid = (GridView) home.findViewById(R.id.grid_city);
        // Every cell with this name is clicked; if none matches, nothing starts and follow has no
        // activity to follow.
        for (int i = 0; i < count(grid); i++) {
            if (cityName.equals(((ATTourCity) grid.getAdapter().getItem(i)).getCityName())) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
        ATHotelTourListActivity list = follow(home, ATHotelTourListActivity.class);
        ListView listView = (ListView) list.findViewById(R.id.listView);
        assertTrue(waitFor(() -> names(listView).size() > 0, 10000));
        return list;
    }

    private static ATHotelTourDetailActivity detail() {
        ATHotelTourListActivity list = cityList("Phuket");
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // Taps the first product; a null view is enough for this list.
        listView.performItemClick(null, 0, 0);
        ATHotelTourDetailActivity detail = follow(list, ATHotelTourDetailActivity.class);
        TextView name = (TextView) detail.findViewById(R.id.textview_name);
        // The detail is ready only once the product name has loaded.
        assertTrue(waitFor(() -> "Phuket beach stay + island tour".equals(name.getText().toString()), 10000));
        return detail;
    }

    private static ATHotelSelectorActivity selector() {
        ATHotelTourDetailActivity detail = detail();
        // Books with the defaults the input screen offers; the selector is followed once its
        // hotels have loaded.
        detail.findViewById(R.id.button_order).performClick();
        ATHotelAttractionDataInputActivity input = follow(detail, ATHotelAttractionDataInputActivity.class);
        input.findViewById(R.id.book_button).performClick();
        ATHotelSelectorActivity selector = follow(input, ATHotelSelectorActivity.class);
        ListView hotels = (ListView) selector.findViewById(R.id.lv_hotel);
        assertTrue(waitFor(() -> count(hotels) > 0, 10000));
        return selector;
    }

    private static ATHotelTourHDetailActivity hotelDetail() {
        ATHotelSelectorActivity selector = selector();
        ListView hotels = (ListView) selector.findViewById(R.id.lv_hotel);
        hotels.performItemClick(null, 0, 0);
        selector.initContent();
        ATHotelTourHDetailActivity hotel = follow(selector, ATHotelTourHDetailActivity.class);
        ListView rooms = (ListView) hotel.findViewById(R.id.search_list_view);
        // The hotel must show exactly two rooms before the test continues.
        assertTrue(waitFor(() -> count(rooms) == 2, 10000));
        return hotel;
    }

    private static ATHotelTourOrderWriteActivity orderForm() {
        ATHotelTourHDetailActivity hotel = hotelDetail();
        ((ListView) hotel.findViewById(R.id.search_list_view)).performItemClick(null, 1, 1);
        // Goes on to the order form with the second room, which was picked just above.
        hotel.findViewById(R.id.nextTxtClick).performClick();
        return follow(hotel, ATHotelTourOrderWriteActivity.class);
    }

    @Test
    public void j43_homeShowsHotCitiesAndProducts() {
        ATHotelTourActivity home = home();
        GridView grid = (GridView) home.findViewById(R.id.grid_city);
        List<String> cities = new ArrayList<>();
        for (int i = 0; i < count(grid); i++) {
            cities.add(((ATTourCity) grid.getAdapter().getItem(i)).getCityName());
        }
        // The hot cities must appear in this exact order.
        assertEquals("[Singapore, Phuket, Hong Kong]", cities.toString());
        assertEquals("[Phuket beach stay + island tour, Singapore break + city tour]",
                names((ListView) home.findViewById(R.id.listview_hot_tour)).toString());
        // Each cityList call launches a fresh home screen, taps that city and waits for products.
        for (String city : cities) {
            cityList(city); // each hot city opens a list with products
        }
    }

    @Test
    public void j44_listShowsTheCitysProducts() {
        ATHotelTourListActivity list = cityList("Hong Kong");
        assertEquals("[Hong Kong harbour stay + peak tour]", names((ListView) list.findViewById(R.id.listView)).toString());
        List<JSONObject> calls = BackendServer.state().calls("40100007");
        // The list request must carry the tapped city's code.
        assertEquals("HKG", calls.get(calls.size() - 1).getJSONObject("requestObject").getString("destCityCode"));
    }

    @Test
    public void j45_detailShowsTheProduct() {
        ATHotelTourDetailActivity detail = detail();
        // The regex reduces the text to H4101 only if that code appears in it; otherwise the text
        // stays whole and the check fails.
        assertEquals("H4101", ((TextView) detail.findViewById(R.id.textview_refno)).getText().toString().replaceAll(".*(H4101).*", "$1"));
        assertEquals(3, ((android.support.design.widget.TabLayout) detail.findViewById(R.id.sliding_tabs)).getTabCount());
        detail.findViewById(R.id.button_order).performClick();
        Intent input = started(detail, ATHotelAttractionDataInputActivity.class);
        // Booking must hand the tour detail to the stay input screen.
        assertNotNull(input.getSerializableExtra("tourDetail"));
    }

    @Test
    public void j46_stayInputPassesDatesAndGuests() {
        ATHotelTourDetailActivity detail = detail();
        detail.findViewById(R.id.button_order).performClick();
        ATHotelAttractionDataInputActivity input = follow(detail, ATHotelAttractionDataInputActivity.class);
        // The stay starts with one room.
        assertEquals("1", ((TextView) input.findViewById(R.id.room_number_text_view)).getText().toString());
        // A child aged 5 joins the adult; the room's age row takes the age.
        tap(input.findViewById(R.id.add_child_iamge_view));
        assertEquals("1", ((TextView) input.findViewById(R.id.child_number_text_view)).getText().toString());
        type(input, R.id.child_age_edittext, "5");
        // The tour offers Morning (chosen at first) and Afternoon; a tap on Afternoon chooses it.
        tapWord(input.getWindow().getDecorView(), "Afternoon");
        // Afternoon is now selected in place of Morning.
        assertTrue(input.findViewById(R.id.afternoon_img).isSelected());
        input.findViewById(R.id.book_button).performClick();
        ATHotelSelectorActivity selector = follow(input, ATHotelSelectorActivity.class);
        // Choosing Afternoon reaches the selector as tour frequency [1].
        assertEquals("[1]", ((ATTourDetail) selector.getIntent().getSerializableExtra("tourDetail")).getTourFrequence().toString());
        // Nights are the difference of the two dates divided by one day in ms; here this must give
        // 2.
        long nights = (selector.getIntent().getLongExtra("outData", 0) - selector.getIntent().getLongExtra("inData", 0)) / 86400000L;
        assertEquals(2, nights);
        assertEquals(1, ((List<?>) selector.getIntent().getSerializableExtra("roomData")).size());
        assertTrue(waitFor(() -> count((ListView) selector.findViewById(R.id.lv_hotel)) > 0, 10000));
        List<JSONObject> calls = BackendServer.state().calls("40100008");
        // The child aged 5 is sent in the first room's childWithBed list.
        JSONObject room = calls.get(calls.size() - 1).getJSONObject("requestObject").getJSONArray("roomDetails").getJSONObject(0);
        assertEquals("1", room.getString("adult"));
        assertEquals("[5]", room.getJSONArray("childWithBed").toString());
    }

    @Test
    public void j47_selectorListsThePackagesHotels() {
        ATHotelSelectorActivity selector = selector();
        ListView hotels = (ListView) selector.findViewById(R.id.lv_hotel);
        assertEquals("[Patong Beach Hotel, Kata Garden Resort]", names(hotels).toString());
        List<JSONObject> calls = BackendServer.state().calls("40100008");
        JSONObject request = calls.get(calls.size() - 1).getJSONObject("requestObject");
        // The package id is sent as a string.
        assertEquals("4101", request.getString("packageID"));
        // Two nights for one adult: the garden room costs 2 x 999.
        assertEquals("1998", ((ATHotels) hotels.getAdapter().getItem(1)).getAvgRatePerPaxInCNY());
    }

    /** J47: the sort title opens the sort choices; "price low to high" asks for sort 2 and reorders the hotels. */
    @Test
    public void j47_selectorSortsByPrice() {
        ATHotelSelectorActivity selector = selector();
        ListView hotels = (ListView) selector.findViewById(R.id.lv_hotel);
        // The price title opens the sort dialog.
        selector.findViewById(R.id.tv_hotel_order_price_up_title).performClick();
        ListView sorts = (ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv_hotel_tour_main_header);
        // Row 1 is low to high, which must send sortType 2 and put the cheaper hotel first.
        sorts.performItemClick(null, 1, 1);
        assertTrue(waitFor(() -> names(hotels).toString().equals("[Kata Garden Resort, Patong Beach Hotel]"), 10000));
        List<JSONObject> calls = BackendServer.state().calls("40100008");
        assertEquals(2, calls.get(calls.size() - 1).getJSONObject("requestObject").getIntValue("sortType"));
    }

    /** J47: the stars title offers the package's star classes; choosing 4 stars keeps the 4-star hotel. */
    @Test
    public void j47_selectorFiltersByStars() {
        ATHotelSelectorActivity selector = selector();
        selector.findViewById(R.id.tv_hotel_order_price_down_title).performClick();
        android.app.Dialog stars = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        GridView grid = (GridView) stars.findViewById(R.id.gv_room);
        assertEquals(3, count(grid)); // all, 3 and 4 stars
        grid.getAdapter().getView(0, null, grid);
        grid.getAdapter().getView(1, null, grid);
        // Index 2 is the 4-star cell, after All and 3 stars; the label inside it receives the
        // click.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.star_filter_label).performClick();
        // Only the confirm button applies the chosen stars.
        stars.findViewById(R.id.tv_pupup_confirm).performClick();
        ListView hotels = (ListView) selector.findViewById(R.id.lv_hotel);
        assertTrue(waitFor(() -> names(hotels).toString().equals("[Patong Beach Hotel]"), 10000));
    }

    /** J47: the location title offers the hotels' locations; choosing Kata keeps the Kata hotel. */
    @Test
    public void j47_selectorFiltersByLocation() {
        ATHotelSelectorActivity selector = selector();
        selector.findViewById(R.id.tv_hotel_order_level_title).performClick();
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView locations = (ListView) menu.findViewById(R.id.lv_menu);
        assertEquals(3, count(locations)); // all, Kata, Patong
        // Row 1 is Kata; tv_menu_top then confirms the choice.
        locations.performItemClick(locations.getAdapter().getView(1, null, locations), 1, 1);
        menu.findViewById(R.id.tv_menu_top).performClick();
        ListView hotels = (ListView) selector.findViewById(R.id.lv_hotel);
        assertTrue(waitFor(() -> names(hotels).toString().equals("[Kata Garden Resort]"), 10000));
        List<JSONObject> calls = BackendServer.state().calls("40100008");
        assertEquals("Kata", calls.get(calls.size() - 1).getJSONObject("requestObject").getString("location"));
        // Back to all locations: no location is sent and both hotels show again.
        tapWord(selector.getWindow().getDecorView(), (TextView) selector.findViewById(R.id.tv_hotel_order_level_title));
        tapWord(menu.getWindow().getDecorView(), (TextView) locations.getChildAt(0).findViewById(R.id.txt_atlvi_title));
        tapWord(menu.getWindow().getDecorView(), (TextView) menu.findViewById(R.id.tv_menu_top));
        // With All chosen, both hotels show again.
        assertTrue(waitFor(() -> names(hotels).size() == 2, 10000));
    }

    @Test
    public void j48_hotelDetailUpgradesTheRoom() {
        ATHotelTourHDetailActivity hotel = hotelDetail();
        ListView rooms = (ListView) hotel.findViewById(R.id.search_list_view);
        assertEquals("[Deluxe Room, Sea View Suite]", names(rooms).toString());
        // The suite carries a markup of 1200 over the base room.
        assertEquals(1200, ((ATRoom) rooms.getAdapter().getItem(1)).getMarkUp());
        rooms.performItemClick(null, 1, 1);
        hotel.findViewById(R.id.nextTxtClick).performClick();
        Intent order = started(hotel, ATHotelTourOrderWriteActivity.class);
        // The order form receives the suite, room 4112.
        assertEquals(4112, ((ATRoom) order.getSerializableExtra("hotelPrice")).getRoomID());
    }

    @Test
    public void j49_orderIsStoredAndGoesToPayment() {
        ATHotelTourOrderWriteActivity form = orderForm();
        // Fills the contact fields and then the first traveller's names in the room block.
        type(form, R.id.edit_text_contact_sur_name, "Wong");
        type(form, R.id.edit_text_contact_name, "Mei");
        type(form, R.id.edit_text_contact_phone_num, "91234567");
        type(form, R.id.edit_text_contact_email, "mei@example.com");
        LinearLayout rooms = (LinearLayout) form.findViewById(R.id.linear_room_detail);
        ((EditText) rooms.findViewById(R.id.lastNameEditText)).setText("Wong");
        ((EditText) rooms.findViewById(R.id.firstNameEditText)).setText("Mei");
        ((CheckBox) form.findViewById(R.id.checkBox_need_know)).setChecked(true);
        // The notice box was ticked above, so the order is accepted.
        form.findViewById(R.id.text_view_commit_order).performClick();
        // Other started intents (a permission request has no component) are skipped.
        Intent[] pay = new Intent[1];
        // Each poll drains every started intent and keeps only the one for the payment screen.
        assertTrue(waitFor(() -> {
            for (Intent i; (i = shadowOf(form).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && ATCommonPreparePayActivity.class.getName().equals(i.getComponent().getClassName())) {
                    pay[0] = i;
                }
            }
            return pay[0] != null;
        }, 10000));
        assertNotNull(pay[0].getSerializableExtra("flag"));
        JSONObject order = null;
        // Scans the stored orders for a hotel-tour order with this contact surname; if more than
        // one matches, the last one wins.
        for (JSONObject o : BackendServer.state().orders.values()) {
            if ("HOTEL_TOUR".equals(o.getString("type")) && "Wong".equals(
                    o.getJSONObject("contactDetails").getString("lastName"))) {
                order = o;
            }
        }
        assertNotNull(order);
        assertEquals("H411", order.getString("hotelID"));
        assertEquals(4112, order.getIntValue("roomID"));
        // The total must be 2 × 1899 = 3798.
        assertEquals(2 * 1899, order.getIntValue("totalPrice"));
        assertEquals(1, order.getJSONArray("travelers").size());
        // Storing the order must not mark it as paid.
        assertFalse(order.getBooleanValue("paid"));
    }

    @Test
    public void rules_orderNeedsTheNoticeAccepted() {
        ATHotelTourOrderWriteActivity form = orderForm();
        type(form, R.id.edit_text_contact_sur_name, "Wong");
        type(form, R.id.edit_text_contact_name, "Kai");
        type(form, R.id.edit_text_contact_phone_num, "91234567");
        type(form, R.id.edit_text_contact_email, "kai@example.com");
        int before = BackendServer.state().calls("40100004").size();
        form.findViewById(R.id.text_view_commit_order).performClick();
        // Only lets 300 ms pass; the condition is always false, and the result is ignored.
        waitFor(() -> false, 300);
        // No submit call may have been recorded while the notice is unaccepted.
        assertEquals(before, BackendServer.state().calls("40100004").size());
    }
}
