package com.velvadex.velvadex.pay;

import static com.velvadex.velvadex.AppTestSupport.launch;
import static com.velvadex.velvadex.AppTestSupport.startBackend;
import static com.velvadex.velvadex.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvadex.backend.ApiCall;
import com.velvadex.backend.BackendServer;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.order.ATFlightOrderDetailActivity;
import com.velvadex.velvadex.constant.ATOrderStatus;
import com.velvadex.velvadex.model.ATOrderListRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** J52, J53: the order detail screens show the order the backend stored. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Before
    public void setUp() {
        startBackend();
    }

    private static LocalDate nextMonday() {
        LocalDate date = LocalDate.now().plusDays(3);
        while (date.getDayOfWeek() != DayOfWeek.MONDAY) {
            date = date.plusDays(1);
        }
        return date;
    }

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
    private static String bookedFlight() {
        JSONObject request = new JSONObject();
        JSONObject wapOrder = new JSONObject();
        wapOrder.put("cacheID", "F101|" + nextMonday() + "|Economy");
        wapOrder.put("numOfAdult", "2");
        wapOrder.put("numOfChild", "0");
        wapOrder.put("memberId", "0");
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
        JSONObject answer = BackendServer.answer(new ApiCall("30100002", 2, request, null, null, "http://localhost/"));
        assertTrue(answer.toJSONString(), answer.getBooleanValue("success"));
        return answer.getJSONObject("data").getString("bookingRefNo");
    }

    /** The texts of every view with the given id under the screen's content. */
    private static List<String> texts(Activity screen, int id) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, texts);
        return texts;
    }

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
    public void flightOrderDetailShowsTheStoredOrder() {
        String ref = bookedFlight();
        ATOrderListRes row = new ATOrderListRes();
        row.setBookingRefNo(ref);
        row.setProductType("Flight");
        // The extras ATAllOrderActivity.startProductDetail puts.
        Intent intent = new Intent().putExtra("AT_FLAG", row).putExtra("flag", row.getProductName())
                .putExtra("name", ATOrderStatus.UN_PAID.getLabel());
        ATFlightOrderDetailActivity screen = launch(ATFlightOrderDetailActivity.class, intent);
        assertTrue(waitFor(() -> screen.findViewById(R.id.order_num) != null, 10000));
        assertEquals(ref, ((TextView) screen.findViewById(R.id.order_num)).getText().toString());
        List<String> names = texts(screen, R.id.passenger_tv);
        assertEquals(names.toString(), 2, names.size());
        assertTrue(names.toString(), names.get(0).startsWith("Wei"));
        assertTrue(names.toString(), names.get(1).startsWith("Li"));
    }
}
