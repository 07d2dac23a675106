package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Flight+hotel packages (F+H, and the flight and hotel swaps of flight+hotel+tour): the package
 * for two cities and dates, other flights, other hotels, one hotel's rooms, and orders.
 * Flights come from data/flighthotel_flights.json (round trips between two city codes, a price
 * per adult and per child), hotels from data/flighthotel_hotels.json (rooms with a night price).
 * A package's price: each traveller's flight price plus an equal share of the rooms' nights.
 */
public final class FlightHotelHandlers {

    public static final String FLIGHT_HOTEL_DETAIL_REQUEST = "50100001";
    public static final String FLIGHT_HOTEL_CHANGEFILGHT_REQUEST = "50100002";
    public static final String FLIGHT_HOTEL_H_LIST = "50100003";
    public static final String FLIGHT_HOTEL_ORDER_REQUEST_CODE = "50100004";
    public static final String FLIGHT_HOTEL_H_DETAIL = "50100009";
    public static final String FHT_CHANGEFILGHT_REQUEST = "60100005";
    public static final String FHT_CHANGEHOTEL_REQUEST = "60100007";
    public static final String FHT_H_DETAIL = "60100008";
    public static final String FHT_ORDER_REQUEST_CODE = "60100010";

    static final String CURRENCY = "CNY";
    static final int ADULT = 1;
    static final int CHILD = 2;
    /** Flight sorts by value: the app's flight_sort_type_list. */
    static final String[] FLIGHT_SORTS = {"Recommended", "Lowest price", "Earliest departure", "Shortest duration"};
    /** Hotel sorts by value, as ATFlightHotelHListActivity numbers its own. */
    static final String[] HOTEL_SORTS = {"Recommended", "Price: low to high", "Price: high to low", "Stars: high to low", "Stars: low to high"};

