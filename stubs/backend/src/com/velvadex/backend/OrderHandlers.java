package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Order details of "my orders": each answers from the order the booking handlers keep in
 * {@link State#orders}.
 */
public final class OrderHandlers {

    public static final String FLIGHT_ORDER_DETAIL = "30100006";
    public static final String HOTEL_ORDER_DETAIL = "10100007";
    public static final String HOTEL_CANCEL_ORDER = "10100011";
    public static final String FLIGHT_HOTEL_ORDER_DETAIL = "50100007";
    public static final String FHT_ORDER_DETEAIL = "60100013";
    public static final String LOAD_RESERVATION = "20100010";
    public static final String HOTEL_TOUR_ORDER_DETAIL = "40100006";
    public static final String FLIGHT_PASSENGER_REQUEST = "30100008";

    private OrderHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(FLIGHT_ORDER_DETAIL, OrderHandlers::flightOrderDetail);
        registry.register(HOTEL_ORDER_DETAIL, OrderHandlers::hotelOrderDetail);
        registry.register(HOTEL_CANCEL_ORDER, OrderHandlers::hotelCancelOrder);
        registry.register(FLIGHT_HOTEL_ORDER_DETAIL, call -> flightHotelOrderDetail(call, "FLIGHT_HOTEL"));
        registry.register(FHT_ORDER_DETEAIL, call -> flightHotelOrderDetail(call, "FLIGHT_HOTEL_TOUR"));
        registry.register(LOAD_RESERVATION, call -> tourOrderDetail(call, "TOUR"));
        registry.register(HOTEL_TOUR_ORDER_DETAIL, call -> tourOrderDetail(call, "HOTEL_TOUR"));
        registry.register(FLIGHT_PASSENGER_REQUEST, OrderHandlers::passengerRequest);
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

    /** The app's ATHotelOrderStatus of a stored order: 4 cancelled, 1 paid, 0 booked. */
    static int hotelStatus(JSONObject order) {
        return order.getBooleanValue("cancelled") ? 4 : order.getBooleanValue("paid") ? 1 : 0;
    }

    /**
     * ATOrderDetailRequest {bookingReferenceNo} -> [ATOrderDetail]: the hotel order HOTEL_PAY stored
     * (PayHandlers.hotelPay), its hotel's address from data/hotels.json
     * and its state (orderStatus, orderStatusInfo; a booked or paid order may be cancelled).
     */
    static Object hotelOrderDetail(ApiCall call) throws ApiException {
        JSONObject order = order(call.str("bookingReferenceNo"), "HOTEL");
        int status = hotelStatus(order);
        JSONObject data = new JSONObject(true);
        data.put("bookingReferenceNo", order.getString("bookingRefNo"));
        data.put("createdTime", order.getString("createTime"));
        data.put("orderStatus", status);
        data.put("orderStatusInfo", new String[]{"Unpaid", "Paid", "", "", "Cancelled"}[status]);
        data.put("isAllowCancellation", String.valueOf(status != 4));
        data.put("paymentModeID", "1");
        data.put("hotelCode", order.getString("hotelCode"));
        data.put("hotelName", order.getString("hotelName"));
        data.put("hotelAddress", HotelHandlers.hotel(order.getString("hotelCode")).getString("address"));
        data.put("roomType", order.getString("roomTypeName"));
        data.put("checkInDate", order.getString("checkinDate"));
        data.put("checkOutDate", order.getString("checkoutDate"));
        data.put("noOfRooms", order.getString("numOfRoom"));
        data.put("noOfAdults", order.getString("numOfGuest"));
        data.put("noOfChild", order.getString("numOfChild"));
        data.put("currency", order.getString("currencyCode"));
        data.put("totalRoomRate", order.getString("totalPrice"));
        data.put("totalTaxCharge", "0");
        data.put("totalSeriveCharge", "0");
        data.put("guestEmail", order.getString("guestEmail"));
        data.put("guestContactNo", order.getString("guestContactNo"));
        data.put("guestNameList", order.getJSONArray("guestNameList"));
        JSONArray list = new JSONArray();
        list.add(data);
        return list;
    }

    /** ATHotelCancelOrderReq {bookingReferenceNo, cancelReason}: marks the hotel order cancelled, once. */
    static Object hotelCancelOrder(ApiCall call) throws ApiException {
        JSONObject order = order(call.str("bookingReferenceNo"), "HOTEL");
        if (order.getBooleanValue("cancelled")) {
            throw new ApiException("The order is cancelled already");
        }
        order.put("cancelled", true);
        order.put("cancelReason", call.str("cancelReason"));
        return new JSONObject();
    }

    /**
     * ATFlightPayOrderDetailRequest {bookingRefNo} -> ATHotelFlightOrderDetailRes: the stored
     * flight+hotel(+tour) order with its flight, hotel stay and room prices worked out again from
     * what it was booked with, its travellers, contact and (FHT) tours.
     */
    static Object flightHotelOrderDetail(ApiCall call, String type) throws ApiException {
        JSONObject order = order(call.str("bookingRefNo"), type);
        JSONObject booked = new JSONObject();
        for (String key : new String[]{"cityCodeFrom", "cityCodeTo", "departDate", "returnDate", "roomDetails", "setID", "cacheID"}) {
            booked.put(key, order.get(key));
        }
        ApiCall bookedCall = new ApiCall(call.code(), call.frontEndType(), booked, null, null, "");
        FlightHotelHandlers.Party party = new FlightHotelHandlers.Party(bookedCall);
        JSONObject flight = FlightHotelHandlers.chosenFlight(bookedCall, FlightHotelHandlers.flights(bookedCall));
        JSONObject hotel = FlightHotelHandlers.hotelById(FlightHotelHandlers.hotels(bookedCall), FlightHotelHandlers.parse(order.getString("hotelID")));
        JSONObject room = null;
        for (JSONObject r : hotel.getJSONArray("rooms").toJavaList(JSONObject.class)) {
            if (r.getIntValue("roomID") == order.getIntValue("roomID")) {
                room = r;
            }
        }
        int[] price = FlightHotelHandlers.price(party, flight, room);
        JSONObject roomDetails = new JSONObject(true);
        roomDetails.put("numRoom", party.rooms);
        roomDetails.put("roomName", room.getString("roomName"));
        roomDetails.put("totalAdult", party.adults);
        roomDetails.put("unitAdultPrice", price[0]);
        roomDetails.put("totalAdultPrice", party.adults * price[0]);
        roomDetails.put("totalChild", party.children);
        roomDetails.put("unitChildPrice", price[1]);
        roomDetails.put("totalChildPrice", party.children * price[1]);
        JSONObject hotelDetails = new JSONObject(true);
        hotelDetails.put("hotelName", hotel.getString("hotelName"));
        hotelDetails.put("checkinDate", party.departDate);
        hotelDetails.put("checkoutDate", party.returnDate);
        hotelDetails.put("roomDetails", roomDetails);
        JSONObject contact = order.getJSONObject("contactDetail");
        JSONObject data = new JSONObject(true);
        data.put("bookingRefNo", order.getString("bookingRefNo"));
        data.put("firstName", contact.getString("firstName"));
        data.put("lastName", contact.getString("lastName"));
        data.put("contactNumber", contact.getString("mobilePhone"));
        data.put("email", contact.getString("email"));
        data.put("createTime", order.getString("createTime"));
        data.put("isContinuePay", order.getBooleanValue("paid") || order.getBooleanValue("cancelled") ? 0 : 1);
        data.put("totalFlightPrice", order.getIntValue("totalPrice"));
        data.put("currencyCode", order.getString("currencyCode"));
        data.put("flightInfo", FlightHotelHandlers.flightInfo(flight, party, flight));
        data.put("hotelDetails", hotelDetails);
        data.put("travelers", travelers(order.getJSONArray("travellerInfo")));
        JSONArray bookedTours = order.getJSONArray("tours");
        if (bookedTours != null && !bookedTours.isEmpty()) {
            data.put("tours", tours(bookedTours, TourHandlers.find("tours", order.getString("packageID"))));
        }
        if (order.getBooleanValue("paid")) {
            data.put("vouchers", vouchers(order.getString("bookingRefNo"), hotel.getString("hotelName"), data.getJSONArray("tours"), call));
        }
        return data;
    }

    /**
     * ATTourVoucher rows {description, link} a paid order is issued: one for its hotel stay (none
     * for a tour order, hotelName null), then one per booked tour, each at /vouchers/&lt;order&gt;-&lt;n&gt; of this backend.
     */
    static JSONArray vouchers(String ref, String hotelName, JSONArray tours, ApiCall call) {
        JSONArray rows = new JSONArray();
        for (int i = hotelName == null ? 0 : -1; i < (tours == null ? 0 : tours.size()); i++) {
            JSONObject row = new JSONObject(true);
            row.put("description", i < 0 ? "Hotel voucher " + hotelName : "Tour voucher " + tours.getJSONObject(i).getString("tourName"));
            row.put("link", call.url("/vouchers/" + ref + "-" + (rows.size() + 1)));
            row.put("travelDate", i < 0 ? null : tours.getJSONObject(i).getString("travelDate"));
            rows.add(row);
        }
        BackendServer.state().orders.get(ref).put("vouchers", rows);
        return rows;
    }

    /** The booked tours {tourID, travelDate, tourSession} with their names from the package. */
    static JSONArray tours(JSONArray booked, JSONObject p) {
        JSONArray rows = new JSONArray();
        for (int i = 0; booked != null && i < booked.size(); i++) {
            JSONObject tour = booked.getJSONObject(i);
            JSONObject row = new JSONObject(true);
            row.put("tourID", tour.getString("tourID"));
            for (JSONObject t : p.getJSONArray("tours").toJavaList(JSONObject.class)) {
                if (t.getString("tourID").equals(tour.getString("tourID"))) {
                    row.put("tourName", t.getString("tourName"));
                }
            }
            row.put("travelDate", tour.getString("travelDate"));
            row.put("tourSession", tour.getString("tourSession"));
            row.put("travelDateSpecified", tour.getString("travelDate") != null);
            rows.add(row);
        }
        return rows;
    }

    /** ATOrderDetailChargeDetail of one price category: count x unit. */
    static JSONObject charge(String category, int count, int unit, String currency) {
        JSONObject charge = new JSONObject(true);
        charge.put("category", category);
        charge.put("quantity", count);
        charge.put("totalAmount", count * unit);
        charge.put("amountInCNY", unit);
        charge.put("currencyCode", currency);
        return charge;
    }

    /**
     * ATAllOrderDetailRequest {bookingRefNo} -> ATSearchOrderDetailRes: the stored tour (LOAD_RESERVATION)
     * or hotel+tour (HOTEL_TOUR_ORDER_DETAIL) order with its package, tours, hotel stay, travellers,
     * contact and the charges its total was priced from; once paid, its vouchers.
     */
    static Object tourOrderDetail(ApiCall call, String type) throws ApiException {
        JSONObject order = order(call.str("bookingRefNo"), type);
        boolean tour = "TOUR".equals(type);
        JSONObject p = TourHandlers.find(tour ? "tours" : "hoteltours", order.getString("packageID"));
        String currency = order.getString("currencyCode");
        JSONArray charges = new JSONArray();
        JSONObject data = new JSONObject(true);
        if (tour) {
            int children = TourHandlers.size(order.getJSONArray("child"));
            charges.add(charge("ADULT", order.getIntValue("adult"), p.getIntValue("adultPrice"), currency));
            if (children > 0) {
                charges.add(charge("CHILD", children, p.getIntValue("childPrice"), currency));
            }
        } else {
            JSONArray roomDetails = order.getJSONArray("roomDetails");
            int[] party = TourHandlers.party(roomDetails);
            int nights = TourHandlers.nights(order.getString("checkinDate"), order.getString("checkoutDate"));
            JSONObject room = null;
            for (JSONObject h : p.getJSONArray("hotels").toJavaList(JSONObject.class)) {
                for (JSONObject r : h.getJSONArray("rooms").toJavaList(JSONObject.class)) {
                    if (r.getIntValue("roomID") == order.getIntValue("roomID")) {
                        room = r;
                    }
                }
            }
            charges.add(charge("ADULT", party[0], nights * room.getIntValue("adultPrice"), currency));
            if (party[1] > 0) {
                charges.add(charge("CHILD", party[1], nights * room.getIntValue("childPrice"), currency));
            }
            JSONArray rooms = new JSONArray();
            for (int i = 0; i < TourHandlers.size(roomDetails); i++) {
                JSONObject r = new JSONObject(true);
                r.put("roomName", order.getString("roomName"));
                r.put("roomSeqNo", i + 1);
                r.put("totalAdult", roomDetails.getJSONObject(i).getIntValue("adult"));
                rooms.add(r);
            }
            JSONObject hotelDetails = new JSONObject(true);
            hotelDetails.put("hotelName", order.getString("hotelName"));
            hotelDetails.put("checkinDate", order.getString("checkinDate"));
            hotelDetails.put("checkoutDate", order.getString("checkoutDate"));
            hotelDetails.put("rooms", rooms);
            data.put("hotelDetails", hotelDetails);
        }
        String ref = order.getString("bookingRefNo");
        data.put("bookingID", Integer.parseInt(ref.substring(2)));
        data.put("bookingRefNo", ref);
        data.put("reservationStatus", !order.getBooleanValue("cancelled"));
        data.put("paymentStatus", order.getBooleanValue("paid"));
        data.put("destCityCode", p.getString("destCityCode"));
        data.put("destCity", p.getString("destCity"));
        data.put("packageID", p.getString("packageID"));
        data.put("packageName", p.getString("packageName"));
        data.put("packageRefNo", p.getString("packageRefNo"));
        data.put("pictureURL", call.url(p.getString("pictureURL")));
        data.put("inclusiveItem", p.getString("inclusiveItem"));
        data.put("bookingDate", order.getString("createTime"));
        data.put("chargeDetails", charges);
        data.put("travelers", order.get("travelers"));
        data.put("contactDetails", order.get("contactDetails"));
        data.put("tours", tours(order.getJSONArray("tours"), p));
        data.put("pickupPoint", order.get("pickupPoint"));
        if (order.getBooleanValue("paid")) {
            data.put("voucher", vouchers(ref, tour ? null : order.getString("hotelName"), data.getJSONArray("tours"), call));
        }
        return data;
    }

    /**
     * ATFlightPassengerReq {bookingRefNo, amendmentRequestText} -> ATFlightPassengerRes
     * {booleanResult "true"}: the service request is kept with the order (serviceRequests).
     */
    static Object passengerRequest(ApiCall call) throws ApiException {
        String text = call.str("amendmentRequestText");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiException("Please enter your request");
        }
        JSONObject order = BackendServer.state().orders.get(String.valueOf(call.str("bookingRefNo")));
        if (order == null) {
            throw new ApiException("No order " + call.str("bookingRefNo"));
        }
        JSONArray requests = order.getJSONArray("serviceRequests");
        if (requests == null) {
            requests = new JSONArray();
            order.put("serviceRequests", requests);
        }
        requests.add(text.trim());
        JSONObject data = new JSONObject(true);
        data.put("booleanResult", "true");
        data.put("message", "Request received");
        return data;
    }
}
