package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Order details of "my orders": each answers from the order the booking handlers keep in
 * {@link State#orders}.
 */
public final class OrderHandlers {

    public static final String FLIGHT_ORDER_DETAIL = "30100006";

    private OrderHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(FLIGHT_ORDER_DETAIL, OrderHandlers::flightOrderDetail);
    }

    private static JSONObject order(String bookingRefNo, String type) throws ApiException {
        JSONObject order = bookingRefNo == null ? null : BackendServer.state().orders.get(bookingRefNo);
        if (order == null || !type.equals(order.getString("type"))) {
            throw new ApiException("No order " + bookingRefNo);
        }
        return order;
    }

    /**
     * ATFlightPayOrderDetailRequest {bookingRefNo} -> ATFlightPayOrderDetailResponse: the stored
     * flight order with its ticket (flightInfo, found again from its cacheID), contact and
     * travelers.
     */
    static Object flightOrderDetail(ApiCall call) throws ApiException {
        JSONObject order = order(call.str("bookingRefNo"), "FLIGHT");
        JSONObject airports = BackendServer.data().object("flights").getJSONObject("airports");
        JSONObject contact = order.getJSONObject("contactDetail");
        JSONObject data = new JSONObject(true);
        data.put("routeType", order.getString("routeType"));
        data.put("bookingRefNo", order.getString("bookingRefNo"));
        data.put("firstName", contact.getString("firstName"));
        data.put("lastName", contact.getString("lastName"));
        data.put("email", contact.getString("email"));
        data.put("contactNumber", contact.getString("mobilePhone"));
        data.put("isContinuePay", !order.getBooleanValue("paid") && !order.getBooleanValue("cancelled"));
        data.put("createTime", order.getString("createTime"));
        data.put("numofAdult", order.getIntValue("numOfAdult"));
        data.put("numofChild", order.getIntValue("numOfChild"));
        data.put("totalFlightPrice", order.getIntValue("totalPrice"));
        data.put("travelers", travelers(order.getJSONArray("travellerInfo")));
        data.put("flightInfo", FlightHandlers.ticketJson(FlightHandlers.findTicket(order.getString("cacheID")), airports));
        return data;
    }

    /** ATOrderDetailTraveler rows {travelerName, lastName, idType, idNumber} of the booked passengers. */
    static JSONArray travelers(JSONArray travellerInfo) {
        JSONArray rows = new JSONArray();
        for (int i = 0; travellerInfo != null && i < travellerInfo.size(); i++) {
            JSONObject traveller = travellerInfo.getJSONObject(i);
            JSONObject certificate = traveller.getJSONObject("certificateInfo");
            JSONObject row = new JSONObject(true);
            row.put("travelerName", traveller.getString("firstName"));
            row.put("lastName", traveller.getString("lastName"));
            row.put("idType", certificate == null ? "0" : String.valueOf(certificate.getIntValue("idType")));
            row.put("idNumber", certificate == null ? null : certificate.getString("idNumber"));
            rows.add(row);
        }
        return rows;
    }
}
