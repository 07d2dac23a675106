package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Tours (data/tours.json) and hotel+tour packages (data/hoteltours.json), themes in
 * data/tour_themes.json. Codes: HOT_TOUR_CODE 80100004, HOT_HOTEL_TOUR_CODE 80100005,
 * TOUR_LIST_CODE 20100002, HOTEL_TOUR_LIST 40100007, TOUR_DETAIL 20100003, HOTEL_TOUR_DETAILS
 * 40100002, TOUR_PICKUP 20100004, TOUR_PACKAGE 20100006, CREATE_TOUR_ORDER 20100007,
 * HOTEL_TOUR_DETAIL 40100008 (the package's hotels and rooms), CREATE_HOTEL_TOUR_ORDER 40100004.
 * Orders are stored in State.orders, unpaid. Flight+hotel+tour: FLIGHT_HOTEL_TOUR_TOURLIST_REQUEST
 * 60100002 (the tours of the destination as packages), FHT_PACKAGE_REQUEST 60100003 (one package
 * tour's detail), FHT_DETAILFH_REQUEST 60100004 (the package's tours and their dates in the
 * stay), FHT_RE_DETAILFH_REQUEST 60100006 (flight and hotel, as FlightHotelHandlers.detail) and
 * FHT_PRICE_REQUEST 60100009 (the hotel's rooms and the total with the tours).
 */
public final class TourHandlers {

    public static final String HOT_TOUR_CODE = "80100004";
    public static final String HOT_HOTEL_TOUR_CODE = "80100005";
    public static final String TOUR_LIST_CODE = "20100002";
    public static final String HOTEL_TOUR_LIST = "40100007";
    public static final String TOUR_DETAIL = "20100003";
    public static final String HOTEL_TOUR_DETAILS = "40100002";
    public static final String TOUR_PICKUP = "20100004";
    public static final String TOUR_PACKAGE = "20100006";
    public static final String CREATE_TOUR_ORDER = "20100007";
    public static final String HOTEL_TOUR_DETAIL = "40100008";
    public static final String CREATE_HOTEL_TOUR_ORDER = "40100004";
    public static final String FHT_TOURLIST = "60100002";
    public static final String FHT_PACKAGE = "60100003";
    public static final String FHT_DETAILFH = "60100004";
    public static final String FHT_RE_DETAILFH = "60100006";
    public static final String FHT_PRICE = "60100009";
    /** The texts of ATTourOrderCategoryEnum, which the app compares prices' categories with. */
    static final String ADULT = "Adult";
    static final String CHILD = "Child";
    static final String CURRENCY = "CNY";
    /** Days from today of the first bookable departure. */
    static final int FIRST_DEPART_DAYS = 3;

    private TourHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(HOT_TOUR_CODE, call -> hot(call, "tours", "hotScenicList"));
        registry.register(HOT_HOTEL_TOUR_CODE, call -> hot(call, "hoteltours", "hotelAndScenicList"));
        registry.register(TOUR_LIST_CODE, call -> list(call, "tours"));
        registry.register(HOTEL_TOUR_LIST, call -> list(call, "hoteltours"));
        registry.register(TOUR_DETAIL, call -> detail(call, find("tours", call.str("packageID"))));
        registry.register(HOTEL_TOUR_DETAILS, call -> detail(call, find("hoteltours", call.str("packageID"))));
        registry.register(TOUR_PICKUP, TourHandlers::pickups);
        registry.register(TOUR_PACKAGE, TourHandlers::price);
        registry.register(CREATE_TOUR_ORDER, TourHandlers::order);
        registry.register(HOTEL_TOUR_DETAIL, TourHandlers::hotels);
        registry.register(CREATE_HOTEL_TOUR_ORDER, TourHandlers::hotelTourOrder);
        registry.register(FHT_TOURLIST, TourHandlers::fhtList);
        registry.register(FHT_PACKAGE, TourHandlers::fhtTourDetail);
        registry.register(FHT_DETAILFH, TourHandlers::fhtTours);
        registry.register(FHT_RE_DETAILFH, call -> withTours(call, (JSONObject) FlightHotelHandlers.detail(call)));
        registry.register(FHT_PRICE, TourHandlers::fhtPrice);
    }

    static List<JSONObject> packages(String file) {
        return BackendServer.data().list(file).toJavaList(JSONObject.class);
    }

    static JSONObject find(String file, String packageID) throws ApiException {
        for (JSONObject p : packages(file)) {
            if (p.getString("packageID").equals(packageID)) {
                return p;
            }
        }
        throw new ApiException("No such package: " + packageID);
    }

    /** Lowest adult price of a package (its tours' price or its cheapest room). */
    static int leadinPrice(JSONObject p) {
        if (p.containsKey("adultPrice")) {
            return p.getIntValue("adultPrice");
        }
        int min = Integer.MAX_VALUE;
        for (JSONObject hotel : p.getJSONArray("hotels").toJavaList(JSONObject.class)) {
            for (JSONObject room : hotel.getJSONArray("rooms").toJavaList(JSONObject.class)) {
                min = Math.min(min, room.getIntValue("adultPrice"));
            }
        }
        return min;
    }

    /**
     * ATTourRequest {pageNo, pageSize} -> ATHotTour {listName: [ATPlayerRecommend], pageCount}:
     * the packages marked hot, one page.
     */
    static Object hot(ApiCall call, String file, String listName) {
        int pageNo = Math.max(call.intParam("pageNo", 1), 1);
        int pageSize = call.intParam("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject p : packages(file)) {
            if (p.getBooleanValue("hot")) {
                JSONObject item = new JSONObject(true);
                item.put("productID", p.getString("packageID"));
                item.put("productType", "tours".equals(file) ? 3 : 4);
                item.put("productName", p.getString("packageName"));
                item.put("productDesc", p.getString("destCity"));
                item.put("productPrice", String.valueOf(leadinPrice(p)));
                item.put("productPicUrl", call.url(p.getString("pictureURL")));
                all.add(item);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put(listName, Paging.slice(all, pageNo, pageSize));
        data.put("pageCount", Paging.pageCount(all.size(), pageSize));
        return data;
    }

    /**
     * ATTourListRequest {destCityCode, themeID, priceSortType LowToHigh/HighToLow, pageIndex,
     * pageSize} -> ATTourData {lists, themes, destCityCode, destCity}: the city's packages of
     * that theme, sorted by lead-in price when asked, one page; themes are those of the city.
     */
    static Object list(ApiCall call, String file) {
        String city = call.str("destCityCode");
        String theme = call.str("themeID");
        String sort = call.str("priceSortType");
        int pageIndex = Math.max(call.intParam("pageIndex", 1), 1);
        int pageSize = call.intParam("pageSize", 20);
        if (pageSize <= 0) {
            pageSize = 20;
        }
        List<JSONObject> found = new ArrayList<>();
        List<String> cityThemes = new ArrayList<>();
        String cityName = null;
        for (JSONObject p : packages(file)) {
            if (city != null && !city.equals(p.getString("destCityCode"))) {
                continue;
            }
            cityName = p.getString("destCity");
            if (!cityThemes.contains(p.getString("themeID"))) {
                cityThemes.add(p.getString("themeID"));
            }
            if (theme != null && !theme.isEmpty() && !theme.equals(p.getString("themeID"))) {
                continue;
            }
            found.add(p);
        }
        if ("LowToHigh".equals(sort)) {
            found.sort(Comparator.comparingInt(TourHandlers::leadinPrice));
        } else if ("HighToLow".equals(sort)) {
            found.sort(Comparator.comparingInt(TourHandlers::leadinPrice).reversed());
        }
        List<JSONObject> lists = new ArrayList<>();
        for (JSONObject p : Paging.slice(found, pageIndex, pageSize)) {
            JSONObject item = new JSONObject(true);
            item.put("packageID", p.getString("packageID"));
            item.put("packageRefNo", p.getString("packageRefNo"));
            item.put("packageName", p.getString("packageName"));
            item.put("pictureURL", call.url(p.getString("pictureURL")));
            item.put("currencyCode", CURRENCY);
            item.put("leadinPrice", String.valueOf(leadinPrice(p)));
            item.put("minPax", p.getIntValue("minPax"));
            item.put("inclusiveItems", p.getString("inclusiveItem"));
            lists.add(item);
        }
        List<JSONObject> themes = new ArrayList<>();
        for (JSONObject t : BackendServer.data().list("tour_themes").toJavaList(JSONObject.class)) {
            if (cityThemes.contains(t.getString("themeID"))) {
                themes.add(t);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("lists", lists);
        data.put("themes", themes);
        data.put("destCityCode", city);
        data.put("destCity", cityName);
        return data;
    }

    static String date(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** ATTourRequest {packageID} -> ATTourDetail of that package (tour or hotel+tour). */
    static Object detail(ApiCall call, JSONObject p) {
        JSONObject d = new JSONObject(true);
        for (String key : new String[] {"packageID", "packageName", "packageRefNo", "destCityCode", "destCity",
                "countryCode", "country", "inclusiveItem", "minPax", "maxAdult", "maxPax", "childAgeMin",
                "childAgeMax", "onlyForAdult", "minDuration", "maxExtensionNight"}) {
            d.put(key, p.get(key));
        }
        d.put("minPaxType", p.getBooleanValue("onlyForAdult") ? "0" : "1");
        d.put("pictureURL", call.url(p.getString("pictureURL")));
        d.put("salesFrom", date(0));
        d.put("salesTo", date(365));
        d.put("departValidFrom", date(FIRST_DEPART_DAYS));
        d.put("departValidTo", date(365));
        d.put("defaultDepartStartDate", date(FIRST_DEPART_DAYS));
        d.put("termsConditions", "<p>Free cancellation up to 48 hours before departure.</p>");
        List<JSONObject> prices = new ArrayList<>();
        if (p.containsKey("adultPrice")) {
            prices.add(priceInfo(p.getIntValue("adultPrice"), 0));
            if (!p.getBooleanValue("onlyForAdult")) {
                prices.add(priceInfo(p.getIntValue("childPrice"), 1));
            }
        }
        d.put("priceInfo", prices);
        List<JSONObject> tours = new ArrayList<>();
        for (JSONObject t : p.getJSONArray("tours").toJavaList(JSONObject.class)) {
            JSONObject tour = new JSONObject(true);
            tour.put("tourID", t.getIntValue("tourID"));
            tour.put("tourName", t.getString("tourName"));
            tour.put("tourSession", t.getJSONArray("tourSession"));
            tour.put("tourFrequency", new JSONArray());
            tour.put("travelDateMandatory", true);
            tours.add(tour);
        }
        d.put("tours", tours);
        JSONObject image = new JSONObject(true);
        image.put("imageURL", call.url(p.getString("pictureURL")));
        image.put("thumbnailPhotoURL", call.url(p.getString("pictureURL")));
        List<JSONObject> images = new ArrayList<>();
        images.add(image);
        d.put("imageGalleries", images);
        return d;
    }

    /** ATTourDetailPriceEnum: 0 adult, 1 child. */
    static JSONObject priceInfo(int price, int type) {
        JSONObject o = new JSONObject(true);
        o.put("price", price);
        o.put("priceType", type);
        return o;
    }

    /** ATTourPickupListRequest {packageID} -> ATTourPickupList {pickupInfos}. */
    static Object pickups(ApiCall call) throws ApiException {
        JSONObject p = find("tours", call.str("packageID"));
        List<JSONObject> infos = new ArrayList<>();
        JSONArray points = p.getJSONArray("pickupPoints");
        for (int i = 0; i < points.size(); i++) {
            JSONObject info = new JSONObject(true);
            info.put("pickupID", Integer.parseInt(p.getString("packageID")) * 10 + i + 1);
            info.put("pickupPoint", points.getString(i));
            infos.add(info);
        }
        JSONObject data = new JSONObject(true);
        data.put("pickupInfos", infos);
        return data;
    }

    static int size(JSONArray a) {
        return a == null ? 0 : a.size();
    }

    static JSONObject price(String category, int unit, int count) {
        JSONObject o = new JSONObject(true);
        o.put("category", category);
        o.put("currencyCode", CURRENCY);
        o.put("amount", unit);
        o.put("amountInCNY", unit);
        o.put("totalAmount", unit * count);
        o.put("totalAmountInCNY", unit * count);
        return o;
    }

    /**
     * ATTourRequest {packageID, adult, child: [ages], tours: [{tourID, travelDate}]} ->
     * ATTourSearchPrice: the adult and child prices for that party (children outside the
     * package's ages, dates before the first departure and parties over maxPax are refused).
     */
    static Object price(ApiCall call) throws ApiException {
        JSONObject p = find("tours", call.str("packageID"));
        int adults = call.intParam("adult", 0);
        JSONArray children = call.request().getJSONArray("child");
        if (p.getBooleanValue("onlyForAdult")) {
            children = null;
        }
        for (int i = 0; i < size(children); i++) {
            int age = children.getIntValue(i);
            if (age < p.getIntValue("childAgeMin") || age > p.getIntValue("childAgeMax")) {
                throw new ApiException("Child age " + age + " is not allowed");
            }
        }
        if (adults + size(children) > p.getIntValue("maxPax")) {
            throw new ApiException("At most " + p.getIntValue("maxPax") + " people");
        }
        List<JSONObject> tourInfos = new ArrayList<>();
        JSONArray tours = call.request().getJSONArray("tours");
        for (int i = 0; i < size(tours); i++) {
            JSONObject t = tours.getJSONObject(i);
            String travelDate = t.getString("travelDate");
            if (travelDate != null && travelDate.compareTo(date(FIRST_DEPART_DAYS)) < 0) {
                throw new ApiException("No departure on " + travelDate);
            }
            JSONObject info = new JSONObject(true);
            info.put("tourID", t.getIntValue("tourID"));
            info.put("travelDate", travelDate);
            info.put("travelDateSpecified", travelDate != null);
            tourInfos.add(info);
        }
        List<JSONObject> prices = new ArrayList<>();
        prices.add(price(ADULT, p.getIntValue("adultPrice"), adults));
        if (size(children) > 0) {
            prices.add(price(CHILD, p.getIntValue("childPrice"), size(children)));
        }
        JSONObject form = new JSONObject(true);
        form.put("travelersInput", p.getString("travelersInput"));
        form.put("requiredPickupPoint", p.getBooleanValue("requiredPickupPoint"));
        JSONObject data = new JSONObject(true);
        data.put("packageID", Integer.parseInt(p.getString("packageID")));
        data.put("packageName", p.getString("packageName"));
        data.put("destCityCode", p.getString("destCityCode"));
        data.put("destCity", p.getString("destCity"));
        data.put("bookingFormInfo", form);
        data.put("tourInfos", tourInfos);
        data.put("prices", prices);
        return data;
    }

    /**
     * ATCreateOrderRequest -> ATCreateOrder {bookingID, bookingRefNo}: stores the order with its
     * package, party, tour dates, pick-up, travellers, contact and the total the backend prices.
     */
    static Object order(ApiCall call) throws ApiException {
        JSONObject req = call.request();
        JSONObject p = find("tours", String.valueOf(req.getIntValue("packageID")));
        int adults = req.getIntValue("adult");
        JSONArray children = req.getJSONArray("child");
        if (adults + size(children) < p.getIntValue("minPax")) {
            throw new ApiException("At least " + p.getIntValue("minPax") + " people");
        }
        JSONObject pickup = req.getJSONObject("pickupPoint");
        if (p.getBooleanValue("requiredPickupPoint") && (pickup == null || pickup.getIntValue("pickupID") == 0)) {
            throw new ApiException("A pick-up point is needed");
        }
        if (size(req.getJSONArray("travelers")) == 0 || req.getJSONObject("contactDetails") == null) {
            throw new ApiException("Travellers and a contact are needed");
        }
        String ref = BackendServer.state().nextId("TO");
        JSONObject order = new JSONObject(true);
        order.put("bookingRefNo", ref);
        order.put("type", "TOUR");
        order.put("memberID", req.getJSONObject("contactDetails").getString("memberID"));
        order.put("packageID", p.getString("packageID"));
        order.put("packageName", p.getString("packageName"));
        order.put("adult", adults);
        order.put("child", children);
        order.put("tours", req.getJSONArray("tours"));
        order.put("pickupPoint", pickup);
        order.put("travelers", req.getJSONArray("travelers"));
        order.put("contactDetails", req.getJSONObject("contactDetails"));
        order.put("currencyCode", CURRENCY);
        order.put("totalPrice", adults * p.getIntValue("adultPrice") + size(children) * p.getIntValue("childPrice"));
        order.put("createTime", State.now());
        order.put("paid", false);
        BackendServer.state().orders.put(ref, order);
        JSONObject data = new JSONObject(true);
        data.put("bookingID", Integer.parseInt(ref.substring(2)));
        data.put("bookingRefNo", ref);
        return data;
    }

    static int nights(String in, String out) throws ApiException {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date from = f.parse(in.substring(0, 10));
            Date to = f.parse(out.substring(0, 10));
            int n = (int) ((to.getTime() - from.getTime()) / 86400000L);
            if (n <= 0) {
                throw new ApiException("Check-out must follow check-in");
            }
            return n;
        } catch (java.text.ParseException | RuntimeException e) {
            throw new ApiException("Bad stay dates");
        }
    }

    /** Adults and children of the rooms asked for (ATRoomDetail {adult, childWithBed, childWithoutBed}). */
    static int[] party(JSONArray roomDetails) {
        int adults = 0;
        int children = 0;
        for (int i = 0; i < size(roomDetails); i++) {
            JSONObject r = roomDetails.getJSONObject(i);
            adults += r.getIntValue("adult");
            children += size(r.getJSONArray("childWithBed")) + size(r.getJSONArray("childWithoutBed"));
        }
        return new int[] {Math.max(adults, 1), children};
    }

    static Object value(JSONObject o, String name) {
        Object v = o.get(name);
        return v != null ? v : o.get(Character.toUpperCase(name.charAt(0)) + name.substring(1));
    }

    /**
     * ATHotelDetailRequest {packageID, hotelID?, starRating?, location?, sortType, checkInDate,
     * checkOutDate, roomDetails} -> ATHotelTourHDetail: the package's hotels (one when hotelID is
     * sent, of the stars and locations asked for), each room priced for the nights and the party;
     * sortType 2 cheapest first, 1 dearest first (the app sends 3 minus the picked price order);
     * the star and location choices are those of all the package's hotels.
     */
    static Object hotels(ApiCall call) throws ApiException {
        JSONObject req = call.request();
        JSONObject p = find("hoteltours", call.str("packageID"));
        int nights = nights(req.getString("checkInDate"), req.getString("checkOutDate"));
        int[] party = party(req.getJSONArray("roomDetails"));
        String hotelID = req.getString("hotelID");
        String stars = req.getString("starRating");
        String location = req.getString("location");
        List<JSONObject> hotels = new ArrayList<>();
        TreeSet<String> starChoices = new TreeSet<>();
        TreeSet<String> locationChoices = new TreeSet<>();
        for (JSONObject h : p.getJSONArray("hotels").toJavaList(JSONObject.class)) {
            starChoices.add(h.getString("starRating"));
            locationChoices.add(h.getString("location"));
            if (hotelID != null && !hotelID.isEmpty() && !hotelID.equals(h.getString("hotelID"))) {
                continue;
            }
            if (stars != null && !stars.isEmpty() && !stars.contains(h.getString("starRating"))) {
                continue;
            }
            if (location != null && !location.isEmpty() && !location.contains(h.getString("location"))) {
                continue;
            }
            List<JSONObject> rooms = new ArrayList<>();
            int cheapest = Integer.MAX_VALUE;
            for (JSONObject r : h.getJSONArray("rooms").toJavaList(JSONObject.class)) {
                JSONObject room = new JSONObject(true);
                room.put("roomID", r.getIntValue("roomID"));
                room.put("roomName", r.getString("roomName"));
                room.put("roomNum", size(req.getJSONArray("roomDetails")));
                List<JSONObject> prices = new ArrayList<>();
                prices.add(price(ADULT, r.getIntValue("adultPrice") * nights, party[0]));
                if (party[1] > 0) {
                    prices.add(price(CHILD, r.getIntValue("childPrice") * nights, party[1]));
                }
                int total = 0;
                for (JSONObject pr : prices) {
                    total += pr.getIntValue("totalAmountInCNY");
                }
                room.put("prices", prices);
                room.put("totalAmount", total);
                cheapest = Math.min(cheapest, total);
                rooms.add(room);
            }
            for (JSONObject room : rooms) {
                room.put("markUp", room.getIntValue("totalAmount") - cheapest);
                room.put("addtionalPrice", room.getIntValue("totalAmount") - cheapest);
            }
            JSONObject hotel = new JSONObject(true);
            hotel.put("hotelID", h.getString("hotelID"));
            hotel.put("hotelName", h.getString("hotelName"));
            hotel.put("hotelPictureURL", call.url(h.getString("pictureURL")));
            hotel.put("starRating", h.getString("starRating"));
            hotel.put("location", h.getString("location"));
            hotel.put("city", p.getString("destCity"));
            hotel.put("country", p.getString("country"));
            hotel.put("currencyCode", CURRENCY);
            hotel.put("avgRatePerPax", String.valueOf(cheapest / (party[0] + party[1])));
            hotel.put("avgRatePerPaxInCNY", String.valueOf(cheapest / (party[0] + party[1])));
            hotel.put("additionalPrice", cheapest);
            hotel.put("rooms", rooms);
            JSONObject info = new JSONObject(true);
            info.put("hotelCode", h.getString("hotelID"));
            info.put("hotelName", h.getString("hotelName"));
            info.put("hotelNameLocale", h.getString("hotelName"));
            info.put("hotelAddress", h.getString("location"));
            info.put("starRatingName", h.getString("starRating"));
            info.put("hotelReviewCount", "0");
            hotel.put("hotelGenInfo", info);
            hotels.add(hotel);
        }
        int sortType = req.getIntValue("sortType");
        if (sortType == 2) {
            hotels.sort(Comparator.comparingInt(h -> h.getIntValue("additionalPrice")));
        } else if (sortType == 1) {
            hotels.sort(Comparator.comparingInt((JSONObject h) -> h.getIntValue("additionalPrice")).reversed());
        }
        JSONObject data = new JSONObject(true);
        data.put("packageID", Integer.parseInt(p.getString("packageID")));
        data.put("packageName", p.getString("packageName"));
        data.put("packageRefNo", p.getString("packageRefNo"));
        data.put("destCityCode", p.getString("destCityCode"));
        data.put("destCity", p.getString("destCity"));
        data.put("hotels", hotels);
        data.put("starRatingList", starChoices);
        data.put("locationList", locationChoices);
        JSONObject form = new JSONObject(true);
        form.put("travelersInput", "RequiredAllTravelersDetailsWithoutDocumentInfo");
        form.put("airportTransferType", "0"); // ATAirportTransferType.NONE: no airport transfer
        data.put("bookingFormInfo", form);
        return data;
    }

    /**
     * ATHotelTourCreateOrderRequest -> ATHotelTourCreateOrder: stores the order with its hotel,
     * room, stay, travellers, contact and the price the backend computes for it.
     */
    static Object hotelTourOrder(ApiCall call) throws ApiException {
        JSONObject req = call.request();
        JSONObject p = find("hoteltours", String.valueOf(value(req, "packageID")));
        String hotelID = String.valueOf(value(req, "hotelID"));
        int roomID = Integer.parseInt(String.valueOf(value(req, "roomID")));
        JSONObject hotel = null;
        JSONObject room = null;
        for (JSONObject h : p.getJSONArray("hotels").toJavaList(JSONObject.class)) {
            for (JSONObject r : h.getJSONArray("rooms").toJavaList(JSONObject.class)) {
                if (h.getString("hotelID").equals(hotelID) && r.getIntValue("roomID") == roomID) {
                    hotel = h;
                    room = r;
                }
            }
        }
        if (room == null) {
            throw new ApiException("No such hotel room");
        }
        String in = (String) value(req, "checkinDate");
        String out = (String) value(req, "checkoutDate");
        int nights = nights(in, out);
        JSONArray roomDetails = (JSONArray) value(req, "roomDetails");
        int[] party = party(roomDetails);
        JSONArray travelers = (JSONArray) value(req, "travelers");
        if (size(travelers) == 0 || value(req, "contactDetails") == null) {
            throw new ApiException("Travellers and a contact are needed");
        }
        String ref = BackendServer.state().nextId("HT");
        JSONObject order = new JSONObject(true);
        order.put("bookingRefNo", ref);
        order.put("type", "HOTEL_TOUR");
        order.put("memberID", ((JSONObject) value(req, "contactDetails")).getString("memberID"));
        order.put("packageID", p.getString("packageID"));
        order.put("packageName", p.getString("packageName"));
        order.put("hotelID", hotelID);
        order.put("hotelName", hotel.getString("hotelName"));
        order.put("roomID", roomID);
        order.put("roomName", room.getString("roomName"));
        order.put("checkinDate", in);
        order.put("checkoutDate", out);
        order.put("roomDetails", roomDetails);
        order.put("tours", value(req, "tours"));
        order.put("travelers", travelers);
        order.put("contactDetails", value(req, "contactDetails"));
        order.put("currencyCode", CURRENCY);
        order.put("totalPrice", nights * (party[0] * room.getIntValue("adultPrice") + party[1] * room.getIntValue("childPrice")));
        order.put("createTime", State.now());
        order.put("paid", false);
        BackendServer.state().orders.put(ref, order);
        JSONObject data = new JSONObject(true);
        data.put("bookingID", Integer.parseInt(ref.substring(2)));
        data.put("bookingRefNo", ref);
        return data;
    }

    /**
     * ATFHTTourListRequest {departCityCode, destCityCode, departDate, returnDate, roomDetails,
     * sortType 0 recommended / 1 cheapest first, filterFields?, pageIndex, pageSize} ->
     * ATFHTTourListResponse: the destination's tours as packages (lead-in price per adult; those of
     * the themes that filterFields type 1 names), the other tour cities as recommendations, the
     * sort types and the destination's themes as the filter.
     */
    static Object fhtList(ApiCall call) {
        String dest = call.str("destCityCode");
        int pageIndex = Math.max(call.intParam("pageIndex", 1), 1);
        int pageSize = call.intParam("pageSize", 20);
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> cities = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        String destName = null;
        List<String> themes = FlightHotelHandlers.filterValues(call, 1);
        List<String> destThemes = new ArrayList<>();
        for (JSONObject p : packages("tours")) {
            if (p.getString("destCityCode").equals(dest)) {
                if (!destThemes.contains(p.getString("themeID"))) {
                    destThemes.add(p.getString("themeID"));
                }
                if (themes.isEmpty() || themes.contains(p.getString("themeID"))) {
                    found.add(p);
                }
                destName = p.getString("destCity");
            } else if (!seen.contains(p.getString("destCityCode"))) {
                seen.add(p.getString("destCityCode"));
                JSONObject city = new JSONObject(true);
                city.put("cityCode", p.getString("destCityCode"));
                city.put("cityName", p.getString("destCity"));
                cities.add(city);
            }
        }
        if (call.intParam("sortType", 0) == 1) {
            found.sort(Comparator.comparingInt(TourHandlers::leadinPrice));
        }
        List<JSONObject> lists = new ArrayList<>();
        for (JSONObject p : Paging.slice(found, pageIndex, pageSize)) {
            JSONObject item = new JSONObject(true);
            item.put("packageID", Integer.parseInt(p.getString("packageID")));
            item.put("packageRefNo", p.getString("packageRefNo"));
            item.put("packageName", p.getString("packageName"));
            item.put("pictureURL", call.url(p.getString("pictureURL")));
            item.put("currencyCode", CURRENCY);
            item.put("leadinPrice", leadinPrice(p));
            item.put("minPax", p.getIntValue("minPax"));
            List<String> inclusive = new ArrayList<>();
            inclusive.add(p.getString("inclusiveItem"));
            item.put("inclusiveItems", inclusive);
            lists.add(item);
        }
        List<String[]> themeItems = new ArrayList<>();
        for (JSONObject t : BackendServer.data().list("tour_themes").toJavaList(JSONObject.class)) {
            if (destThemes.contains(t.getString("themeID"))) {
                themeItems.add(new String[]{t.getString("themeName"), t.getString("themeID")});
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("departCityCode", call.str("departCityCode"));
        data.put("destCityCode", dest);
        data.put("destCity", destName);
        data.put("recommendCities", cities);
        data.put("lists", lists);
        data.put("sortTypes", FlightHotelHandlers.sortTypes("Recommended", "Price low to high"));
        data.put("filters", FlightHotelHandlers.filters(1, "Theme", themeItems));
        return data;
    }

    /** ATFHTTourDetailRequest {packageID, tourID, cityCodeFrom} -> ATFHTTourDetail of that tour. */
    static Object fhtTourDetail(ApiCall call) throws ApiException {
        JSONObject p = find("tours", call.str("packageID"));
        JSONObject d = (JSONObject) detail(call, p);
        d.put("departCityCode", call.str("cityCodeFrom"));
        d.put("destCityName", p.getString("destCity"));
        d.put("images", d.remove("imageGalleries"));
        d.remove("priceInfo");
        return d;
    }

    /** The dates from departDate to returnDate (yyyy-MM-dd), both included. */
    static List<String> stayDates(String from, String to) throws ApiException {
        List<String> dates = new ArrayList<>();
        try {
            java.time.LocalDate d = java.time.LocalDate.parse(from.substring(0, 10));
            java.time.LocalDate end = java.time.LocalDate.parse(to.substring(0, 10));
            for (; !d.isAfter(end); d = d.plusDays(1)) {
                dates.add(d.toString());
            }
        } catch (RuntimeException e) {
            throw new ApiException("Wrong travel dates");
        }
        return dates;
    }

    /**
     * ATFHTPackageDetailRequest {packageID, cityCodeFrom/To, departDate, returnDate, roomDetails}
     * -> ATFHTDetailResponse: the flight and hotel as FlightHotelHandlers.detail chooses them, and
     * the package's tours, each bookable on the days of the stay.
     */
    static Object fhtTours(ApiCall call) throws ApiException {
        JSONObject p = find("tours", call.str("packageID"));
        List<String> dates = stayDates(call.str("departDate"), call.str("returnDate"));
        List<JSONObject> tours = new ArrayList<>();
        for (JSONObject t : p.getJSONArray("tours").toJavaList(JSONObject.class)) {
            JSONObject tour = new JSONObject(true);
            tour.put("tourID", t.getIntValue("tourID"));
            tour.put("tourName", t.getString("tourName"));
            tour.put("travelDates", dates);
            tour.put("selectTravelDate", dates.get(Math.min(1, dates.size() - 1)));
            tour.put("travelDateMandatory", 1);
            // The package's sessions (0 morning, 1 afternoon, 2 evening).
            JSONArray sessions = new JSONArray();
            for (int v : t.getJSONArray("tourSession").toJavaList(Integer.class)) {
                JSONObject session = new JSONObject(true);
                session.put("tourSessionEnumValue", v);
                session.put("tourSessionName", new String[] {"Morning", "Afternoon", "Evening"}[v]);
                sessions.add(session);
            }
            tour.put("tourSessions", sessions);
            tours.add(tour);
        }
        JSONObject data = withTours(call, (JSONObject) FlightHotelHandlers.detail(call));
        data.put("tours", tours);
        return data;
    }

    /**
     * ATPriceRequest {cityCodeFrom/To, dates, roomDetails, selectedHotelID, selectedRoomID,
     * packageID} -> ATDetailPriceResponse {roomsPrice, totalAmount}: the hotel's rooms priced as in
     * withTours, and the chosen room's package total.
     */
    static Object fhtPrice(ApiCall call) throws ApiException {
        JSONObject fh = withTours(call, (JSONObject) FlightHotelHandlers.detail(call));
        JSONArray rooms = fh.getJSONObject("hotelInfo").getJSONArray("rooms");
        int roomTotal = 0;
        for (int i = 0; rooms != null && i < rooms.size(); i++) {
            JSONObject room = rooms.getJSONObject(i);
            if (room.getIntValue("roomID") == call.intParam("selectedRoomID", 0) || roomTotal == 0) {
                roomTotal = room.getIntValue("totalAmount");
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("roomsPrice", rooms);
        data.put("totalAmount", roomTotal);
        return data;
    }

    /**
     * A flight+hotel reply (FlightHotelHandlers.detail) for the package of packageID: each room's
     * totalAmount becomes the party's whole package, flight and hotel plus the tour for each
     * traveller.
     */
    static JSONObject withTours(ApiCall call, JSONObject fh) throws ApiException {
        int tourTotal = tourTotal(call);
        JSONArray rooms = fh.getJSONObject("hotelInfo").getJSONArray("rooms");
        for (int i = 0; rooms != null && i < rooms.size(); i++) {
            JSONObject room = rooms.getJSONObject(i);
            room.put("totalAmount", room.getIntValue("totalAmount") + tourTotal);
        }
        return fh;
    }

    /** The tour package's price for the party of the call's roomDetails. */
    static int tourTotal(ApiCall call) throws ApiException {
        JSONObject p = find("tours", call.str("packageID"));
        int[] party = party(call.request().getJSONArray("roomDetails"));
        return party[0] * p.getIntValue("adultPrice") + party[1] * p.getIntValue("childPrice");
    }
}
