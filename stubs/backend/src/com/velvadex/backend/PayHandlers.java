package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Payment and "my orders": the pay steps of every product, their finalize/status checks and the
 * signed-in member's order list. Orders are the ones the booking handlers keep in
 * {@link State#orders} (bookingRefNo, type, memberID, totalPrice, currencyCode, paid). Paying is
 * billing: no step here marks an order paid; only a test may, through {@link #markPaid(String)}.
 * Each pay step is recorded in {@link State#payments} as an unpaid attempt.
 */
public final class PayHandlers {

    public static final String FLIGHT_PAY = "30100004";
    public static final String TOUR_PAY = "20100008";
    public static final String HOTEL_TOUR_PAY = "40100003";
    public static final String FLIGHT_HOTEL_PAY = "50100005";
    public static final String FLIGHT_HOTEL_TOUR_PAY = "60100011";
    public static final String FLIGHT_PAY_RESERVATION = "30100009";
    public static final String FINALIZE_RESERVATION = "20100009";
    public static final String HTFINALIZE_RESERVATION = "40100005";
    public static final String FLIGHT_HOTEL_PAY_FINALIZE = "50100006";
    public static final String FLIGHT_HOTEL_TOUR_PAY_FINALIZATION = "60100012";
    public static final String CHECK_PAYMENT_STATUS = "10100009";
    public static final String ORDER_LIST = "70100017";
    public static final String HOTEL_PAY = "10100006";
    public static final String HOTEL_ORDER_RETRY = "10100008";
    /** ATCommonPayRequest.paymentMode (the app's ATCommonPayWayType) of the app payments. */
    static final int MODE_ALIPAY = 30;
    static final int MODE_ALIPAY_CNY = 60;
    static final int MODE_WECHAT = 50;
    /** ATOrderRequest.creditCardType (the app's ATHotelPayType) of the hotel app payments. */
    static final int HOTEL_ALIPAY = 60;
    static final int HOTEL_WECHAT = 31;

    private PayHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        for (String code : new String[]{FLIGHT_PAY, TOUR_PAY, HOTEL_TOUR_PAY, FLIGHT_HOTEL_PAY, FLIGHT_HOTEL_TOUR_PAY}) {
            registry.register(code, PayHandlers::pay);
        }
        for (String code : new String[]{FLIGHT_PAY_RESERVATION, FINALIZE_RESERVATION, HTFINALIZE_RESERVATION,
                FLIGHT_HOTEL_PAY_FINALIZE, FLIGHT_HOTEL_TOUR_PAY_FINALIZATION}) {
            registry.register(code, PayHandlers::finalizePayment);
        }
        registry.register(CHECK_PAYMENT_STATUS, PayHandlers::checkPaymentStatus);
        registry.register(HOTEL_PAY, PayHandlers::hotelPay);
        registry.register(HOTEL_ORDER_RETRY, PayHandlers::hotelRetry);
        registry.register(ORDER_LIST, PayHandlers::orderList);
    }

    /** For tests only: marks a stored order paid (what a real gateway's callback would do). */
    public static void markPaid(String bookingRefNo) {
        JSONObject order = BackendServer.state().orders.get(bookingRefNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + bookingRefNo);
        }
        order.put("paid", true);
    }

    private static JSONObject order(String bookingRefNo) throws ApiException {
        JSONObject order = bookingRefNo == null ? null : BackendServer.state().orders.get(bookingRefNo);
        if (order == null) {
            throw new ApiException("No order " + bookingRefNo);
        }
        return order;
    }

    /**
     * ATCommonPayRequest {bookingRefNo, paymentMode, totalPrice, currencyCode, cardInfo} ->
     * ATCommonPayRes: the gateway page (PaymentRedirectURL, returnURL) for card payments, or the
     * app-payment parameters (appPaymentInfo) for Alipay/WeChat. The order stays unpaid.
     */
    static Object pay(ApiCall call) throws ApiException {
        JSONObject order = order(call.str("bookingRefNo"));
        String ref = order.getString("bookingRefNo");
        int mode = call.intParam("paymentMode", 0);
        String pgtid = attempt(call, order, mode).getString("pgtid");

        JSONObject data = new JSONObject(true);
        data.put("bookingId", digits(ref));
        data.put("bookingRefNo", ref);
        data.put("returnURL", call.url(returnPath(ref, pgtid)));
        if (mode == MODE_ALIPAY || mode == MODE_ALIPAY_CNY || mode == MODE_WECHAT) {
            data.put("appPaymentInfo", appPaymentInfo(pgtid, ref, order.getString("type"), order));
        } else {
            data.put("PaymentRedirectURL", call.url("/pay/gateway?bookingRefNo=" + ref + "&pgtid=" + pgtid));
        }
        return data;
    }

    /**
     * ATOrderRequest {hotelCode, roomTypeCode, checkInDate, checkOutDate, numOfRoom, guestNameList,
     * guestEmail, guestContactNo, memberId, creditCardType, card fields} -> [ATBookHotel]: books
     * the room (total = nightly price x nights x rooms from the data set) as an unpaid order and
     * starts its payment. paymentStatus true says the booking is taken and its payment may go on
     * (gateway page, or appPaymentInfo for Alipay/WeChat); it never means paid.
     */
    static Object hotelPay(ApiCall call) throws ApiException {
        JSONObject hotel = HotelHandlers.hotel(call.str("hotelCode"));
        JSONObject room = null;
        for (JSONObject type : hotel.getJSONArray("rooms").toJavaList(JSONObject.class)) {
            if (type.getString("roomTypeCode").equals(call.str("roomTypeCode"))) {
                room = type;
            }
        }
        if (room == null) {
            throw new ApiException("No such room at " + hotel.getString("hotelName"));
        }
        JSONArray guests = call.request().getJSONArray("guestNameList");
        if (guests == null || guests.isEmpty() || isEmpty(call.str("guestEmail")) || isEmpty(call.str("guestContactNo"))) {
            throw new ApiException("Guest names, phone and email are needed");
        }
        int rooms = Math.max(1, call.intParam("numOfRoom", 1));
        String ref = BackendServer.state().nextId("HO");
        JSONObject order = new JSONObject(true);
        order.put("bookingRefNo", ref);
        order.put("type", "HOTEL");
        order.put("memberID", String.valueOf(call.intParam("memberId", 0)));
        order.put("hotelCode", hotel.getString("hotelCode"));
        order.put("hotelName", hotel.getString("hotelName"));
        order.put("roomTypeCode", room.getString("roomTypeCode"));
        order.put("roomTypeName", room.getString("roomTypeName"));
        order.put("checkinDate", call.str("checkInDate"));
        order.put("checkoutDate", call.str("checkOutDate"));
        order.put("numOfRoom", rooms);
        order.put("numOfGuest", call.intParam("numOfGuest", 0));
        order.put("numOfChild", Math.max(0, call.intParam("numOfChild", 0)));
        order.put("guestNameList", guests);
        order.put("guestEmail", call.str("guestEmail"));
        order.put("guestContactNo", call.str("guestContactNo"));
        order.put("currencyCode", "CNY");
        order.put("totalPrice", room.getIntValue("price") * HotelHandlers.nights(call) * rooms);
        order.put("paid", false);
        order.put("createTime", State.now());
        BackendServer.state().orders.put(ref, order);
        return java.util.Arrays.asList(bookHotel(call, order));
    }

    /**
     * ATHotelPaymentRetry {bookingReferenceNo, creditCardType, card fields} -> ATBookHotel: a new
     * payment attempt for a stored, unpaid hotel order.
     */
    static Object hotelRetry(ApiCall call) throws ApiException {
        JSONObject order = order(call.str("bookingReferenceNo"));
        if (!"HOTEL".equals(order.getString("type"))) {
            throw new ApiException("No hotel order " + call.str("bookingReferenceNo"));
        }
        return bookHotel(call, order);
    }

    /** Records an unpaid attempt for the hotel order and answers ATBookHotel for it. */
    private static JSONObject bookHotel(ApiCall call, JSONObject order) throws ApiException {
        String ref = order.getString("bookingRefNo");
        int cardType = call.intParam("creditCardType", 0);
        JSONObject payment = attempt(call, order, cardType);
        payment.put("cardHolderName", call.str("cardHolderName"));
        String pgtid = payment.getString("pgtid");

        JSONObject data = new JSONObject(true);
        data.put("referenceNo", ref);
        data.put("bookingID", String.valueOf(digits(ref)));
        data.put("paymentID", pgtid);
        data.put("paymentGatewayID", "1");
        data.put("paymentStatus", true);
        data.put("bookingStatusText", "Pending payment");
        data.put("currency", order.getString("currencyCode"));
        data.put("totalPrice", String.valueOf(order.getIntValue("totalPrice")));
        data.put("returnURL", call.url(returnPath(ref, pgtid)));
        if (cardType == HOTEL_ALIPAY || cardType == HOTEL_WECHAT) {
            data.put("appPaymentInfo", appPaymentInfo(pgtid, ref, order.getString("hotelName"), order));
        } else {
            data.put("paymentRedirectURL", call.url("/pay/gateway?bookingRefNo=" + ref + "&pgtid=" + pgtid));
        }
        return data;
    }

    /** The gateway's return address of one attempt: the app reads the attempt id (pgtid) from it. */
    private static String returnPath(String ref, String pgtid) {
        return "/pay/return?bookingRefNo=" + ref + "&pgtid=" + pgtid;
    }

    /**
     * GET /pay/gateway?bookingRefNo=&amp;pgtid=: the card gateway of one attempt, a plain page whose
     * link goes to the return address (paying there is not possible: the order stays unpaid).
     * GET /pay/return?...: the page the gateway returns to, saying whether the order is paid.
     */
    public static void page(HttpExchange exchange) throws IOException {
        try {
            java.util.Map<String, String> query = new java.util.HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                query.put(pair.substring(0, Math.max(0, pair.indexOf('='))), pair.substring(pair.indexOf('=') + 1));
            }
            JSONObject payment = BackendServer.state().payments.get(String.valueOf(query.get("pgtid")));
            JSONObject order = payment == null ? null : BackendServer.state().orders.get(payment.getString("bookingRefNo"));
            String path = exchange.getRequestURI().getPath();
            if (order == null || !order.getString("bookingRefNo").equals(query.get("bookingRefNo"))
                    || !path.equals("/pay/gateway") && !path.equals("/pay/return")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String ref = order.getString("bookingRefNo");
            String amount = order.getString("currencyCode") + " " + order.getIntValue("totalPrice");
            String page = path.equals("/pay/gateway")
                    ? "<h1>Card payment</h1><p>Order " + ref + ": " + amount + "</p><p><a href=\"http://"
                    + exchange.getRequestHeaders().getFirst("Host") + returnPath(ref, payment.getString("pgtid"))
                    + "\">Return to the app</a></p>"
                    : "<h1>Order " + ref + "</h1><p>" + (order.getBooleanValue("paid") ? "Paid" : "Not paid") + "</p>";
            BackendServer.send(exchange, "text/html; charset=UTF-8",
                    ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Records an unpaid payment attempt (pgtid) for an order that is neither paid nor cancelled. */
    private static JSONObject attempt(ApiCall call, JSONObject order, int mode) throws ApiException {
        if (order.getBooleanValue("paid")) {
            throw new ApiException("The order is paid already");
        }
        if (order.getBooleanValue("cancelled")) {
            throw new ApiException("The order is cancelled");
        }
        String pgtid = BackendServer.state().nextId("").trim();
        JSONObject payment = new JSONObject(true);
        payment.put("bookingRefNo", order.getString("bookingRefNo"));
        payment.put("code", call.code());
        payment.put("paymentMode", mode);
        payment.put("pgtid", pgtid);
        payment.put("paid", false);
        BackendServer.state().payments.put(pgtid, payment);
        return payment;
    }

    /** The app-payment parameters (Alipay/WeChat) of one attempt. */
    private static JSONObject appPaymentInfo(String pgtid, String ref, String subject, JSONObject order) {
        JSONObject info = new JSONObject(true);
        info.put("pgtid", pgtid);
        info.put("outTradeNo", ref);
        info.put("subject", subject);
        info.put("totalFee", order.getIntValue("totalPrice"));
        info.put("prepayId", pgtid);
        info.put("packageValue", "Sign=WXPay");
        return info;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * ATCommonPayFinalizeRequest {bookingRefNo, gtid} -> ATCommonPayFinalizeRes: paymentStatus 1 and
     * booleanResult true only when the order is paid.
     */
    static Object finalizePayment(ApiCall call) throws ApiException {
        JSONObject order = order(call.str("bookingRefNo"));
        boolean paid = order.getBooleanValue("paid");
        JSONObject data = new JSONObject(true);
        data.put("bookingRefNo", order.getString("bookingRefNo"));
        data.put("paymentStatus", paid ? 1 : 0);
        data.put("reservationStatus", order.getBooleanValue("cancelled") ? 0 : 1);
        data.put("booleanResult", paid);
        return data;
    }

    /** ATHotelCheckPaymentStatusRequest {bookingReferenceNo, ...} -> ATHotelCheckPaymentStatusRes {flag = paid}. */
    static Object checkPaymentStatus(ApiCall call) throws ApiException {
        JSONObject order = order(call.str("bookingReferenceNo"));
        JSONObject data = new JSONObject(true);
        data.put("flag", order.getBooleanValue("paid"));
        return data;
    }

    /**
     * ATOrderListRequest {memberId, pageIndex, pageSize} -> List&lt;ATOrderListRes&gt;: the member's
     * orders, newest first, one page.
     */
    static Object orderList(ApiCall call) throws ApiException {
        String memberId = call.str("memberId");
        if (memberId == null || "0".equals(memberId)) {
            throw new ApiException("Please sign in");
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject order : BackendServer.state().orders.values()) {
            if (memberId.equals(order.getString("memberID"))) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> Long.compare(digits(b.getString("bookingRefNo")), digits(a.getString("bookingRefNo"))));
        int size = Math.max(1, call.intParam("pageSize", 20));
        int page = Math.max(1, call.intParam("pageIndex", 1));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
            JSONObject order = mine.get(i);
            JSONObject row = new JSONObject(true);
            row.put("bookingRefNo", order.getString("bookingRefNo"));
            row.put("productType", productType(order.getString("type")));
            row.put("productName", order.containsKey("packageName") ? order.getString("packageName") : order.getString("hotelName"));
            row.put("bookingStatus", order.getBooleanValue("cancelled") ? "Canceled" : "Confirmed");
            row.put("paymentStatus", order.getBooleanValue("paid") ? "Paid" : "Pending");
            row.put("bookingAmount", order.getIntValue("totalPrice"));
            row.put("currency", order.getString("currencyCode"));
            row.put("travelStartDate", first(order, "departDate", "checkinDate"));
            row.put("travelEndDate", first(order, "returnDate", "checkoutDate"));
            data.add(row);
        }
        return data;
    }

    /** The app's ATProductType text of an order type. */
    static String productType(String type) {
        switch (type == null ? "" : type) {
            case "FLIGHT": return "Flight";
            case "TOUR": return "Package_T";
            case "HOTEL_TOUR": return "Package_HT";
            case "FLIGHT_HOTEL": return "Package_FH";
            case "FLIGHT_HOTEL_TOUR": return "Package_FHT";
            default: return "Hotel";
        }
    }

    private static String first(JSONObject order, String a, String b) {
        return order.getString(a) != null ? order.getString(a) : order.getString(b);
    }

    private static long digits(String ref) {
        String d = ref == null ? "" : ref.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }
}
