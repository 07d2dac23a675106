/*
 * Tests the order detail screens end to end under Robolectric, with bookings placed by calling the
 * backend directly through BackendServer.answer. Each test books one or more orders for the member
 * that setUp signs in. It then opens each order from the all-orders list through openFromList and
 * checks three things: the detail screen's texts, the payment model the screen hands to the next
 * activity, and the order state the backend keeps. Paid orders are made by PayHandlers.markPaid
 * instead of going through the app's payment screens. Small helpers build ordered fastjson
 * requests, collect texts repeated under one view id, and pick booking dates relative to today so
 * runs on any day get future dates.
 */
package com.velvadex.velvadex.pay;

import static com.velvadex.velvadex.AppTestSupport.enableClicks;
import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.started;
import static com.velvadex.velvadex.AppTestSupport.tapWord;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.ApiCall;
import com.velvadex.backend.BackendServer;
import com.velvadex.backend.PayHandlers;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATWebViewActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourDetailActivity;
import com.velvadex.velvadex.activity.pay.ATCommonHotelPrePayActivity;
import com.velvadex.velvadex.activity.pay.ATCommonPreparePayActivity;
import com.velvadex.velvadex.activity.tour.ATTourDetailActivity;
import com.velvadex.velvadex.activity.order.ATContactServiceActivity;
import com.velvadex.velvadex.activity.order.ATFlightHotelOrderDetailActivity;
import com.velvadex.velvadex.activity.order.ATHotelOrderDetailActivity;
import com.velvadex.velvadex.activity.order.ATFlightOrderDetailActivity;
import com.velvadex.velvadex.activity.order.ATTourOrderDetailActivity;
import com.velvadex.velvadex.activity.personal_center.ATAllOrderActivity;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayBean;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;
import com.velvadex.velvadex.model.tour.ATTourList;
import com.velvadex.velvadex.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * J51-J55: each order detail screen, opened from "all orders" (J50), shows the order the backend
 * stored; a paid hotel order is cancelled from its detail; a service request is kept with its order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Member id that setUp draws fresh from the backend for each test; every booking below carries
     * it, so each order belongs to the member the app is signed in as.
     */
    private String memberId;

    @Before
    public void setUp() {
        // The backend is started before anything else, because the id below comes from its state.
        startBackend();
        // Ids from this sequence must be numeric strings, because bookedHotel passes
        // Integer.parseInt(memberId) and would throw NumberFormatException otherwise.
        memberId = BackendServer.state().nextId("");
        ATSignIn signIn = new ATSignIn();
        signIn.setMemberID(memberId);
        // Any earlier sign-in is cleared before the flag and the new member are saved, so the app
        // never sees another member's data.
        AppPreferences.getInstance().clearSignIn();
        AppPreferences.getInstance().putValue("isSignIn", true);
        AppPreferences.getInstance().saveSignIn(signIn);
        // Clicks are enabled last, once the sign-in is in place, so later performClick calls reach
        // the screens.
        enableClicks();
    }

    @After
    public void tearDown() {
        // The sign-in is cleared after each test, so the next setUp always starts signed out.
        AppPreferences.getInstance().clearSignIn();
    }

    /** Books through the backend's own booking call; the order number it answers. */
    private static String book(String code, JSONObject request) {
        // The request goes straight to the backend handler for the given code, without passing
        // through the app; a failed answer stops the test with the whole answer as the message.
        JSONObject answer = BackendServer.answer(new ApiCall(code, 2, request, null, null, "http://localhost/"));
        assertTrue(answer.toJSONString(), answer.getBooleanValue("success"));
        // The answer's data takes two shapes: a list, whose first element holds referenceNo, or a
        // single object holding bookingRefNo. An empty list throws IndexOutOfBoundsException.
        Object data = answer.get("data");
        // HOTEL_PAY answers [ATBookHotel {referenceNo}].
        return data instanceof List ? ((JSONObject) ((List<?>) data).get(0)).getString("referenceNo")
                : ((JSONObject) data).getString("bookingRefNo");
    }

    /**
     * Wraps the varargs in a fastjson array in the given order; no items gives an empty array, as
     * bookedTour sends for its child list.
     */
    private static JSONArray array(Object... items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.add(item);
        }
        return array;
    }

    /**
     * Builds a JSON object from alternating key and value arguments. For example object("adult",
     * "2") gives {"adult":"2"}.
     */
    private static JSONObject object(Object... pairs) {
        // The true argument makes fastjson keep keys in insertion order, so requests are sent with
        // their fields in the written order.
        JSONObject object = new JSONObject(true);
        // The keys must be Strings. An odd number of arguments reads past the end of the array and
        // throws, and a repeated key keeps only its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            object.put((String) pairs[i], pairs[i + 1]);
        }
        return object;
    }

    /** Opens "all orders", waits for the order and taps its row; the detail screen it opens. */
    private static <T extends Activity> T openFromList(String ref, Class<T> detail) {
        // A new all-orders screen is launched on every call, so an order paid or cancelled after
        // an earlier open is listed again with its current state.
        ATAllOrderActivity list = launch(ATAllOrderActivity.class, new Intent());
        ListView rows = (ListView) list.findViewById(R.id.activity_atall_order_lv);
        // The list fills in after the backend answers, so the code waits until a row for this
        // reference number appears and fails if it never does.
        assertTrue(waitFor(() -> row(rows, ref) >= 0, 10000));
        int row = row(rows, ref);
        // The row view is built from the adapter and passed with its position used for both
        // position and id, much as a real tap on that row would be. follow then returns the detail
        // activity that the tap started.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        return follow(list, detail);
    }

    /**
     * Finds the first row whose item is an ATOrderListRes with this booking reference number.
     * Returns -1 while the adapter is not yet set or the order is not listed, which is what the
     * waits above poll on.
     */
    private static int row(ListView rows, String ref) {
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ATOrderListRes
                    && ref.equals(((ATOrderListRes) adapter.getItem(i)).getBookingRefNo())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null while the view is not inflated yet; the tests wait on that null before reading
     * screen content. A view with this id that is not a TextView throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /**
     * Picks the first Monday at least three days ahead, so bookings always lie in the future. For
     * example, from a Friday, three days on is already a Monday and is returned; from a Saturday,
     * three days on is a Tuesday, and the loop moves six more days to reach the following Monday.
     */
    private static LocalDate nextMonday() {
        LocalDate date = LocalDate.now().plusDays(3);
        while (date.getDayOfWeek() != DayOfWeek.MONDAY) {
            date = date.plusDays(1);
        }
        return date;
    }

    /**
     * One adult traveller with a certificate of id type 1. The same shape is used by the flight
     * booking and the flight+hotel bookings.
     */
    private static JSONObject passenger(String first, String last, String idNumber) {
        JSONObject certificate = new JSONObject();
        certificate.put("idType", 1);
        certificate.put("idNumber", idNumber);
        JSONObject traveller = new JSONObject();
        traveller.put("passengerType", "ADULT");
        traveller.put("firstName", first);
        traveller.put("lastName", last);
        traveller.put("certificateInfo", certificate);
        return traveller;
    }

    /** A flight order booked through the backend's FLIGHT_ORDER, as the fill-in screen sends it. */
    private static String bookedFlight(String memberId) {
        // Builds the request in the nested shape of wapOrder, travellerInfo and contactDetail. The
        // cache id joins a flight, the departure date and a cabin with "|".
        JSONObject request = new JSONObject();
        JSONObject wapOrder = new JSONObject();
        wapOrder.put("cacheID", "F101|" + nextMonday() + "|Economy");
        // The counts are strings, and the two adults here match the two travellers added below.
        wapOrder.put("numOfAdult", "2");
        wapOrder.put("numOfChild", "0");
        wapOrder.put("memberId", memberId);
        request.put("wapOrder", wapOrder);
        JSONArray travellers = new JSONArray();
        travellers.add(passenger("Wei", "Zhang", "E1234567"));
        travellers.add(passenger("Li", "Wang", "E7654321"));
        request.put("travellerInfo", travellers);
        JSONObject contact = new JSONObject();
        contact.put("firstName", "Wei");
        contact.put("lastName", "Zhang");
        contact.put("email", "wei@example.com");
        contact.put("mobilePhone", "13800000000");
        request.put("contactDetail", contact);
        // The answer's data is read as a single object holding bookingRefNo, unlike book, which
        // also accepts a list.
        JSONObject answer = BackendServer.answer(new ApiCall("30100002", 2, request, null, null, "http://localhost/"));
        assertTrue(answer.toJSONString(), answer.getBooleanValue("success"));
        return answer.getJSONObject("data").getString("bookingRefNo");
    }

    /** The texts of every view with the given id under the screen's content. */
    private static List<String> texts(Activity screen, int id) {
        List<String> texts = new ArrayList<>();
        // The search starts from the window's decor view, so every view on the screen is covered,
        // including list rows created from repeated layouts.
        collect(screen.getWindow().getDecorView(), id, texts);
        return texts;
    }

    /**
     * Walks the tree depth first and visits children in index order, so texts come back in layout
     * order. This is why the flight test can expect the first traveller's name before the
     * second's.
     */
    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    @Test
    public void unpaidFlightOrderShowsItsPricesAndPaysFromItsDetail() {
        String ref = bookedFlight(memberId);
        ATFlightOrderDetailActivity screen = openFromList(ref, ATFlightOrderDetailActivity.class);
        // The detail screen fills in after its own backend request, so the code waits for the
        // order number view before asserting.
        assertTrue(waitFor(() -> screen.findViewById(R.id.order_num) != null, 10000));
        // A hidden error layout shows that the detail request succeeded.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_error).getVisibility());
        assertEquals(ref, text(screen, R.id.order_num));
        List<String> names = texts(screen, R.id.passenger_tv);
        // Exactly one passenger row is expected for each of the two travellers sent in
        // bookedFlight, in booking order.
        assertEquals(names.toString(), 2, names.size());
        assertTrue(names.toString(), names.get(0).startsWith("Wei"));
        assertTrue(names.toString(), names.get(1).startsWith("Li"));
        // Adult fare and tax, each for two.
        assertEquals(2, texts(screen, R.id.tv_order_detail_price).size());
        // A newly booked flight is unpaid, so the status shows the waiting-to-pay text and the pay
        // button is offered.
        assertEquals(screen.getString(R.string.at_waiting_pay), text(screen, R.id.status));
        // pay taps the button and reads the payment model from the intent of the activity started
        // next. That model must carry this order's number and the flight pay type.
        ATCommonPayModel model = pay(screen, R.id.re_pay);
        assertEquals(ref, model.bookingRefNo);
        assertEquals(ATCommonPayType.FLIGHT.getCode(), model.modelType);
    }

    /** Two nights at Marina Bay Hotel (SIN001) for two, booked through HOTEL_PAY by this member. */
    private String bookedHotel() {
        // Check-in is two weeks after nextMonday, so it is also a Monday, and check-out two days
        // later makes the two nights that the unpaid test reads back through getDays.
        LocalDate in = nextMonday().plusDays(14);
        // The memberId is sent as an int here, unlike the string memberID in the flight+hotel
        // request; each request follows its own shape.
        return book("10100006", object("hotelCode", "SIN001", "roomTypeCode", "1101",
                "checkInDate", in.toString(), "checkOutDate", in.plusDays(2).toString(), "numOfRoom", 1, "numOfGuest", 2,
                "guestNameList", array(object("guestFirstName", "Ann", "guestLastName", "Lee")),
                "guestEmail", "ann.lee@example.com", "guestContactNo", "13800138000",
                "memberId", Integer.parseInt(memberId), "creditCardType", 1));
    }

    @Test
    public void unpaidHotelOrderContinuesToTheHotelPaymentWithThatOrder() {
        String ref = bookedHotel();
        ATHotelOrderDetailActivity screen = openFromList(ref, ATHotelOrderDetailActivity.class);
        // The test waits for the status title before reading it, because the detail screen fills
        // it in only after loading.
        assertTrue(waitFor(() -> text(screen, R.id.activity_atorder_detail_tit) != null, 10000));
        assertEquals("Unpaid", text(screen, R.id.activity_atorder_detail_tit));
        // On an unpaid hotel order the cancel button id carries the continue-pay text and acts as
        // the pay button.
        assertEquals(screen.getString(R.string.continue_pay), text(screen, R.id.activity_atorder_detail_cancel));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_atorder_detail_cancel).getVisibility());
        screen.findViewById(R.id.activity_atorder_detail_cancel).performClick();

        // The payment screen gets the whole hotel pay model as the "flag" extra. The bean inside
        // is cast to the hotel bean to check the nights and the guest surname from the booking.
        ATHotelCommonPayModel<?> model = (ATHotelCommonPayModel<?>)
                started(screen, ATCommonHotelPrePayActivity.class).getSerializableExtra("flag");
        ATHotelCommonPayBean bean = (ATHotelCommonPayBean) model.mBean;
        assertEquals(ref, model.bookingReferenceNo);
        assertEquals("Marina Bay Hotel", model.packageName);
        // The expected total of 640 is the price the backend sets for this two-night stay.
        assertEquals(640.0, model.totalPrice, 0.001);
        assertEquals(2, bean.getAtHotelOrder().getDays());
        assertEquals("Lee", bean.getList().get(0).getSurname());
        // Starting the payment screen does not change the stored order, which stays unpaid in the
        // backend.
        assertFalse(BackendServer.state().orders.get(ref).getBooleanValue("paid"));
    }

    @Test
    public void paidHotelOrderIsCancelledFromItsDetailAndListedAsCancelled() {
        String ref = bookedHotel();
        // The order is marked paid in the backend before the list is opened, so both the list and
        // the detail load it as paid.
        PayHandlers.markPaid(ref);

        ATHotelOrderDetailActivity screen = openFromList(ref, ATHotelOrderDetailActivity.class);
        assertTrue(waitFor(() -> text(screen, R.id.tv_hotel_bookingdetail_totalbook_ordernumber) != null, 10000));
        assertEquals("Marina Bay Hotel", text(screen, R.id.tv_hotelbookingdetail_hotelname));
        assertEquals("640", text(screen, R.id.tv_hotel_bookingdetail_totalbook_price));
        // The ViewBinder binds the status text and the pay/cancel button to these ids.
        assertEquals("Paid", text(screen, R.id.activity_atorder_detail_tit));
        // On a paid order the same button cancels the order. The OK button of the confirmation
        // dialog it raises must be tapped before the cancel request is sent.
        screen.findViewById(R.id.activity_atorder_detail_cancel).performClick();
        tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // The test waits first for the backend to record the cancellation, then for the open
        // screen to update its title, because the two happen one after the other.
        assertTrue(waitFor(() -> BackendServer.state().orders.get(ref).getBooleanValue("cancelled"), 10000));
        assertTrue(waitFor(() -> "Cancelled".equals(text(screen, R.id.activity_atorder_detail_tit)), 10000));

        // Opening the order again from a fresh list checks that the cancelled state is kept in
        // storage and not just shown on the earlier screen.
        ATHotelOrderDetailActivity again = openFromList(ref, ATHotelOrderDetailActivity.class);
        assertTrue(waitFor(() -> text(again, R.id.activity_atorder_detail_tit) != null, 10000));
        // The list row's status (ORDER_LIST) is handed over as "name".
        assertEquals(again.getString(R.string.canceled), again.getIntent().getStringExtra("name"));
        assertEquals("Cancelled", text(again, R.id.activity_atorder_detail_tit));
        // A cancelled order offers no action, so the button is hidden but still takes up layout
        // space.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.activity_atorder_detail_cancel).getVisibility());
    }

    /**
     * The contact of the flight+hotel bookings, with the phone given as one mobilePhone string.
     */
    private static JSONObject contact() {
        return object("firstName", "Ann", "lastName", "Lee", "email", "ann.lee@example.com", "mobilePhone", "13800138000");
    }

    /** A flight+hotel (tours null) or flight+hotel+tour booking of two adults, Beijing to Singapore. */
    private JSONObject flightHotelBooking(JSONArray tours) {
        // Departure is three weeks after nextMonday and return three days later. This keeps the
        // trip after the hotel-only stays and lets the tour's travelDate of plusDays(22) fall on
        // the day after arrival.
        LocalDate depart = nextMonday().plusDays(21);
        // packageID is 0 without tours and 3201 with them; the tours key is always put, even when
        // its value is null.
        return object("cityCodeFrom", "BJS", "cityCodeTo", "SIN", "departDate", depart.toString(),
                "returnDate", depart.plusDays(3).toString(), "setID", 1, "cacheID", 101, "hotelID", 2001, "roomID", 1,
                "roomDetails", array(object("adult", "2")),
                "travellerInfo", array(passenger("Ann", "Lee", "E1111111"), passenger("Bo", "Lee", "E2222222")),
                "contactDetail", contact(), "memberID", memberId, "packageID", tours == null ? 0 : 3201, "tours", tours);
    }

    /**
     * Booking both a flight+hotel order and a flight+hotel+tour order shows that one detail
     * activity serves both, the second with its tour listed.
     */
    @Test
    public void flightHotelOrdersOpenFromTheListWithTheirStay() {
        String fh = book("50100004", flightHotelBooking(null));
        String fht = book("60100010", flightHotelBooking(array(object("tourID", 32011,
                "travelDate", nextMonday().plusDays(22).toString(), "tourSession", 1))));

        ATFlightHotelOrderDetailActivity screen = openFromList(fh, ATFlightHotelOrderDetailActivity.class);
        assertTrue(waitFor(() -> text(screen, R.id.order_detail_booking_reference_value) != null, 10000));
        assertEquals(fh, text(screen, R.id.order_detail_booking_reference_value));
        assertEquals("Marina Bay Hotel", text(screen, R.id.hotel_name_tv));
        assertEquals(2, texts(screen, R.id.user_name_tv).size());
        // The expected total is read from the stored order rather than written as a number, so it
        // follows whatever price the backend sets.
        assertEquals(String.valueOf(BackendServer.state().orders.get(fh).getIntValue("totalPrice")),
                text(screen, R.id.order_detail_total_price_value));

        ATFlightHotelOrderDetailActivity tour = openFromList(fht, ATFlightHotelOrderDetailActivity.class);
        assertTrue(waitFor(() -> text(tour, R.id.order_detail_booking_reference_value) != null, 10000));
        assertEquals(fht, text(tour, R.id.order_detail_booking_reference_value));
        // Only the end of the first tour name is checked, so the screen may put any prefix before
        // it.
        assertTrue(texts(tour, R.id.tour_name_tv).toString(), texts(tour, R.id.tour_name_tv).get(0).endsWith("Night Safari"));
    }

    /** The payment step the screen started on a tap of its pay button. */
    private static ATCommonPayModel pay(Activity screen, int button) {
        enableClicks();
        screen.findViewById(button).performClick();
        return (ATCommonPayModel) started(screen, ATCommonPreparePayActivity.class).getSerializableExtra("flag");
    }

    @Test
    public void flightHotelOrdersPayFromTheirDetailAndOncePaidOpenTheirVouchers() {
        // The same two bookings as the list test are made again, because each test starts with a
        // fresh member.
        String fh = book("50100004", flightHotelBooking(null));
        String fht = book("60100010", flightHotelBooking(array(object("tourID", 32011,
                "travelDate", nextMonday().plusDays(22).toString(), "tourSession", 1))));

        // The ViewBinder binds the pay button and the voucher list to these ids.
        ATFlightHotelOrderDetailActivity screen = openFromList(fh, ATFlightHotelOrderDetailActivity.class);
        assertTrue(waitFor(() -> screen.findViewById(R.id.activity_order_pay_btn) != null, 10000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_order_pay_btn).getVisibility());
        assertEquals(screen.getString(R.string.order_detail_waiting_pay), text(screen, R.id.title_un_pay));
        // The model must carry the stored total, the flight+hotel pay type and the two adults of
        // the booking; a booking with tours is paid under a different type, checked below.
        ATCommonPayModel model = pay(screen, R.id.activity_order_pay_btn);
        assertEquals(fh, model.bookingRefNo);
        assertEquals(BackendServer.state().orders.get(fh).getIntValue("totalPrice"), model.totalPrice);
        assertEquals(ATCommonPayType.FLIGHT_HOTEL.getCode(), model.modelType);
        assertEquals(2, ((ATCommonPayBean) model.bean).getAdultNum());

        ATFlightHotelOrderDetailActivity tour = openFromList(fht, ATFlightHotelOrderDetailActivity.class);
        assertTrue(waitFor(() -> tour.findViewById(R.id.activity_order_pay_btn) != null, 10000));
        model = pay(tour, R.id.activity_order_pay_btn);
        assertEquals(fht, model.bookingRefNo);
        assertEquals(ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode(), model.modelType);
        // The tour order is still unpaid after its payment screen opened, so markPaid below is the
        // only thing that marks it paid.
        assertFalse(BackendServer.state().orders.get(fht).getBooleanValue("paid"));

        PayHandlers.markPaid(fht);
        ATFlightHotelOrderDetailActivity paid = openFromList(fht, ATFlightHotelOrderDetailActivity.class);
        // Once paid, the screen shows a voucher list; the test waits for it because it appears
        // only after the reload.
        assertTrue(waitFor(() -> paid.findViewById(R.id.lv_attour_confirm_sheet) != null, 10000));
        ListView vouchers = (ListView) paid.findViewById(R.id.lv_attour_confirm_sheet);
        // Two vouchers are listed, and the tour's voucher is the row at index 1.
        assertEquals(2, vouchers.getAdapter().getCount());
        // The row view is built from the adapter directly, so tapping it does not depend on the
        // list having laid out its rows.
        TextView tourVoucher = (TextView) vouchers.getAdapter().getView(1, null, vouchers).findViewById(R.id.refund_description);
        assertEquals("Tour voucher Night Safari", tourVoucher.getText().toString());
        tourVoucher.performClick();
        // The tour voucher opens in a web view. Its URL ends with the order number and "-2", the
        // same position as its row counted from one.
        assertTrue(started(paid, ATWebViewActivity.class).getStringExtra("key_url").endsWith("/vouchers/" + fht + "-2"));
    }

    /**
     * The contact of the tour and hotel+tour bookings: it carries the member id and a phone split
     * into country code and number, which the tour detail shows as "+86 13800138000".
     */
    private JSONObject tourContact() {
        return object("memberID", memberId, "firstName", "Ann", "lastName", "Lee", "email", "ann.lee@example.com",
                "contactNo", object("countryCode", "86", "phoneNo", "13800138000"));
    }

    private static JSONArray travelers() {
        return array(object("firstName", "Ann", "lastName", "Lee"), object("firstName", "Bo", "lastName", "Lee"));
    }

    /** The Bangkok Grand Palace tour (3101) for two adults. */
    private String bookedTour() {
        // The single tour is dated a week after nextMonday, and the paid-voucher test later looks
        // for that same date in the voucher text.
        return book("20100007", object("packageID", 3101, "adult", 2, "child", array(),
                "tours", array(object("tourID", 31011, "travelDate", nextMonday().plusDays(7).toString(), "tourSession", 0)),
                "pickupPoint", object("pickupID", 1, "pickupName", "Siam Hotel"),
                "travelers", travelers(), "contactDetails", tourContact()));
    }

    /** Three nights of hotel+tour package 4101 for two adults in one room. */
    private String bookedHotelTour() {
        // Check-in is two weeks after nextMonday. The three-night stay ends at plusDays(17), the
        // range the stay voucher is expected to show.
        LocalDate in = nextMonday().plusDays(14);
        // packageID and hotelID are strings here while roomID is a number, in the shape the
        // hotel+tour booking takes.
        return book("40100004", object("packageID", "4101", "hotelID", "H411", "roomID", 4111,
                "checkinDate", in + "T00:00:00", "checkoutDate", in.plusDays(3) + "T00:00:00", // as the app sends them
                "roomDetails", array(object("adult", 2)), "tours", array(object("tourID", 41011)),
                "travelers", travelers(), "contactDetails", tourContact()));
    }

    @Test
    public void tourAndHotelTourOrdersAreListedForTheMemberAndOpenTheirDetail() {
        String tour = bookedTour();
        String hotelTour = bookedHotelTour();

        ATTourOrderDetailActivity screen = openFromList(tour, ATTourOrderDetailActivity.class);
        assertTrue(waitFor(() -> text(screen, R.id.txt_order_id) != null, 10000));
        assertEquals(tour, text(screen, R.id.txt_order_id));
        assertEquals("Bangkok Grand Palace tour", text(screen, R.id.txt_tour_package_name));
        // 798 is the package price the backend sets for two adults on this tour; the payment test
        // expects the same total.
        assertEquals("798", text(screen, R.id.txt_tour_package_price));
        assertEquals("Grand Palace", text(screen, R.id.tour_name));
        // One price row is shown for this booking, as collected across all views with that id.
        assertEquals(1, texts(screen, R.id.txt_room_plan_price).size());
        assertEquals("+86 13800138000", text(screen, R.id.txt_phone_num));

        ATTourOrderDetailActivity stay = openFromList(hotelTour, ATTourOrderDetailActivity.class);
        assertTrue(waitFor(() -> text(stay, R.id.txt_order_id) != null, 10000));
        assertEquals("Patong Beach Hotel", text(stay, R.id.hotel_name));
        // The expected total is 3 nights times 2 adults times 1299, which is 7794.
        assertEquals(String.valueOf(3 * 2 * 1299), text(stay, R.id.txt_tour_package_price));
    }

    @Test
    public void serviceRequestAboutAFlightOrderIsKeptWithTheOrder() {
        String ref = bookedFlight(memberId);
        // The contact-us control sits inside each list row, so the row view is built from the
        // adapter and the control is tapped within it, without opening the detail screen.
        ATAllOrderActivity list = launch(ATAllOrderActivity.class, new Intent());
        ListView rows = (ListView) list.findViewById(R.id.activity_atall_order_lv);
        assertTrue(waitFor(() -> row(rows, ref) >= 0, 10000));
        rows.getAdapter().getView(row(rows, ref), null, rows).findViewById(R.id.contact_us).performClick();
        ATContactServiceActivity screen = follow(list, ATContactServiceActivity.class);
        // The service screen receives the order number as its "flag" extra, and that is how the
        // request is filed with this order.
        assertEquals(ref, screen.getIntent().getStringExtra("flag"));

        ((TextView) screen.findViewById(R.id.passengerRequest)).setText("Please add a vegetarian meal");
        screen.findViewById(R.id.add_passenger_request).performClick();
        // The screen finishes once the request is sent, so the test waits for that before reading
        // the backend.
        assertTrue(waitFor(screen::isFinishing, 10000));
        // The request text is stored as the only entry of the order's serviceRequests array.
        assertEquals("[\"Please add a vegetarian meal\"]",
                BackendServer.state().orders.get(ref).getJSONArray("serviceRequests").toJSONString());
    }

    @Test
    public void tourOrdersPayFromTheirDetailAndReopenTheirProduct() throws Exception {
        String tour = bookedTour();
        String hotelTour = bookedHotelTour();

        ATTourOrderDetailActivity screen = openFromList(tour, ATTourOrderDetailActivity.class);
        assertTrue(waitFor(() -> screen.findViewById(R.id.bt_repay) != null, 10000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_repay).getVisibility());
        ATCommonPayModel model = pay(screen, R.id.bt_repay);
        assertEquals(tour, model.bookingRefNo);
        // The tour is paid under the tour pay type for its stored 798, and the hotel+tour order is
        // paid under its own type with one room.
        assertEquals(798, model.totalPrice);
        assertEquals(ATCommonPayType.TOUR.getCode(), model.modelType);
        // Clicks are re-enabled before the second tap on this screen, just as pay does before its
        // own tap.
        enableClicks();
        screen.findViewById(R.id.txt_tour_package_detail).performClick();
        // The package detail link starts the tour detail activity with the order's package id in
        // its "tourListSelect" extra; the hotel+tour order uses the hotel tour detail activity and
        // "hotelTourSelect" instead.
        assertEquals("3101", ((ATTourList) started(screen, ATTourDetailActivity.class)
                .getSerializableExtra("tourListSelect")).getPackageID());

        ATTourOrderDetailActivity stay = openFromList(hotelTour, ATTourOrderDetailActivity.class);
        assertTrue(waitFor(() -> stay.findViewById(R.id.bt_repay) != null, 10000));
        model = pay(stay, R.id.bt_repay);
        assertEquals(hotelTour, model.bookingRefNo);
        assertEquals(ATCommonPayType.HOTEL_TOUR.getCode(), model.modelType);
        assertEquals(1, ((ATCommonPayBean) model.bean).getRoomNum());
        enableClicks();
        stay.findViewById(R.id.txt_tour_package_detail).performClick();
        assertEquals("4101", ((ATTourList) started(stay, ATHotelTourDetailActivity.class)
                .getSerializableExtra("hotelTourSelect")).getPackageID());
        // Neither order was paid by opening its payment screen.
        assertFalse(BackendServer.state().orders.get(tour).getBooleanValue("paid"));
        assertFalse(BackendServer.state().orders.get(hotelTour).getBooleanValue("paid"));

        PayHandlers.markPaid(tour);
        ATTourOrderDetailActivity paid = openFromList(tour, ATTourOrderDetailActivity.class);
        assertTrue(waitFor(() -> paid.findViewById(R.id.bt_repay) != null, 10000));
        // A paid tour order hides its repay button but leaves it in the layout.
        assertEquals(View.INVISIBLE, paid.findViewById(R.id.bt_repay).getVisibility());
        // The voucher is tapped by its shown text. Its URL ends with the order number and "-1",
        // since the tour voucher is the first one.
        tapWord(paid.getWindow().getDecorView(), "Tour voucher Grand Palace");
        String voucher = started(paid, ATWebViewActivity.class).getStringExtra("key_url");
        assertTrue(voucher.endsWith("/vouchers/" + tour + "-1"));
        // The voucher URL is fetched and read whole: the "\A" delimiter makes the scanner's first
        // token the entire stream. The page must name the order and the tour date together.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(voucher).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains(tour + ", " + nextMonday().plusDays(7)));
        }

        // A stay's voucher names its nights by day.
        PayHandlers.markPaid(hotelTour);
        // The hotel+tour order is reopened after being marked paid, so its voucher list appears.
        ATTourOrderDetailActivity paidStay = openFromList(hotelTour, ATTourOrderDetailActivity.class);
        assertTrue(waitFor(() -> paidStay.findViewById(R.id.bt_repay) != null, 10000));
        tapWord(paidStay.getWindow().getDecorView(), "Hotel voucher Patong Beach Hotel");
        String stayVoucher = started(paidStay, ATWebViewActivity.class).getStringExtra("key_url");
        // The stay voucher gives the check-in and check-out days joined by " to ". The "<" that
        // follows shows the range ends right before a markup tag.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(stayVoucher).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains(hotelTour + ", " + nextMonday().plusDays(14)
                    + " to " + nextMonday().plusDays(17) + "<"));
        }
    }
}
