/*
 * Robolectric tests that drive the app's pay screens against an in-process backend, whose orders,
 * payments and recorded calls the tests read and change directly. Each test launches a screen with
 * a serialized pay model in the "flag" extra and presses a pay-mode or pay button. It then waits
 * for a backend call or for the next started activity, and follows that intent into the next
 * screen. Gateway pages are fetched over HTTP, and their first link is handed to the web view's
 * client. setUp runs before every test so that clicks dispatch, the backend is up and no member is
 * signed in.
 */
package com.velvadex.velvadex.pay;

import static com.velvadex.velvadex.AppTestSupport.follow;
import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.started;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.backend.PayHandlers;
import com.velvadex.velvadex.AppTestSupport;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.pay.ATCommonHotelPayActiivity;
import com.velvadex.velvadex.activity.pay.ATCommonHotelPrePayActivity;
import com.velvadex.velvadex.activity.pay.ATCommonPayActivity;
import com.velvadex.velvadex.activity.pay.ATHotelPayRedirectorActivity;
import com.velvadex.velvadex.activity.pay.ATHotelPayResultActivity;
import com.velvadex.velvadex.activity.pay.ATCommonPayRedirectorActivity;
import com.velvadex.velvadex.activity.pay.ATCommonPayResultActivity;
import com.velvadex.velvadex.activity.pay.ATCommonPreparePayActivity;
import com.velvadex.velvadex.activity.personal_center.ATAllOrderActivity;
import com.velvadex.velvadex.model.ATOrderListRes;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.ATRoomInData;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayBean;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J59: the result screen finalizes the payment; an unpaid order stays unpaid. J50: the order
 * list. J56: the prepare-pay screens. J57: card payment. J58: the gateway pages. J60: the WeChat
 * result broadcast. J61: the WeChat app registration.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() {
        AppTestSupport.enableClicks();
        startBackend();
        // Clearing here means each test starts signed out; the order-list test signs a member in
        // on its own.
        AppPreferences.getInstance().clearSignIn();
    }

    /** An order as the tour helper stores it (TourHandlers, CREATE_TOUR_ORDER). */
    private static String storedTourOrder() {
        // Member "0" owns the order for tests that never sign in.
        return storedTourOrder("0");
    }

    /**
     * Writes an unpaid 300 CNY tour order straight into the backend's order map and returns its
     * reference. The reference comes from nextId("TO") and serves as both the map key and
     * bookingRefNo, so later lookups by reference find this order.
     */
    private static String storedTourOrder(String memberId) {
        String ref = BackendServer.state().nextId("TO");
        // JSONObject(true) makes fastjson keep the keys in insertion order.
        JSONObject order = new JSONObject(true);
        order.put("bookingRefNo", ref);
        order.put("type", "TOUR");
        order.put("packageName", "Singapore Zoo");
        order.put("currencyCode", "CNY");
        order.put("totalPrice", 300);
        // The result-screen tests rely on the order staying unpaid until PayHandlers.markPaid
        // changes it.
        order.put("paid", false);
        // The order list filters on this field, so an order under another member ID stays off the
        // signed-in member's list.
        order.put("memberID", memberId);
        BackendServer.state().orders.put(ref, order);
        return ref;
    }

    /**
     * Uses the same reference, type, price, currency and package name as storedTourOrder, so the
     * screen's requests describe the order the backend holds; the bean is an empty
     * ATCommonPayBean.
     */
    private static ATCommonPayModel payModel(String ref) {
        return new ATCommonPayModel.Builder().bookingRefNo(ref)
                .modelType(ATCommonPayType.TOUR.getCode()).totalPrice(300).currencyCode("CNY")
                .packageName("Singapore Zoo").bean(new ATCommonPayBean()).build();
    }

    /**
     * Returns null while the title view is not yet in the layout, which lets waitFor poll until
     * the result screen is built.
     */
    private static String title(ATCommonPayResultActivity screen) {
        TextView title = (TextView) screen.findViewById(R.id.payResultTitle);
        return title == null ? null : title.getText().toString();
    }

    /** Opens the gateway page that the web view loaded and follows its link, as a tap on it would. */
    private static void followGatewayLink(WebView web) throws Exception {
        // Reads the URL the web view last loaded, downloads that page, and passes its first href
        // to the web view client's shouldOverrideUrlLoading. The app's own link handling then
        // decides which screen starts.
        String page;
        try (Scanner in = new Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // page as one token.
            page = in.useDelimiter("\\A").next();
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        // The page text is the failure message, so a page without a link shows what the gateway
        // answered.
        assertTrue(page, link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
    }

    /**
     * A finger's pull down the middle of the screen, then the screen's frames (drawn here, as the
     * host draws none) until the header has sprung back and the reload has answered.
     */
    private static void pullDown(android.app.Activity screen) {
        // The pull starts a quarter of the way down the decor view, at its horizontal centre. Ten
        // MOVE events, 20 ms apart, each go 40 px lower, and UP comes at 220 ms, 400 px below the
        // start. On an 800 px tall view, for example, the finger moves from y=200 to y=600.
        View root = screen.getWindow().getDecorView();
        float x = root.getWidth() / 2f;
        float y = root.getHeight() / 4f;
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, step * 20, android.view.MotionEvent.ACTION_MOVE, x, y + step * 40, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 220, android.view.MotionEvent.ACTION_UP, x, y + 400, 0));
        // One ARGB bitmap the size of the decor view is reused as the draw target for every frame.
        android.graphics.Canvas frame = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // 300 frames of 16 ms advance the main looper by 4.8 s of virtual time. The 10 ms real
        // sleep in each frame also gives the backend's threads about 3 s of wall time to answer
        // the reload.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(frame);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it, so the runner can still see
                // the interruption.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The orders the list screen shows, top first. */
    private static List<String> shownRefs(ATAllOrderActivity screen) {
        // With no adapter set yet, the loop guard ends at once and an empty list is returned.
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.activity_atall_order_lv)).getAdapter();
        List<String> refs = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Only ATOrderListRes items are counted; items of any other type are skipped.
            if (adapter.getItem(i) instanceof ATOrderListRes) {
                refs.add(((ATOrderListRes) adapter.getItem(i)).getBookingRefNo());
            }
        }
        return refs;
    }

    /**
     * Signs in as a fresh member and checks the empty state and its link home. It then checks that
     * a pull reloads the list, and that a new screen lists only this member's orders, newest
     * first.
     */
    @Test
    public void orderListShowsTheSignedInMembersOrders() {
        // A fresh ID from the backend's counter, so no order stored by an earlier test belongs to
        // this member.
        String memberId = BackendServer.state().nextId("");
        ATSignIn signIn = new ATSignIn();
        signIn.setMemberID(memberId);
        AppPreferences.getInstance().clearSignIn();
        // The flag and the saved sign-in are set right after a clear, so no data from an earlier
        // member is left behind.
        AppPreferences.getInstance().putValue("isSignIn", true);
        AppPreferences.getInstance().saveSignIn(signIn);
        // No order yet: the list's one line invites to order and leads home.
        ATAllOrderActivity empty = launch(ATAllOrderActivity.class, new Intent());
        // waitFor polls for up to 10 s; isShown is true only when the button and all of its
        // parents are visible.
        assertTrue(waitFor(() -> empty.findViewById(R.id.activity_atall_order_button_order).isShown(), 10000));
        AppTestSupport.tapWord(empty.getWindow().getDecorView(), empty.getString(R.string.all_order_empty));
        started(empty, com.velvadex.velvadex.MainActivity.class);
        // A pull with still no order ends; the next pull, after an order, lists it without the line.
        pullDown(empty);
        String first = storedTourOrder(memberId);
        pullDown(empty);
        assertTrue(waitFor(() -> shownRefs(empty).contains(first), 10000));
        assertFalse(empty.findViewById(R.id.activity_atall_order_empty_fl).isShown());
        String older = storedTourOrder(memberId);
        String newer = storedTourOrder(memberId);
        // Owned by a second fresh member, so it must not appear on this member's list.
        String someoneElses = storedTourOrder(BackendServer.state().nextId(""));

        // A new screen loads all three of the member's orders from scratch instead of relying on
        // another pull.
        ATAllOrderActivity screen = launch(ATAllOrderActivity.class, new Intent());
        // Waiting for a non-empty list first ensures the exact comparison below reads the loaded
        // adapter.
        assertTrue(waitFor(() -> !shownRefs(screen).isEmpty(), 10000));
        List<String> expected = new ArrayList<>();
        // The expected order is the reverse of creation order: newer, older, then first.
        expected.add(newer);
        expected.add(older);
        expected.add(first);
        assertEquals(expected, shownRefs(screen));
        assertFalse(shownRefs(screen).contains(someoneElses));
        // Signs out again at the end so that no member carries over in the preferences, in
        // addition to the clear in setUp.
        AppPreferences.getInstance().clearSignIn();
    }

    /** J56 + J58 + J59: UnionPay goes through the gateway page; the result says unpaid until the order is paid. */
    @Test
    public void preparePaySendsThePayCodeAndTheResultSaysUnpaidUntilTheOrderIsPaid() throws Exception {
        String ref = storedTourOrder();
        ATCommonPreparePayActivity screen = launch(ATCommonPreparePayActivity.class,
                new Intent().putExtra("flag", payModel(ref)));
        // The Union pay-mode button sends the payment to the backend; the wait ends once some
        // payment record names this order's reference.
        screen.findViewById(R.id.personal_paymode_Union).performClick();
        assertTrue(waitFor(() -> BackendServer.state().payments.values().stream()
                .anyMatch(p -> ref.equals(p.getString("bookingRefNo"))), 10000));
        // The earlier wait proved that a match exists, so get() finds one.
        JSONObject payment = BackendServer.state().payments.values().stream()
                .filter(p -> ref.equals(p.getString("bookingRefNo"))).findFirst().get();
        assertEquals(PayHandlers.TOUR_PAY, payment.getString("code"));
        // Waiting for the next started activity keeps follow from running before the screen has
        // started the gateway.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
        ATCommonPayRedirectorActivity gateway = follow(screen, ATCommonPayRedirectorActivity.class);
        followGatewayLink((WebView) gateway.findViewById(R.id.web_view));
        ATCommonPayResultActivity unpaid = follow(gateway, ATCommonPayResultActivity.class);
        assertTrue(waitFor(() -> title(unpaid) != null, 10000));
        // The order has not been marked paid, so the result screen must show payFail.
        assertEquals(unpaid.getString(R.string.payFail), title(unpaid));
        assertFalse(BackendServer.state().orders.get(ref).getBooleanValue("paid"));

        // markPaid changes only backend state. Relaunching the result screen with the very same
        // intent then shows paySuccess, which shows that the title comes from the backend's answer
        // and not from the intent.
        PayHandlers.markPaid(ref);
        ATCommonPayResultActivity paid = launch(ATCommonPayResultActivity.class, unpaid.getIntent());
        assertTrue(waitFor(() -> title(paid) != null, 10000));
        assertEquals(paid.getString(R.string.paySuccess), title(paid));
    }

    /**
     * Returns local midnight a given number of days from today, as epoch milliseconds. The time
     * fields are zeroed before the days are added, so the result has no time-of-day part. For
     * example, daysFromToday(5) and daysFromToday(8) are three calendar days apart, which is the
     * stay length the hotel model uses.
     */
    private static long daysFromToday(int days) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_YEAR, days);
        return cal.getTimeInMillis();
    }

    /** What the hotel order form hands to the pay step (HotelOrderPresenter.submitOrder): 3 nights, 1 room. */
    private static ATHotelCommonPayModel<ATHotelCommonPayBean> hotelPayModel() {
        ATHotelOrder order = new ATHotelOrder();
        order.setHotelCode("SIN001");
        order.setHotelName("Marina Bay Hotel");
        order.setRoomTypeCode("1101");
        order.setRoomTypeName("Deluxe Room");
        order.setRoomCode(1);
        order.setCheckInDate(daysFromToday(5));
        order.setCheckOutDate(daysFromToday(8));
        order.setNumRoom(1);
        order.setNumOfGuster(1);
        order.setPhoneNumber("13800138000");
        order.setEmail("mei@example.com");
        order.setPaymentModeID("1");
        order.setTotalPrice(960);
        // The only guest; this surname is later checked as guestLastName in the booking request.
        ATRoomInData guest = new ATRoomInData();
        guest.setSurname("Tan");
        guest.setName("Mei");
        ArrayList<ATRoomInData> guests = new ArrayList<>();
        guests.add(guest);
        // The bean repeats the order's room count, dates, total and currency, so a screen reading
        // either the bean or the order sees the same booking.
        ATHotelCommonPayBean bean = new ATHotelCommonPayBean();
        bean.setRoomNum(1);
        bean.setRoomType("Deluxe Room");
        bean.setLiveInDate(order.getCheckInDate());
        bean.setLiveOutDate(order.getCheckOutDate());
        bean.setTotalPriceCNY("960");
        bean.setCurrency("CNY");
        bean.setAtHotelOrder(order);
        bean.setList(guests);
        return new ATHotelCommonPayModel.Builder<ATHotelCommonPayBean>().isNeedRetry(false).paymentGatewayID(1)
                .packageName("Marina Bay Hotel").totalPrice(960).mBean(bean).build();
    }

    /**
     * Sets the text directly on the EditText; no key events are sent.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens the expiry picker with the given field, turns the year two on and confirms. */
    private static void pickExpiry(android.app.Activity screen, int field) {
        screen.findViewById(field).performClick();
        // The click on the field has just opened the picker dialog, which is the latest dialog
        // Robolectric has recorded.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // Gathers every view in the dialog, depth-first, with each parent before its children.
        collect(picker.getWindow().getDecorView(), views);
        for (View view : views) {
            // Only the first NumberPicker in that order is moved, by two steps.
            if (view instanceof NumberPicker) {
                ((NumberPicker) view).setValue(((NumberPicker) view).getValue() + 2);
                break;
            }
        }
        // Clicks every button whose text equals R.string.ok; this loop does not stop after the
        // first match.
        for (View view : views) {
            if (view instanceof Button && screen.getString(R.string.ok).contentEquals(((Button) view).getText())) {
                view.performClick();
            }
        }
        // Runs pending main-looper work so the picked expiry reaches the form before the caller
        // presses pay.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order depth-first walk: the view first, then each child's subtree in child-index order.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * Returns the requestObject of the most recent call recorded under the code, or null when no
     * call was made, so waitFor can poll on it.
     */
    private static JSONObject lastRequest(String code) {
        List<JSONObject> calls = BackendServer.state().calls(code);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).getJSONObject("requestObject");
    }

    /** The text of the latest toast; the app's toasts carry their own view (tv_massage). */
    private static String toastText() {
        // Returns null until a toast has been shown; once one has, a toast with no tv_massage view
        // would throw here.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_massage)).getText().toString();
    }

    /**
     * Returns null until the status view exists, so waitFor can poll on it.
     */
    private static String hotelStatus(ATHotelPayResultActivity screen) {
        TextView status = (TextView) screen.findViewById(R.id.hotel_pay_result_status);
        return status == null ? null : status.getText().toString();
    }

    /** J56 + J57 + J58 + J59 (hotel): card details go with the booking; the gateway's return shows it unpaid. */
    @Test
    public void hotelCardPaymentBooksTheRoomUnpaidAndTheResultSaysSo() throws Exception {
        ATCommonHotelPrePayActivity prePay = launch(ATCommonHotelPrePayActivity.class,
                new Intent().putExtra("flag", hotelPayModel()));
        // visa_pay leads to the hotel card form and not straight to the backend.
        prePay.findViewById(R.id.visa_pay).performClick();
        ATCommonHotelPayActiivity card = follow(prePay, ATCommonHotelPayActiivity.class);
        type(card, R.id.edt_credit_card_holder_name, "Mei Tan");
        // The number is typed with spaces; the request must carry the digits alone.
        type(card, R.id.edt_card_number, "4111 1111 1111 1111");
        type(card, R.id.edt_card_security_code, "123");
        type(card, R.id.edt_bank_name, "DBS");
        type(card, R.id.edt_phone_number, "13800138000");
        type(card, R.id.edt_detail_address, "10 Bayfront Avenue");
        type(card, R.id.edt_address_city, "Singapore");
        type(card, R.id.edt_postal_code, "018956");
        pickExpiry(card, R.id.card_data_txt);
        card.findViewById(R.id.pay_button).performClick();
        // The request is read only after the next screen has started, so the last HOTEL_PAY call
        // is the one this press made.
        assertTrue(waitFor(() -> shadowOf(card).peekNextStartedActivity() != null, 10000));
        JSONObject sent = lastRequest(PayHandlers.HOTEL_PAY);
        assertEquals("4111111111111111", sent.getString("creditCardNumber"));
        assertEquals("Mei Tan", sent.getString("cardHolderName"));
        assertEquals(1, sent.getIntValue("creditCardType"));
        // The guest surname from hotelPayModel becomes the first guestNameList entry's last name.
        assertEquals("Tan", sent.getJSONArray("guestNameList").getJSONObject(0).getString("guestLastName"));

        ATHotelPayRedirectorActivity gateway = follow(card, ATHotelPayRedirectorActivity.class);
        // The redirector's model carries the booking reference the backend assigned, and that
        // reference keys the stored order.
        ATHotelCommonPayModel<?> model = (ATHotelCommonPayModel<?>) gateway.getIntent().getSerializableExtra("flag");
        JSONObject order = BackendServer.state().orders.get(model.bookingReferenceNo);
        // The 960 total from hotelPayModel reaches the stored order unchanged.
        assertEquals(960, order.getIntValue("totalPrice"));
        WebView web = (WebView) gateway.findViewById(R.id.hotel_pay_webview);
        // The loaded gateway URL names that same booking reference.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/pay/gateway?bookingRefNo=" + model.bookingReferenceNo));
        followGatewayLink(web);

        ATHotelPayResultActivity result = follow(gateway, ATHotelPayResultActivity.class);
        assertTrue(waitFor(() -> hotelStatus(result) != null, 10000));
        assertEquals(result.getString(R.string.payFail), hotelStatus(result));
        // Reads the order object fetched before the gateway step; it must still be unpaid after
        // the gateway's return.
        assertFalse(order.getBooleanValue("paid"));

        PayHandlers.markPaid(model.bookingReferenceNo);
        ATHotelPayResultActivity paid = launch(ATHotelPayResultActivity.class, result.getIntent());
        assertTrue(waitFor(() -> hotelStatus(paid) != null, 10000));
        assertEquals(paid.getString(R.string.paySuccess), hotelStatus(paid));
    }

    /** J57 + J58: the card form sends the card with the pay code; the gateway page is the one the backend gave. */
    @Test
    public void cardPaymentOpensTheGatewayPageAndTheOrderStaysUnpaid() throws Exception {
        String ref = storedTourOrder();
        ATCommonPreparePayActivity prePay = launch(ATCommonPreparePayActivity.class,
                new Intent().putExtra("flag", payModel(ref)));
        // personal_paymode_visa opens the tour card form instead of sending the payment at once.
        prePay.findViewById(R.id.personal_paymode_visa).performClick();
        ATCommonPayActivity card = follow(prePay, ATCommonPayActivity.class);
        type(card, R.id.pay_card_name_value, "Mei Tan");
        type(card, R.id.pay_card_number_value, "5500 0000 0000 0004");
        type(card, R.id.pay_security_number_value, "321");
        type(card, R.id.pay_bank_name_value, "OCBC");
        type(card, R.id.pay_phone_number_value, "13800138000");
        type(card, R.id.pay_address, "80 Mandai Lake Road");
        type(card, R.id.pay_city, "Singapore");
        type(card, R.id.pay_zip_code, "729826");
        pickExpiry(card, R.id.card_data_txt);
        card.findViewById(R.id.pay_button).performClick();
        assertTrue(waitFor(() -> shadowOf(card).peekNextStartedActivity() != null, 10000));
        // The tour pay request nests the card fields under cardInfo, unlike the hotel request's
        // flat creditCardNumber.
        JSONObject sent = lastRequest(PayHandlers.TOUR_PAY);
        assertEquals(ref, sent.getString("bookingRefNo"));
        assertEquals("5500000000000004", sent.getJSONObject("cardInfo").getString("cardNumber"));

        ATCommonPayRedirectorActivity gateway = follow(card, ATCommonPayRedirectorActivity.class);
        ATCommonPayModel model = (ATCommonPayModel) gateway.getIntent().getSerializableExtra("flag");
        WebView web = (WebView) gateway.findViewById(R.id.web_view);
        // paymentURL comes from the backend's answer, and the redirector loads exactly that URL.
        assertTrue(model.paymentURL.contains("/pay/gateway?bookingRefNo=" + ref));
        assertEquals(model.paymentURL, shadowOf(web).getLastLoadedUrl());
        followGatewayLink(web);
        ATCommonPayResultActivity result = follow(gateway, ATCommonPayResultActivity.class);
        assertTrue(waitFor(() -> title(result) != null, 10000));
        assertEquals(result.getString(R.string.payFail), title(result));
        assertFalse(BackendServer.state().orders.get(ref).getBooleanValue("paid"));
    }

    /** J60: the WeChat result broadcast takes each pay screen to its result page. */
    @Test
    public void wechatResultBroadcastOpensTheResultPage() {
        // Both pre-pay screens are launched and left running, so each one can receive the single
        // broadcast.
        ATCommonPreparePayActivity prePay = launch(ATCommonPreparePayActivity.class,
                new Intent().putExtra("flag", payModel(storedTourOrder())));
        launch(ATCommonHotelPrePayActivity.class, new Intent().putExtra("flag", hotelPayModel()));
        // Sent once through the application with no package set, so every receiver registered for
        // this action gets it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.wechat.pay.RECIVER"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Robolectric keeps one queue of started screens for all activities.
        List<String> opened = new ArrayList<>();
        // Draining the queue through prePay's shadow therefore returns the intents that both
        // screens started.
        for (Intent next = shadowOf(prePay).getNextStartedActivity(); next != null; next = shadowOf(prePay).getNextStartedActivity()) {
            opened.add(next.getComponent().getClassName());
        }
        // Exactly two intents: one result screen for each pre-pay screen, with none started twice.
        assertEquals(2, opened.size());
        assertTrue(opened.contains(ATCommonPayResultActivity.class.getName()));
        assertTrue(opened.contains(ATHotelPayResultActivity.class.getName()));
    }

    /** J61: the manifest receiver for WeChat's refresh broadcast asks the WeChat SDK to register the app; with no WeChat app here the SDK refuses. */
    @Test
    public void appRegisterAsksWechatToRegisterTheApp() {
        // Setting the package limits delivery to this app, which is where the manifest-declared
        // receiver lives.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The SDK logs under this tag; a message starting with "register app failed" shows that
        // registration was attempted and refused.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("register app failed")));
    }

    /** Billing rules: Alipay's answer is unpaid (no result page), a retry goes to the same unpaid order. */
    @Test
    public void hotelAlipayAndRetryLeaveTheOrderUnpaid() {
        ATCommonHotelPrePayActivity prePay = launch(ATCommonHotelPrePayActivity.class,
                new Intent().putExtra("flag", hotelPayModel()));
        // A snapshot of the order keys before any press, used to find the one order that the press
        // creates.
        List<String> before = new ArrayList<>(BackendServer.state().orders.keySet());
        prePay.findViewById(R.id.alipay).performClick();
        assertTrue(waitFor(() -> prePay.getString(R.string.pay_alipay_failed).equals(toastText()), 10000));
        // No activity starts after this answer; the toast is the only outcome.
        assertEquals(null, shadowOf(prePay).peekNextStartedActivity());
        List<String> added = new ArrayList<>(BackendServer.state().orders.keySet());
        added.removeAll(before);
        // One press creates exactly one order.
        assertEquals(1, added.size());
        String ref = added.get(0);
        assertFalse(BackendServer.state().orders.get(ref).getBooleanValue("paid"));

        // A second pay mode on the same screen must retry that order: the HOTEL_ORDER_RETRY
        // request has to name the earlier reference.
        prePay.findViewById(R.id.union_pay).performClick();
        assertTrue(waitFor(() -> lastRequest(PayHandlers.HOTEL_ORDER_RETRY) != null
                && ref.equals(lastRequest(PayHandlers.HOTEL_ORDER_RETRY).getString("bookingReferenceNo")), 10000));
        assertTrue(waitFor(() -> shadowOf(prePay).peekNextStartedActivity() != null, 10000));
        started(prePay, ATHotelPayRedirectorActivity.class);
        // Still only one order more than before, so the retry created no new order.
        assertEquals(before.size() + 1, BackendServer.state().orders.size());
        assertFalse(BackendServer.state().orders.get(ref).getBooleanValue("paid"));
    }
}
