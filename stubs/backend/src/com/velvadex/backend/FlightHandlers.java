package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Flights: the search list (FLIGHT_LIST 30100001) and orders (FLIGHT_ORDER 30100002).
 * data/flights.json holds airports and itineraries (one or more segments between two cities,
 * flown daily or on the ISO weekdays listed, with an adult and child fare and tax per cabin).
 * A ticket is one itinerary (one way) or an outbound and a return itinerary of the same airline
 * (round trip) on the dates asked; its prices are the sums over its legs.
 */
public final class FlightHandlers {

    public static final String FLIGHT_LIST = "30100001";
    public static final String FLIGHT_ORDER = "30100002";

    static final String CURRENCY = "CNY";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** The app's cabin class codes and their names (the "cabin" array of the search form). */
    private static final String[][] CABINS = {{"Economy", "Economy"}, {"EconomyPremium", "Premium economy"},
            {"Business", "Business"}, {"First", "First"}};

    private FlightHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(FLIGHT_LIST, FlightHandlers::list);
        registry.register(FLIGHT_ORDER, FlightHandlers::order);
    }

    /** A ticket being built: its legs, dates and cabin. */
    static final class Ticket {
        JSONObject leave;
        JSONObject back;
        LocalDate departDate;
        LocalDate returnDate;
        String cabin;

        JSONObject fare() {
            JSONObject sum = new JSONObject();
            for (JSONObject leg : legs()) {
                JSONObject fare = leg.getJSONObject("fares").getJSONObject(cabin);
                for (String key : new String[]{"adult", "adultTax", "child", "childTax"}) {
                    sum.put(key, sum.getIntValue(key) + fare.getIntValue(key));
                }
            }
            return sum;
        }

        List<JSONObject> legs() {
            List<JSONObject> legs = new ArrayList<>();
            legs.add(leave);
            if (back != null) {
                legs.add(back);
            }
            return legs;
        }

        /** "F101|2026-12-20|Economy" or "F101-F111|2026-12-20|2026-12-24|Economy". */
        String cacheID() {
            return back == null ? leave.getString("id") + "|" + departDate + "|" + cabin
                    : leave.getString("id") + "-" + back.getString("id") + "|" + departDate + "|" + returnDate + "|" + cabin;
        }
    }

    /**
     * ATFlightTicketRequest {cityCodeFrom, cityCodeTo, departDate, returnDate, routeType (Oneway /
     * Return), cabinClass, isDirectFlight (1: one segment only), isHideSharedFlight (1),
     * departStartHour/departEndHour, airCorpCode, priorityRule (0 departure time, 1 fewest stops,
     * 2 lowest price, 3 shortest duration), isDesc (departure time, latest first), pageNo,
     * pageSize} -> ATFlightListResponse {flightInfos, airCorpCodeList, pageCount}.
     */
    static Object list(ApiCall call) throws ApiException {
        String from = call.str("cityCodeFrom");
        String to = call.str("cityCodeTo");
        boolean roundTrip = "Return".equals(call.str("routeType"));
        LocalDate departDate = date(call.str("departDate"));
        LocalDate returnDate = roundTrip ? date(call.str("returnDate")) : null;
        if (roundTrip && returnDate.isBefore(departDate)) {
            throw new ApiException("The return date is before the departure date");
        }
        String cabin = call.str("cabinClass");
        JSONObject data = BackendServer.data().object("flights");
        JSONObject airports = data.getJSONObject("airports");
        List<JSONObject> itineraries = data.getJSONArray("itineraries").toJavaList(JSONObject.class);

        List<Ticket> tickets = new ArrayList<>();
        Map<String, String> airlines = new LinkedHashMap<>();
        for (JSONObject leave : flying(itineraries, airports, from, to, departDate)) {
            List<JSONObject> backs = new ArrayList<>();
            if (roundTrip) {
                for (JSONObject back : flying(itineraries, airports, to, from, returnDate)) {
                    if (back.getString("airCorpCode").equals(leave.getString("airCorpCode"))) {
                        backs.add(back);
                    }
                }
            } else {
                backs.add(null);
            }
            for (JSONObject back : backs) {
                Ticket ticket = new Ticket();
                ticket.leave = leave;
                ticket.back = back;
                ticket.departDate = departDate;
                ticket.returnDate = returnDate;
                ticket.cabin = cabinOf(ticket, cabin);
                if (ticket.cabin == null) {
                    continue;
                }
                airlines.put(leave.getString("airCorpCode"), leave.getString("airCorpName"));
                if (keep(call, ticket)) {
                    tickets.add(ticket);
                }
            }
        }
        tickets.sort(sortOrder(call));

        int pageNo = Math.max(call.intParam("pageNo", 1), 1);
        int pageSize = call.intParam("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        List<JSONObject> infos = new ArrayList<>();
        for (Ticket ticket : Paging.slice(tickets, pageNo, pageSize)) {
            infos.add(ticketJson(ticket, airports));
        }
        List<JSONObject> codes = new ArrayList<>();
        for (Map.Entry<String, String> airline : airlines.entrySet()) {
            JSONObject code = new JSONObject(true);
            code.put("airCorpCode", airline.getKey());
            code.put("airCorpName", airline.getValue());
            codes.add(code);
        }
        JSONObject result = new JSONObject(true);
        result.put("flightInfos", infos);
        result.put("airCorpCodeList", codes);
        result.put("pageCount", Paging.pageCount(tickets.size(), pageSize));
        return result;
    }

    /** The itineraries between two cities that fly on that day. */
    static List<JSONObject> flying(List<JSONObject> itineraries, JSONObject airports, String from, String to, LocalDate day) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject itinerary : itineraries) {
            JSONArray segments = itinerary.getJSONArray("segments");
            String origin = airports.getJSONObject(segments.getJSONObject(0).getString("from")).getString("city");
            String destination = airports.getJSONObject(segments.getJSONObject(segments.size() - 1).getString("to")).getString("city");
            JSONArray weekdays = itinerary.getJSONArray("weekdays");
            if (origin.equals(from) && destination.equals(to)
                    && (weekdays == null || weekdays.contains(day.getDayOfWeek().getValue()))) {
                found.add(itinerary);
            }
        }
        return found;
    }

    /** The cabin asked when every leg sells it; for "All" (or none) the cheapest cabin all legs sell. */
    static String cabinOf(Ticket ticket, String asked) {
        String best = null;
        int bestPrice = Integer.MAX_VALUE;
        for (String[] cabin : CABINS) {
            boolean sold = true;
            for (JSONObject leg : ticket.legs()) {
                sold &= leg.getJSONObject("fares").containsKey(cabin[0]);
            }
            if (!sold) {
                continue;
            }
            if (cabin[0].equals(asked)) {
                return cabin[0];
            }
            ticket.cabin = cabin[0];
            int price = ticket.fare().getIntValue("adult");
            if (price < bestPrice) {
                best = cabin[0];
                bestPrice = price;
            }
        }
        return asked == null || "All".equals(asked) ? best : null;
    }

    /** The filters of the request: direct only, shared flights hidden, departure hours, airline. */
    static boolean keep(ApiCall call, Ticket ticket) {
        for (JSONObject leg : ticket.legs()) {
            if (call.intParam("isDirectFlight", 0) == 1 && leg.getJSONArray("segments").size() > 1) {
                return false;
            }
            if (call.intParam("isHideSharedFlight", 0) == 1 && leg.getBooleanValue("shared")) {
                return false;
            }
        }
        int startHour = call.intParam("departStartHour", 0);
        int endHour = call.intParam("departEndHour", 0);
        int hour = LocalTime.parse(ticket.leave.getJSONArray("segments").getJSONObject(0).getString("depart")).getHour();
        if (endHour > startHour && (hour < startHour || hour >= endHour)) {
            return false;
        }
        String airline = call.str("airCorpCode");
        return airline == null || airline.isEmpty() || airline.equals(ticket.leave.getString("airCorpCode"));
    }

    /** The order of the list: priorityRule first, then departure time (isDesc: latest first). */
    static Comparator<Ticket> sortOrder(ApiCall call) {
        Comparator<Ticket> byTime = Comparator.comparing(t -> departure(t.leave, t.departDate));
        if (Boolean.TRUE.equals(call.request().getBoolean("isDesc"))) {
            byTime = byTime.reversed();
        }
        switch (call.intParam("priorityRule", 0)) {
            case 1:
                return Comparator.<Ticket>comparingInt(t -> stops(t)).thenComparing(byTime);
            case 2:
                return Comparator.<Ticket>comparingInt(t -> t.fare().getIntValue("adult") + t.fare().getIntValue("adultTax")).thenComparing(byTime);
            case 3:
                return Comparator.<Ticket>comparingLong(t -> minutes(t.leave, t.departDate)).thenComparing(byTime);
            default:
                return byTime;
        }
    }

    static int stops(Ticket ticket) {
        int stops = 0;
        for (JSONObject leg : ticket.legs()) {
            stops += leg.getJSONArray("segments").size() - 1;
        }
        return stops;
    }

    static LocalDateTime departure(JSONObject itinerary, LocalDate day) {
        return day.atTime(LocalTime.parse(itinerary.getJSONArray("segments").getJSONObject(0).getString("depart")));
    }

    static LocalDateTime arrival(JSONObject segment, LocalDate day) {
        return day.plusDays(segment.getIntValue("days")).atTime(LocalTime.parse(segment.getString("arrive")));
    }

    static long minutes(JSONObject itinerary, LocalDate day) {
        JSONArray segments = itinerary.getJSONArray("segments");
        return ChronoUnit.MINUTES.between(departure(itinerary, day), arrival(segments.getJSONObject(segments.size() - 1), day));
    }

    /** One ATSelectFlightTicket. */
    static JSONObject ticketJson(Ticket ticket, JSONObject airports) {
        JSONObject fare = ticket.fare();
        JSONArray leaveSegments = ticket.leave.getJSONArray("segments");
        String from = airports.getJSONObject(leaveSegments.getJSONObject(0).getString("from")).getString("city");
        String to = airports.getJSONObject(leaveSegments.getJSONObject(leaveSegments.size() - 1).getString("to")).getString("city");
        JSONObject json = new JSONObject(true);
        json.put("setID", ticket.back == null ? ticket.leave.getString("id") : ticket.leave.getString("id") + "-" + ticket.back.getString("id"));
        json.put("cacheID", ticket.cacheID());
        json.put("cityCodeFrom", from);
        json.put("cityCodeTo", to);
        json.put("cityNameFrom", cityName(from));
        json.put("cityNameTo", cityName(to));
        json.put("currencyCode", CURRENCY);
        json.put("isInternationalFlight", !country(from).equals(country(to)));
        json.put("totalFareAmountADT", fare.getIntValue("adult"));
        json.put("totalTaxAmountADT", fare.getIntValue("adultTax"));
        json.put("totalFareAmountCHD", fare.getIntValue("child"));
        json.put("totalTaxAmountCHD", fare.getIntValue("childTax"));
        json.put("totalFareAmountExc", fare.getIntValue("adult") + fare.getIntValue("adultTax"));
        json.put("directFlight", stops(ticket) == 0);
        leg(json, "Leave", ticket.leave, ticket.departDate, ticket.cabin, airports);
        if (ticket.back != null) {
            leg(json, "Return", ticket.back, ticket.returnDate, ticket.cabin, airports);
        }
        return json;
    }

    /** The fields of one leg: segmentsLeave / segmentsReturn and their dates, time and flags. */
    static void leg(JSONObject json, String name, JSONObject itinerary, LocalDate day, String cabin, JSONObject airports) {
        JSONArray segments = itinerary.getJSONArray("segments");
        List<JSONObject> infos = new ArrayList<>();
        for (int i = 0; i < segments.size(); i++) {
            JSONObject segment = segments.getJSONObject(i);
            JSONObject airportFrom = airports.getJSONObject(segment.getString("from"));
            JSONObject airportTo = airports.getJSONObject(segment.getString("to"));
            JSONObject info = new JSONObject(true);
            info.put("airCorpCode", itinerary.getString("airCorpCode"));
            info.put("airCorpName", itinerary.getString("airCorpName"));
            info.put("flightNo", segment.getString("flightNo"));
            info.put("airportCodeFrom", segment.getString("from"));
            info.put("airportCodeTo", segment.getString("to"));
            info.put("airportNameFrom", airportFrom.getString("name"));
            info.put("airportNameTo", airportTo.getString("name"));
            info.put("cityCodeFrom", airportFrom.getString("city"));
            info.put("cityCodeTo", airportTo.getString("city"));
            info.put("cityNameFrom", cityName(airportFrom.getString("city")));
            info.put("cityNameTo", cityName(airportTo.getString("city")));
            info.put("termDepart", segment.getString("termDepart"));
            info.put("termArrive", segment.getString("termArrive"));
            info.put("departDate", day.atTime(LocalTime.parse(segment.getString("depart"))).format(STAMP));
            info.put("arriveDate", arrival(segment, day).format(STAMP));
            info.put("spacingDay", segment.getIntValue("days"));
            info.put("planeName", segment.getString("planeName"));
            info.put("cabinClass", cabin);
            info.put("cabinClassName", cabinName(cabin));
            infos.add(info);
        }
        JSONObject last = segments.getJSONObject(segments.size() - 1);
        json.put("segments" + name, infos);
        json.put("flight" + name + "StartDate", departure(itinerary, day).format(STAMP));
        json.put("flight" + name + "EndDate", arrival(last, day).format(STAMP));
        json.put("flight" + name + "SpacingDay", last.getIntValue("days"));
        json.put("segments" + name + "TotalTravelTime", minutes(itinerary, day));
        json.put("is" + name + "ShareFlight", itinerary.getBooleanValue("shared"));
        json.put("is" + name + "Stop", segments.size() > 1);
    }

    /**
     * ATFlightReservationWapRequest {wapOrder {setID, cacheID, numOfAdult, numOfChild, routeType,
     * cabinClass, memberId}, travellerInfo [{passengerType, firstName, lastName, ...,
     * certificateInfo}], contactDetail {firstName, lastName, email, mobilePhone, countryNumber},
     * currencyCode, totalPrice} -> ATFlightBook {bookingID, bookingRefNo}. The ticket is found
     * again from its cacheID; the order is stored unpaid with the price computed here.
     */
    static Object order(ApiCall call) throws ApiException {
        JSONObject wapOrder = call.request().getJSONObject("wapOrder");
        if (wapOrder == null || wapOrder.getString("cacheID") == null) {
            throw new ApiException("No flight chosen");
        }
        Ticket ticket = findTicket(wapOrder.getString("cacheID"));
        int adults = parse(wapOrder.getString("numOfAdult"));
        int children = parse(wapOrder.getString("numOfChild"));
        if (adults < 1) {
            throw new ApiException("At least one adult");
        }
        JSONArray travellers = call.request().getJSONArray("travellerInfo");
        int adultCount = 0;
        int childCount = 0;
        for (int i = 0; travellers != null && i < travellers.size(); i++) {
            JSONObject traveller = travellers.getJSONObject(i);
            if (isEmpty(traveller.getString("firstName")) || isEmpty(traveller.getString("lastName"))) {
                throw new ApiException("Each passenger needs a name");
            }
            if ("CHILD".equals(traveller.getString("passengerType"))) {
                childCount++;
            } else {
                adultCount++;
            }
        }
        if (adultCount != adults || childCount != children) {
            throw new ApiException("One passenger is needed for each adult and child booked");
        }
        JSONObject contact = call.request().getJSONObject("contactDetail");
        if (contact == null || isEmpty(contact.getString("mobilePhone")) || isEmpty(contact.getString("email"))) {
            throw new ApiException("A contact with phone and email is needed");
        }
        JSONObject fare = ticket.fare();
        int total = adults * (fare.getIntValue("adult") + fare.getIntValue("adultTax"))
                + children * (fare.getIntValue("child") + fare.getIntValue("childTax"));
        String ref = BackendServer.state().nextId("FL");
        JSONObject order = new JSONObject(true);
        order.put("bookingRefNo", ref);
        order.put("bookingID", parse(ref.substring(2)));
        order.put("type", "FLIGHT");
        order.put("memberID", wapOrder.getString("memberId"));
        order.put("setID", wapOrder.getString("setID"));
        order.put("cacheID", ticket.cacheID());
        order.put("routeType", ticket.back == null ? "Oneway" : "Return");
        order.put("cabinClass", ticket.cabin);
        order.put("cityCodeFrom", wapOrder.getString("cityCodeFrom"));
        order.put("cityCodeTo", wapOrder.getString("cityCodeTo"));
        order.put("departDate", ticket.departDate.toString());
        order.put("returnDate", ticket.returnDate == null ? null : ticket.returnDate.toString());
        order.put("numOfAdult", adults);
        order.put("numOfChild", children);
        order.put("travellerInfo", travellers);
        order.put("contactDetail", contact);
        order.put("track", call.request().get("track"));
        order.put("currencyCode", CURRENCY);
        order.put("totalPrice", total);
        order.put("paid", false);
        order.put("createTime", State.now());
        BackendServer.state().orders.put(ref, order);
        JSONObject data = new JSONObject(true);
        data.put("bookingID", order.getIntValue("bookingID"));
        data.put("bookingRefNo", ref);
        return data;
    }

    /** The ticket a cacheID of the list names, checked against the data set. */
    static Ticket findTicket(String cacheID) throws ApiException {
        String[] parts = cacheID.split("\\|");
        if (parts.length != 3 && parts.length != 4) {
            throw new ApiException("Unknown flight");
        }
        String[] ids = parts[0].split("-");
        Ticket ticket = new Ticket();
        try {
            ticket.departDate = LocalDate.parse(parts[1]);
            ticket.returnDate = parts.length == 4 ? LocalDate.parse(parts[2]) : null;
        } catch (RuntimeException e) {
            throw new ApiException("Unknown flight");
        }
        ticket.cabin = parts[parts.length - 1];
        for (JSONObject itinerary : BackendServer.data().object("flights").getJSONArray("itineraries").toJavaList(JSONObject.class)) {
            if (itinerary.getString("id").equals(ids[0])) {
                ticket.leave = itinerary;
            } else if (ids.length > 1 && itinerary.getString("id").equals(ids[1])) {
                ticket.back = itinerary;
            }
        }
        if (ticket.leave == null || (ids.length > 1) != (ticket.back != null) || (ids.length > 1) != (ticket.returnDate != null)) {
            throw new ApiException("Unknown flight");
        }
        for (JSONObject leg : ticket.legs()) {
            if (!leg.getJSONObject("fares").containsKey(ticket.cabin)) {
                throw new ApiException("Unknown flight");
            }
        }
        return ticket;
    }

    static String cabinName(String cabin) {
        for (String[] known : CABINS) {
            if (known[0].equals(cabin)) {
                return known[1];
            }
        }
        return cabin;
    }

    static JSONObject city(String code) {
        for (JSONObject city : BackendServer.data().list("cities").toJavaList(JSONObject.class)) {
            if (city.getString("cityCode").equals(code)) {
                return city;
            }
        }
        return new JSONObject();
    }

    static String cityName(String code) {
        String name = city(code).getString("cityChineseName");
        return name == null ? code : name;
    }

    static String country(String code) {
        String country = city(code).getString("countryCode");
        return country == null ? "" : country;
    }

    static LocalDate date(String text) throws ApiException {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (RuntimeException e) {
            throw new ApiException("Wrong travel date");
        }
    }

    static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
