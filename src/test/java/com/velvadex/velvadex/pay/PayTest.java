package com.velvadex.velvadex.pay;

import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.started;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.BackendServer;
import com.velvadex.backend.PayHandlers;
import com.velvadex.velvadex.R;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J59: the result screen finalizes the payment; an unpaid order stays unpaid. J50: the order
 * list. J56: the prepare-pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() {
        startBackend();
    }

    /** An order as the tour helper stores it (TourHandlers, CREATE_TOUR_ORDER). */
    private static String storedTourOrder() {
        return storedTourOrder("0");
    }

    private static String storedTourOrder(String memberId) {
        String ref = BackendServer.state().nextId("TO");
        JSONObject order = new JSONObject(true);
        order.put("bookingRefNo", ref);
        order.put("type", "TOUR");
        order.put("packageName", "Singapore Zoo");
        order.put("currencyCode", "CNY");
        order.put("totalPrice", 300);
        order.put("paid", false);
        order.put("memberID", memberId);
        BackendServer.state().orders.put(ref, order);
        return ref;
    }

    private static ATCommonPayModel payModel(String ref) {
        return new ATCommonPayModel.Builder().bookingRefNo(ref).pgtid("1")
                .modelType(ATCommonPayType.TOUR.getCode()).totalPrice(300).currencyCode("CNY")
                .packageName("Singapore Zoo").bean(new ATCommonPayBean()).build();
    }

    private static ATCommonPayResultActivity resultScreen(String ref) {
        ATCommonPayModel model = payModel(ref);
        return launch(ATCommonPayResultActivity.class, new Intent().putExtra("flag", model));
    }

    private static String title(ATCommonPayResultActivity screen) {
        TextView title = (TextView) screen.findViewById(R.id.payResultTitle);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void resultScreenSaysUnpaidUntilTheOrderIsPaid() {
        String ref = storedTourOrder();
        ATCommonPayResultActivity unpaid = resultScreen(ref);
        assertTrue(waitFor(() -> title(unpaid) != null, 10000));
        assertEquals(unpaid.getString(R.string.payFail), title(unpaid));
        assertFalse(BackendServer.state().orders.get(ref).getBooleanValue("paid"));

        PayHandlers.markPaid(ref);
        ATCommonPayResultActivity paid = resultScreen(ref);
        assertTrue(waitFor(() -> title(paid) != null, 10000));
        assertEquals(paid.getString(R.string.paySuccess), title(paid));
    }

    /** The orders the list screen shows, top first. */
    private static List<String> shownRefs(ATAllOrderActivity screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.activity_atall_order_lv)).getAdapter();
        List<String> refs = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ATOrderListRes) {
                refs.add(((ATOrderListRes) adapter.getItem(i)).getBookingRefNo());
            }
        }
        return refs;
    }

    @Test
    public void orderListShowsTheSignedInMembersOrders() {
        String memberId = BackendServer.state().nextId("");
        ATSignIn signIn = new ATSignIn();
        signIn.setMemberID(memberId);
        AppPreferences.getInstance().clearSignIn();
        AppPreferences.getInstance().putValue("isSignIn", true);
        AppPreferences.getInstance().saveSignIn(signIn);
        String older = storedTourOrder(memberId);
        String newer = storedTourOrder(memberId);
        String someoneElses = storedTourOrder(BackendServer.state().nextId(""));

        ATAllOrderActivity screen = launch(ATAllOrderActivity.class, new Intent());
        assertTrue(waitFor(() -> !shownRefs(screen).isEmpty(), 10000));
        List<String> expected = new ArrayList<>();
        expected.add(newer);
        expected.add(older);
        assertEquals(expected, shownRefs(screen));
        assertFalse(shownRefs(screen).contains(someoneElses));
        AppPreferences.getInstance().clearSignIn();
    }

    @Test
    public void preparePaySendsThePayCodeAndTheOrderStaysUnpaid() {
        String ref = storedTourOrder();
        ATCommonPreparePayActivity screen = launch(ATCommonPreparePayActivity.class,
                new Intent().putExtra("flag", payModel(ref)));
        screen.findViewById(R.id.personal_paymode_Union).performClick();
        assertTrue(waitFor(() -> BackendServer.state().payments.values().stream()
                .anyMatch(p -> ref.equals(p.getString("bookingRefNo"))), 10000));
        JSONObject payment = BackendServer.state().payments.values().stream()
                .filter(p -> ref.equals(p.getString("bookingRefNo"))).findFirst().get();
        assertEquals(PayHandlers.TOUR_PAY, payment.getString("code"));
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
        started(screen, ATCommonPayRedirectorActivity.class);
        assertFalse(BackendServer.state().orders.get(ref).getBooleanValue("paid"));
    }
}