    private FlightHotelHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(FLIGHT_HOTEL_DETAIL_REQUEST, FlightHotelHandlers::detail);
        registry.register(FLIGHT_HOTEL_CHANGEFILGHT_REQUEST, FlightHotelHandlers::changeFlight);
        registry.register(FHT_CHANGEFILGHT_REQUEST, FlightHotelHandlers::changeFlight);
        registry.register(FLIGHT_HOTEL_H_LIST, FlightHotelHandlers::hotelList);
        registry.register(FHT_CHANGEHOTEL_REQUEST, FlightHotelHandlers::hotelList);
        registry.register(FLIGHT_HOTEL_H_DETAIL, FlightHotelHandlers::hotelDetail);
        registry.register(FHT_H_DETAIL, FlightHotelHandlers::hotelDetail);
        registry.register(FLIGHT_HOTEL_ORDER_REQUEST_CODE, FlightHotelHandlers::order);
        registry.register(FHT_ORDER_REQUEST_CODE, FlightHotelHandlers::order);
    }

    /** The travellers and stay of one request: roomDetails [{adult, childWithBed, childWithoutBed}]. */
    static final class Party {
        int adults;
        int children;
        int rooms;
        int nights;
        String departDate;
        String returnDate;

        Party(ApiCall call) throws ApiException {
            JSONArray roomDetails = call.request().getJSONArray("roomDetails");
            if (roomDetails == null || roomDetails.isEmpty()) {
                throw new ApiException("No room given");
            }
            for (int i = 0; i < roomDetails.size(); i++) {
                JSONObject room = roomDetails.getJSONObject(i);
                adults += parse(room.getString("adult"));
                children += size(room.getJSONArray("childWithBed")) + size(room.getJSONArray("childWithoutBed"));
            }
            rooms = roomDetails.size();
            if (adults < 1) {
                throw new ApiException("At least one adult");
            }
            departDate = date(call, "departDate");
            returnDate = date(call, "returnDate");
            try {
                nights = (int) ChronoUnit.DAYS.between(LocalDate.parse(departDate), LocalDate.parse(returnDate));
            } catch (RuntimeException e) {
                throw new ApiException("Wrong travel dates");
            }
            if (nights < 1) {
                throw new ApiException("The return must come after the departure");
            }
        }

        int people() {
            return adults + children;
        }
    }

    /** A date field as yyyy-MM-dd: sent as such (time of day dropped) or as epoch milliseconds. */
    static String date(ApiCall call, String key) {
        Object value = call.request().get(key);
        if (value instanceof Number || (value instanceof String && ((String) value).matches("\\d{9,}"))) {
            long millis = Long.parseLong(String.valueOf(value));
            return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
        }
        String text = value == null ? "" : String.valueOf(value);
        return text.length() > 10 ? text.substring(0, 10) : text;
    }

    static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int size(JSONArray a) {
        return a == null ? 0 : a.size();
    }

    /** The sort the request's sortFields names first, else 0. */
    static int sortValue(ApiCall call) {
        JSONArray fields = call.request().getJSONArray("sortFields");
        return size(fields) == 0 ? 0 : fields.getIntValue(0);
    }

    /** The values the request's filterFields [{filterType, filterValues}] give for that type. */
    static List<String> filterValues(ApiCall call, int type) {
        List<String> values = new ArrayList<>();
        JSONArray fields = call.request().getJSONArray("filterFields");
        for (int i = 0; i < size(fields); i++) {
            if (fields.getJSONObject(i).getIntValue("filterType") == type && fields.getJSONObject(i).containsKey("filterValues")) {
                values.addAll(fields.getJSONObject(i).getJSONArray("filterValues").toJavaList(String.class));
            }
        }
        return values;
    }

    /** FlightSortType {sortText, sortValue} of each text, valued by its place. */
    static List<JSONObject> sortTypes(String... texts) {
        List<JSONObject> sorts = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            JSONObject sort = new JSONObject(true);
            sort.put("sortValue", i);
            sort.put("sortText", texts[i]);
            sorts.add(sort);
        }
        return sorts;
    }

    /** No filter without items, else a one-filter list: FlightFilter {filterType, title, item [{filterText, filterValue}]} of text, value pairs. */
    static List<JSONObject> filters(int type, String title, List<String[]> items) {
        List<JSONObject> list = new ArrayList<>();
        if (items.isEmpty()) {
            return list;
        }
        for (String[] pair : items) {
            JSONObject item = new JSONObject(true);
            item.put("filterText", pair[0]);
            item.put("filterValue", pair[1]);
            list.add(item);
        }
        JSONObject filter = new JSONObject(true);
        filter.put("filterType", String.valueOf(type));
        filter.put("title", title);
        filter.put("item", list);
        return java.util.Collections.singletonList(filter);
    }

    // ---- data ----

    static List<JSONObject> flights(ApiCall call) throws ApiException {
        String from = call.str("cityCodeFrom");
        String to = call.str("cityCodeTo");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject f : BackendServer.data().list("flighthotel_flights").toJavaList(JSONObject.class)) {
            if (f.getString("cityCodeFrom").equals(from) && f.getString("cityCodeTo").equals(to)) {
                found.add(f);
            }
        }
        if (found.isEmpty()) {
            throw new ApiException("No flight between these cities");
        }
        found.sort(Comparator.comparingInt(f -> f.getIntValue("adultPrice")));
        return found;
    }

    /** The flight the request names by flightSetID/flightCacheID (or setID/cacheID), else the cheapest. */
    static JSONObject chosenFlight(ApiCall call, List<JSONObject> flights) {
        int setId = call.intParam("flightSetID", call.intParam("setID", 0));
        int cacheId = call.intParam("flightCacheID", call.intParam("cacheID", 0));
        for (JSONObject f : flights) {
            if (f.getIntValue("setID") == setId && f.getIntValue("cacheID") == cacheId) {
                return f;
            }
        }
        return flights.get(0);
    }

    static List<JSONObject> hotels(ApiCall call) throws ApiException {
        String to = call.str("cityCodeTo");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject h : BackendServer.data().list("flighthotel_hotels").toJavaList(JSONObject.class)) {
            if (h.getString("cityCode").equals(to)) {
                found.add(h);
            }
        }
        if (found.isEmpty()) {
            throw new ApiException("No hotel in this city");
        }
        found.sort(Comparator.comparingInt(FlightHotelHandlers::cheapestNight));
        return found;
    }

    static int cheapestNight(JSONObject hotel) {
        int min = Integer.MAX_VALUE;
        for (JSONObject room : hotel.getJSONArray("rooms").toJavaList(JSONObject.class)) {
            min = Math.min(min, room.getIntValue("nightPrice"));
        }
        return min;
    }

    /** The hotel of that id (a number or a numeric string), else null. */
    static JSONObject hotelById(List<JSONObject> hotels, int id) {
        for (JSONObject h : hotels) {
            if (parse(h.getString("hotelID")) == id) {
                return h;
            }
        }
        return null;
    }

    // ---- pricing ----

    /** Per-person amounts and the total of one flight and one room: {adult, child, total}. */
    static int[] price(Party party, JSONObject flight, JSONObject room) {
        int roomCost = room.getIntValue("nightPrice") * party.nights * party.rooms;
        int share = roomCost / party.people();
        int adult = flight.getIntValue("adultPrice") + share;
        int child = flight.getIntValue("childPrice") + share;
        return new int[]{adult, child, party.adults * adult + party.children * child};
    }

    // ---- replies ----

    static JSONObject segment(JSONObject s, String date, int addDays) {
        LocalDate day = LocalDate.parse(date).plusDays(addDays);
        JSONObject seg = new JSONObject(true);
        seg.put("airCorpCode", s.getString("airCorpCode"));
        seg.put("airCorpName", s.getString("airCorpName"));
        seg.put("flightNo", s.getString("flightNo"));
        seg.put("airportCodeFrom", s.getString("airportCodeFrom"));
        seg.put("airportNameFrom", s.getString("airportNameFrom"));
        seg.put("termDepart", s.getString("termDepart"));
        seg.put("airportCodeTo", s.getString("airportCodeTo"));
        seg.put("airportNameTo", s.getString("airportNameTo"));
        seg.put("termArrive", s.getString("termArrive"));
        seg.put("cityNameFrom", s.getString("airportNameFrom").split(" ")[0]);
        seg.put("cityNameTo", s.getString("airportNameTo").split(" ")[0]);
        seg.put("cityCodeFrom", s.getString("airportCodeFrom"));
        seg.put("cityCodeTo", s.getString("airportCodeTo"));
        seg.put("departDate", day + " " + s.getString("depart") + ":00");
        seg.put("arriveDate", day.plusDays(s.getIntValue("days")) + " " + s.getString("arrive") + ":00");
        seg.put("spacingDay", s.getIntValue("days"));
        seg.put("planeName", s.getString("planeName"));
        // A code share names its operating airline; otherwise the selling airline flies it.
        seg.put("operatingCarrierName", s.getString(s.containsKey("operatingCarrierName") ? "operatingCarrierName" : "airCorpName"));
        seg.put("cabinClassName", "Economy");
        return seg;
    }

    /** One leg's segments; legDays holds the days the leg spans, transfers its stop cities. */
    static List<JSONObject> leg(JSONObject flight, String key, String date, int[] legDays, List<String> transfers) {
        List<JSONObject> segments = new ArrayList<>();
        int days = 0;
        for (JSONObject s : flight.getJSONArray(key).toJavaList(JSONObject.class)) {
            s.put("airCorpCode", flight.getString("airCorpCode"));
            s.put("airCorpName", flight.getString("airCorpName"));
            JSONObject seg = segment(s, date, days);
            if (!segments.isEmpty()) {
                transfers.add(seg.getString("cityNameFrom"));
            }
            segments.add(seg);
            days += s.getIntValue("days");
        }
        legDays[0] = days;
        return segments;
    }

    /** Minutes between two "yyyy-MM-dd HH:mm:ss" times (local clock times, as the data gives them). */
    static int minutes(String from, String to) {
        return (int) ChronoUnit.MINUTES.between(java.time.LocalDateTime.parse(from.replace(' ', 'T')),
                java.time.LocalDateTime.parse(to.replace(' ', 'T')));
    }

    static String duration(int minutes) {
        return (minutes / 60) + "h" + (minutes % 60) + "m";
    }

    /**
     * The wait at each stop of a leg: from one segment's arrival to the next one's departure, as
     * " (2h20m)": the ticket detail prints it right after the stop city.
     */
    static List<String> waits(List<JSONObject> segments) {
        List<String> waits = new ArrayList<>();
        for (int i = 0; i + 1 < segments.size(); i++) {
            waits.add(" (" + duration(minutes(segments.get(i).getString("arriveDate"), segments.get(i + 1).getString("departDate"))) + ")");
        }
        return waits;
    }

    /** ATFHFlightDetail of one flight for the dates; additionalPrice against the base flight. */
    static JSONObject flightInfo(JSONObject flight, Party party, JSONObject base) {
        JSONObject info = new JSONObject(true);
        info.put("setID", flight.getIntValue("setID"));
        info.put("cacheID", flight.getIntValue("cacheID"));
        info.put("cityCodeFrom", flight.getString("cityCodeFrom"));
        info.put("cityNameFrom", flight.getString("cityNameFrom"));
        info.put("cityCodeTo", flight.getString("cityCodeTo"));
        info.put("cityNameTo", flight.getString("cityNameTo"));
        info.put("currencyCode", CURRENCY);
        info.put("airwayLogo", "");
        int[] days = new int[1];
        List<String> leaveStops = new ArrayList<>();
        List<JSONObject> leave = leg(flight, "leave", party.departDate, days, leaveStops);
        info.put("flightLeaveSpacingDay", days[0]);
        List<String> returnStops = new ArrayList<>();
        List<JSONObject> back = leg(flight, "return", party.returnDate, days, returnStops);
        info.put("flightReturnSpacingDay", days[0]);
        info.put("segmentsLeave", leave);
        info.put("segmentsReturn", back);
        info.put("transferListLeave", leaveStops);
        info.put("transferListReturn", returnStops);
        info.put("transferListLeaveTime", waits(leave));
        info.put("transferListReturnTime", waits(back));
        int leaveMinutes = minutes(leave.get(0).getString("departDate"), leave.get(leave.size() - 1).getString("arriveDate"));
        int returnMinutes = minutes(back.get(0).getString("departDate"), back.get(back.size() - 1).getString("arriveDate"));
        info.put("segmentsLeaveTotalTravelTime", leaveMinutes);
        info.put("segmentsLeaveTotalTravelTimeString", duration(leaveMinutes));
        info.put("segmentsReturnTotalTravelTime", returnMinutes);
        info.put("segmentsReturnTotalTravelTimeString", duration(returnMinutes));
        info.put("segmentsTotalTravelTime", duration(leaveMinutes + returnMinutes));
        info.put("flightLeaveStartDate", leave.get(0).getString("departDate"));
        info.put("flightLeaveEndDate", leave.get(leave.size() - 1).getString("arriveDate"));
        info.put("flightReturnStartDate", back.get(0).getString("departDate"));
        info.put("flightReturnEndDate", back.get(back.size() - 1).getString("arriveDate"));
        info.put("directFlight", leave.size() == 1 && back.size() == 1 ? 1 : 0);
        info.put("isInternationalFlight", 1);
        info.put("isLeaveShareFlight", 0);
        info.put("isReturnShareFlight", 0);
        info.put("additionalPrice", party.adults * (flight.getIntValue("adultPrice") - base.getIntValue("adultPrice"))
                + party.children * (flight.getIntValue("childPrice") - base.getIntValue("childPrice")));
        return info;
    }

    /** ATFlightHotelInfo with its rooms priced with the flight, the cheapest room first. */
    static JSONObject hotelInfo(ApiCall call, JSONObject hotel, Party party, JSONObject flight, int baseTotal) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"hotelID", "hotelName", "hotelNameLocale", "starRating", "location",
                "hotelAddress", "hotelReviewCount", "hotelReviewScore", "latitude", "longitude", "hotelDesc"}) {
            info.put(key, hotel.getString(key));
        }
        info.put("isFreeWiFi", hotel.getIntValue("isFreeWiFi"));
        info.put("hotelPictureURL", "");
        info.put("images", new JSONArray());
        List<JSONObject> rooms = hotel.getJSONArray("rooms").toJavaList(JSONObject.class);
        rooms.sort(Comparator.comparingInt(r -> r.getIntValue("nightPrice")));
        List<JSONObject> priced = new ArrayList<>();
        for (JSONObject room : rooms) {
            int[] p = price(party, flight, room);
            JSONObject r = new JSONObject(true);
            r.put("roomID", room.getIntValue("roomID"));
            r.put("roomName", room.getString("roomName"));
            r.put("roomDescription", room.getString("roomName"));
            r.put("roomNum", party.rooms);
            r.put("includedBreakfast", room.getBooleanValue("includedBreakfast"));
            r.put("totalAmount", p[2]);
            r.put("addtionalPrice", p[2] - baseTotal);
            List<JSONObject> prices = new ArrayList<>();
            prices.add(amount(ADULT, p[0]));
            if (party.children > 0) {
                prices.add(amount(CHILD, p[1]));
            }
            r.put("prices", prices);
            priced.add(r);
        }
        info.put("rooms", priced);
        info.put("additionalPrice", priced.get(0).getIntValue("totalAmount") - baseTotal);
        return info;
    }

    static JSONObject amount(int category, int amount) {
        JSONObject price = new JSONObject(true);
        price.put("category", category);
        price.put("amount", amount);
        price.put("currencyCode", CURRENCY);
        return price;
    }

    static int cheapestTotal(Party party, JSONObject flight, JSONObject hotel) {
        int min = Integer.MAX_VALUE;
        for (JSONObject room : hotel.getJSONArray("rooms").toJavaList(JSONObject.class)) {
            min = Math.min(min, price(party, flight, room)[2]);
        }
        return min;
    }

    // ---- handlers ----

    /**
     * ATFlightHotelDetailRequest {cityCodeFrom, cityCodeTo, departDate, returnDate, roomDetails,
     * selectedHotelID?, flightSetID?, flightCacheID?} -> ATFlightHotelDetailResponse {airwaySetID,
     * airwayCacheID, flightInfo, hotelInfo}: the named flight and hotel, else the cheapest ones.
     */
    static Object detail(ApiCall call) throws ApiException {
        Party party = new Party(call);
        List<JSONObject> flights = flights(call);
        JSONObject flight = chosenFlight(call, flights);
        List<JSONObject> hotels = hotels(call);
        JSONObject hotel = hotelById(hotels, parse(call.str("selectedHotelID")));
        if (hotel == null) {
            hotel = hotels.get(0);
        }
        JSONObject data = new JSONObject(true);
        data.put("airwaySetID", flight.getIntValue("airwaySetID"));
        data.put("airwayCacheID", flight.getIntValue("airwayCacheID"));
        data.put("flightInfo", flightInfo(flight, party, flight));
        data.put("hotelInfo", hotelInfo(call, hotel, party, flight, cheapestTotal(party, flight, hotel)));
        return data;
    }

    /**
     * ATFlightToChangeRequest / ATFChangeRequest {cityCodeFrom, cityCodeTo, departDate, returnDate,
     * roomDetails, flightSetID, flightCacheID, airwaySetID?} -> ATFlightChangeListResponse: the
     * flights of the route grouped by airline (only the airline airwaySetID names, when sent),
     * each priced against the current flight; airways lists every airline with its cheapest extra.
     * The current flight and its airline come apart (selectedFlight, selectedAirway): the app puts
     * them on top of the lists itself. sortFields [v] orders the others (FLIGHT_SORTS, the values
     * of the app's flight_sort_type_list); filterFields of type 3, or (F+H) screenFields holding 3
     * with flightStartTime, keep those leaving in that part of the day (1 before noon, 2 from noon).
     */
    static Object changeFlight(ApiCall call) throws ApiException {
        Party party = new Party(call);
        List<JSONObject> flights = flights(call);
        JSONObject current = chosenFlight(call, flights);
        int airwaySetId = call.intParam("airwaySetID", 0);
        List<String> times = filterValues(call, 3);
        JSONArray screenFields = call.request().getJSONArray("screenFields");
        if (screenFields != null && screenFields.contains(3)) {
            times.add(call.str("flightStartTime"));
        }
        List<JSONObject> others = new ArrayList<>();
        List<JSONObject> airways = new ArrayList<>();
        JSONObject selectedAirway = null;
        for (JSONObject f : flights) {
            JSONObject airway = null;
            for (JSONObject a : airways) {
                if (a.getIntValue("airwaySetID") == f.getIntValue("airwaySetID")) {
                    airway = a;
                }
            }
            JSONObject info = flightInfo(f, party, current);
            if (airway == null) {
                airway = new JSONObject(true);
                airway.put("airwaySetID", f.getIntValue("airwaySetID"));
                airway.put("airwayCacheID", f.getIntValue("airwayCacheID"));
                airway.put("chineseName", f.getString("airCorpName"));
                airway.put("additionalPrice", info.getIntValue("additionalPrice"));
                airway.put("airwayLogo", "");
                airways.add(airway);
            }
            if (f == current) {
                selectedAirway = airway;
                continue;
            }
            if (airwaySetId > 0 && f.getIntValue("airwaySetID") != airwaySetId) {
                continue;
            }
            String time = parse(info.getString("flightLeaveStartDate").substring(11, 13)) < 12 ? "1" : "2";
            if (!times.isEmpty() && !times.contains("0") && !times.contains(time)) {
                continue;
            }
            others.add(info);
        }
        int sort = sortValue(call);
        if (sort == 1) {
            others.sort(Comparator.comparingInt(i -> i.getIntValue("additionalPrice")));
        } else if (sort == 2) {
            others.sort(Comparator.comparing(i -> i.getString("flightLeaveStartDate")));
        } else if (sort == 3) {
            others.sort(Comparator.comparingInt(i -> i.getIntValue("segmentsLeaveTotalTravelTime") + i.getIntValue("segmentsReturnTotalTravelTime")));
        }
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject info : others) {
            JSONObject group = new JSONObject(true);
            group.put("flightInfoList", java.util.Collections.singletonList(info));
            group.put("additionalPrice", info.getIntValue("additionalPrice"));
            groups.add(group);
        }
        JSONObject data = new JSONObject(true);
        data.put("flightInfoListGroup", groups);
        airways.remove(selectedAirway);
        data.put("airways", airways);
        data.put("filters", filters(3, "Departure time", java.util.Arrays.asList(
                new String[]{"Any time", "0"}, new String[]{"Before 12:00", "1"}, new String[]{"From 12:00", "2"})));
        data.put("sortTypes", sortTypes(FLIGHT_SORTS));
        data.put("selectedAirway", selectedAirway);
        data.put("selectedFlight", flightInfo(current, party, current));
        return data;
    }

    /**
     * ATFlightHotelHRequest / ATHotelChangeRequest {cityCodeTo, dates, roomDetails, flight ids,
     * selectedHotelID, starRating?, location?, sortFields?, filterFields?, pageNo, pageSize} ->
     * ATFHTHotelList: the selected hotel, and the destination's other hotels (star rating,
     * filterFields type 1 of star classes, and location filters) priced against it, ordered by
     * sortFields [v] (HOTEL_SORTS), paged.
     */
    static Object hotelList(ApiCall call) throws ApiException {
        Party party = new Party(call);
        JSONObject flight = chosenFlight(call, flights(call));
        List<JSONObject> hotels = hotels(call);
        JSONObject selected = hotelById(hotels, call.intParam("selectedHotelID", 0));
        if (selected == null) {
            selected = hotels.get(0);
        }
        int baseTotal = cheapestTotal(party, flight, selected);
        int star = call.intParam("starRating", 0);
        Object locationParam = call.request().get("location");
        String location = locationParam instanceof JSONArray
                ? (((JSONArray) locationParam).isEmpty() ? null : ((JSONArray) locationParam).getString(0))
                : (String) locationParam;
        List<String> starClasses = filterValues(call, 1);
        List<JSONObject> matching = new ArrayList<>();
        List<String> locations = new ArrayList<>();
        List<JSONObject> stars = new ArrayList<>();
        List<String[]> starItems = new ArrayList<>();
        for (JSONObject h : hotels) {
            if (!locations.contains(h.getString("location"))) {
                locations.add(h.getString("location"));
            }
            boolean starKnown = false;
            for (JSONObject s : stars) {
                starKnown |= s.getIntValue("starRatingValue") == starBit(h);
            }
            if (!starKnown) {
                JSONObject s = new JSONObject(true);
                s.put("starRatingValue", starBit(h));
                s.put("starRatingName", h.getString("starRating") + " stars");
                stars.add(s);
                starItems.add(new String[]{h.getString("starRating"), h.getString("starRating")});
            }
            // The selected hotel comes apart (selectedHotel); the app puts it first itself.
            if (h == selected) {
                continue;
            }
            if (star > 0 && (star & starBit(h)) == 0 || !starClasses.isEmpty() && !starClasses.contains(h.getString("starRating"))) {
                continue;
            }
            if (location != null && !location.isEmpty() && !location.equals(h.getString("location"))) {
                continue;
            }
            matching.add(hotelInfo(call, h, party, flight, baseTotal));
        }
        Comparator<JSONObject> price = Comparator.comparingInt(i -> i.getIntValue("additionalPrice"));
        Comparator<JSONObject> starRating = Comparator.comparingInt(i -> i.getIntValue("starRating"));
        int sort = sortValue(call);
        if (sort >= 1 && sort <= 4) {
            matching.sort(java.util.Arrays.asList(price, price.reversed(), starRating.reversed(), starRating).get(sort - 1));
        }
        int pageNo = Math.max(call.intParam("pageNo", 1), 1);
        int pageSize = call.intParam("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        JSONObject data = new JSONObject(true);
        data.put("selectedHotel", hotelInfo(call, selected, party, flight, baseTotal));
        data.put("hotels", Paging.slice(matching, pageNo, pageSize));
        data.put("totelHotelCount", matching.size());
        data.put("pageNo", pageNo);
        data.put("pageCount", Paging.pageCount(matching.size(), pageSize));
        data.put("locationList", locations);
        data.put("starRatingList", stars);
        data.put("sortTypes", sortTypes(HOTEL_SORTS));
        data.put("filters", filters(1, "Stars", starItems));
        return data;
    }

    /** A star class's filter value: one bit per class (3 stars 8, 4 stars 16), the app sends their sum. */
    static int starBit(JSONObject hotel) {
        return 1 << parse(hotel.getString("starRating"));
    }

    /**
     * ATFlightHotelHDetailRequest / ATFHTHotelDetailRequest {hotelID, selectedHotelID, dates,
     * roomDetails, flight ids, packageID?} -> ATFlightHotelHDetail {hotelInfo}: the hotel with its
     * rooms, priced against the selected hotel's cheapest room (FHT: with the package's tour).
     */
    static Object hotelDetail(ApiCall call) throws ApiException {
        Party party = new Party(call);
        JSONObject flight = chosenFlight(call, flights(call));
        List<JSONObject> hotels = hotels(call);
        JSONObject hotel = hotelById(hotels, call.intParam("hotelID", 0));
        if (hotel == null) {
            throw new ApiException("No such hotel");
        }
        JSONObject selected = hotelById(hotels, call.intParam("selectedHotelID", 0));
        int baseTotal = cheapestTotal(party, flight, selected == null ? hotel : selected);
        JSONObject data = new JSONObject(true);
        data.put("hotelInfo", hotelInfo(call, hotel, party, flight, baseTotal));
        // A flight+hotel+tour swap prices its rooms as the whole package, the tour included.
        return FHT_H_DETAIL.equals(call.code()) ? TourHandlers.withTours(call, data) : data;
    }

    /**
     * ATFlightHotelOrderRequest / ATFHTOrderRequest {setID, cacheID, hotelID, roomID, dates,
     * roomDetails, travellerInfo, contactDetail, memberID, packageID?, tours?} ->
     * ATFlightHotelOrderResponse {bookingRefNo} / ATFHTOrderResponse {bookingID, bookingRefNo}.
     * Needs one traveller per person and a contact; the price is computed here and the order is
     * stored unpaid in State.orders.
     */
    static Object order(ApiCall call) throws ApiException {
        Party party = new Party(call);
        JSONObject flight = chosenFlight(call, flights(call));
        JSONObject hotel = hotelById(hotels(call), call.intParam("hotelID", 0));
        if (hotel == null) {
            throw new ApiException("No such hotel");
        }
        JSONObject room = null;
        for (JSONObject r : hotel.getJSONArray("rooms").toJavaList(JSONObject.class)) {
            if (r.getIntValue("roomID") == call.intParam("roomID", 0)) {
                room = r;
            }
        }
        if (room == null) {
            throw new ApiException("No such room");
        }
        JSONArray travellers = call.request().getJSONArray("travellerInfo");
        if (size(travellers) != party.people()) {
            throw new ApiException("One traveller is needed for each person");
        }
        JSONObject contact = call.request().getJSONObject("contactDetail");
        if (contact == null) {
            throw new ApiException("A contact is needed");
        }
        boolean fht = FHT_ORDER_REQUEST_CODE.equals(call.code());
        String ref = BackendServer.state().nextId(fht ? "FHT" : "FH");
        JSONObject order = new JSONObject(true);
        order.put("bookingRefNo", ref);
        order.put("type", fht ? "FLIGHT_HOTEL_TOUR" : "FLIGHT_HOTEL");
        order.put("memberID", call.str("memberID"));
        order.put("setID", flight.getIntValue("setID"));
        order.put("cacheID", flight.getIntValue("cacheID"));
        order.put("hotelID", hotel.getString("hotelID"));
        order.put("hotelName", hotel.getString("hotelName"));
        order.put("roomID", room.getIntValue("roomID"));
        order.put("roomName", room.getString("roomName"));
        order.put("cityCodeFrom", call.str("cityCodeFrom"));
        order.put("cityCodeTo", call.str("cityCodeTo"));
        order.put("departDate", party.departDate);
        order.put("returnDate", party.returnDate);
        order.put("roomDetails", call.request().getJSONArray("roomDetails"));
        order.put("travellerInfo", travellers);
        order.put("contactDetail", contact);
        order.put("packageID", call.intParam("packageID", 0));
        order.put("tours", call.request().get("tours"));
        order.put("currencyCode", CURRENCY);
        order.put("totalPrice", price(party, flight, room)[2] + (fht ? TourHandlers.tourTotal(call) : 0));
        order.put("createTime", State.now());
        order.put("paid", false);
        BackendServer.state().orders.put(ref, order);
        JSONObject data = new JSONObject(true);
        if (fht) {
            data.put("bookingID", parse(ref.substring(3)));
        }
        data.put("bookingRefNo", ref);
        return data;
    }
}
