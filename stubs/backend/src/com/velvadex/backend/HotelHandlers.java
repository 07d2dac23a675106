package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Hotel booking (data/hotels.json): HOTEL_LIST 10100001 (a city's hotels, filtered, sorted and
 * paged), HOTEL_DETAIL 10100002 (one hotel with its room types priced for the stay), HOTEL_INFO
 * 10100003 (its features), HOTEL_ROOM_TYPE 10100004 (one room type's photos and amenities) and
 * HOTEL_COMMENT 10100005 (its reviews).
 */
public final class HotelHandlers {

    public static final String HOTEL_LIST = "10100001";
    public static final String HOTEL_DETAIL = "10100002";
    public static final String HOTEL_INFO = "10100003";
    public static final String HOTEL_ROOM_TYPE = "10100004";
    public static final String HOTEL_COMMENT = "10100005";

    private HotelHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(HOTEL_LIST, HotelHandlers::hotelList);
        registry.register(HOTEL_DETAIL, HotelHandlers::hotelDetail);
        registry.register(HOTEL_INFO, HotelHandlers::hotelInfo);
        registry.register(HOTEL_ROOM_TYPE, HotelHandlers::hotelRoomType);
        registry.register(HOTEL_COMMENT, HotelHandlers::hotelComments);
    }

    /** The hotels of data/hotels.json, in file order. */
    static List<JSONObject> hotels() {
        return BackendServer.data().list("hotels").toJavaList(JSONObject.class);
    }

    static JSONObject hotel(String code) throws ApiException {
        for (JSONObject hotel : hotels()) {
            if (hotel.getString("hotelCode").equalsIgnoreCase(code == null ? "" : code)) {
                return hotel;
            }
        }
        throw new ApiException("no hotel " + code);
    }

    /** The lowest nightly room price of a hotel. */
    static int minPrice(JSONObject hotel) {
        int min = Integer.MAX_VALUE;
        for (JSONObject room : hotel.getJSONArray("rooms").toJavaList(JSONObject.class)) {
            min = Math.min(min, room.getIntValue("price"));
        }
        return min;
    }

    /** The review score: the mean of the hotel's stored reviews, as "4.5" ("0.0" with none). */
    static String score(JSONObject hotel) {
        List<JSONObject> reviews = hotel.getJSONArray("comments").toJavaList(JSONObject.class);
        double sum = 0;
        for (JSONObject review : reviews) {
            sum += review.getDoubleValue("reviewScore");
        }
        return String.format(Locale.ROOT, "%.1f", reviews.isEmpty() ? 0 : sum / reviews.size());
    }

    /** "a$b$c" as a set; empty or absent gives an empty set (no filter). */
    static Set<String> choices(String value) {
        Set<String> set = new LinkedHashSet<>();
        if (value != null) {
            for (String part : value.split("\\$")) {
                if (!part.trim().isEmpty()) {
                    set.add(part.trim());
                }
            }
        }
        return set;
    }

    /** Nights between the two request dates (yyyy-MM-dd); 1 when they are absent or not in order. */
    static int nights(ApiCall call) {
        try {
            long n = ChronoUnit.DAYS.between(LocalDate.parse(call.str("checkInDate")), LocalDate.parse(call.str("checkOutDate")));
            return n > 0 ? (int) n : 1;
        } catch (DateTimeParseException | NullPointerException e) {
            return 1;
        }
    }

    /**
     * ATHotelRequest {cityName, countryISOCode, starRating, category, locationList, sortType,
     * pageIndex, pageSize} -> [ATBaseHotel {hotelList, locationList}]: the city's hotels whose star
     * rating, category and location are among those chosen ("$"-separated; "0" or none = all),
     * sorted by PriorityDESC (data order), priceASC, priceDESC or reviewscoreDESC, one page of them;
     * locationList names every location of the city. Refused when no hotel matches.
     */
    static Object hotelList(ApiCall call) throws ApiException {
        String city = call.str("cityName");
        Set<String> stars = choices(call.str("starRating"));
        stars.remove("0");
        Set<String> categories = choices(call.str("category"));
        categories.remove("0");
        Set<String> locations = choices(call.str("locationList"));
        Set<String> cityLocations = new LinkedHashSet<>();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject hotel : hotels()) {
            if (!hotel.getString("cityName").equalsIgnoreCase(city == null ? "" : city)) {
                continue;
            }
            cityLocations.add(hotel.getString("location"));
            if ((stars.isEmpty() || stars.contains(hotel.getString("starRating")))
                    && (categories.isEmpty() || categories.contains(hotel.getString("category")))
                    && (locations.isEmpty() || locations.contains(hotel.getString("location")))) {
                found.add(hotel);
            }
        }
        if (found.isEmpty()) {
            throw new ApiException(cityLocations.isEmpty() ? "No hotels in " + city + " yet" : "No hotel matches your choices");
        }
        String sort = call.str("sortType") == null ? "" : call.str("sortType");
        if (sort.equalsIgnoreCase("priceASC")) {
            found.sort(Comparator.comparingInt(HotelHandlers::minPrice));
        } else if (sort.equalsIgnoreCase("priceDESC")) {
            found.sort(Comparator.comparingInt(HotelHandlers::minPrice).reversed());
        } else if (sort.equalsIgnoreCase("reviewscoreDESC")) {
            found.sort(Comparator.comparing(HotelHandlers::score).reversed());
        }
        int pageSize = call.intParam("pageSize", 20);
        List<JSONObject> page = Paging.slice(found, Math.max(call.intParam("pageIndex", 1), 1), pageSize <= 0 ? 20 : pageSize);
        List<JSONObject> hotelList = new ArrayList<>();
        for (JSONObject hotel : page) {
            JSONObject item = new JSONObject(true);
            item.put("hotelCode", hotel.getString("hotelCode"));
            item.put("hotelName", hotel.getString("hotelName"));
            item.put("hotelNameLocale", hotel.getString("hotelName"));
            item.put("location", hotel.getString("location"));
            item.put("category", hotel.getString("category"));
            item.put("starRating", hotel.getString("starRating"));
            item.put("hotelReviewScore", score(hotel));
            item.put("hotelReviewCount", String.valueOf(hotel.getJSONArray("comments").size()));
            item.put("avgPrice", String.valueOf(minPrice(hotel)));
            item.put("avgPriceCNY", String.valueOf(minPrice(hotel)));
            item.put("frontPgImage", call.url(hotel.getJSONArray("images").getString(0)));
            item.put("isFreeWifi", hotel.getBooleanValue("freeWifi"));
            hotelList.add(item);
        }
        JSONObject base = new JSONObject(true);
        base.put("hotelList", hotelList);
        base.put("locationList", new ArrayList<>(cityLocations));
        return Arrays.asList(base);
    }

    /**
     * ATHotelDetailRequest {hotelCode, checkInDate, checkOutDate, numRoom} -> [ATHotelDetail
     * {hotelGenInfo, hotelRoomsList, hotelImagesList}]: each room type with one bookable room whose
     * total is its nightly price x nights (for one room; the app multiplies by the rooms booked).
     */
    static Object hotelDetail(ApiCall call) throws ApiException {
        JSONObject hotel = hotel(call.str("hotelCode"));
        int nights = nights(call);
        JSONObject info = new JSONObject(true);
        info.put("hotelCode", hotel.getString("hotelCode"));
        info.put("hotelName", hotel.getString("hotelName"));
        info.put("hotelNameLocale", hotel.getString("hotelName"));
        info.put("hotelDesc", hotel.getString("desc"));
        info.put("hotelAddress", hotel.getString("address"));
        info.put("latitude", hotel.getString("latitude"));
        info.put("longitude", hotel.getString("longitude"));
        info.put("starRatingName", hotel.getString("starRating"));
        info.put("hotelReviewScore", Float.parseFloat(score(hotel)));
        info.put("hotelReviewCount", String.valueOf(hotel.getJSONArray("comments").size()));
        info.put("freeWiFi", hotel.getBooleanValue("freeWifi"));
        JSONArray roomTypes = new JSONArray();
        long roomCode = 1;
        for (JSONObject type : hotel.getJSONArray("rooms").toJavaList(JSONObject.class)) {
            int price = type.getIntValue("price");
            JSONObject room = new JSONObject(true);
            room.put("roomCode", roomCode++);
            room.put("roomName", type.getString("roomTypeName"));
            room.put("currency", "CNY");
            room.put("avgPrice", String.valueOf(price));
            room.put("avgPriceCNY", price);
            room.put("paymentModeID", "1");
            room.put("cancellationDesc", "Free cancellation until the day before check-in.");
            room.put("isabd", true);
            room.put("totalPrice", (double) price * nights);
            room.put("totalPriceCNY", (double) price * nights);
            room.put("maxOccupancy", "2");
            room.put("maxChildOccupancy", "1");
            room.put("minNight", "1");
            JSONObject roomType = new JSONObject(true);
            roomType.put("roomTypeCode", type.getString("roomTypeCode"));
            roomType.put("roomTypeName", type.getString("roomTypeName"));
            roomType.put("minAvgPrice", price);
            roomType.put("roomList", Arrays.asList(room));
            roomTypes.add(roomType);
        }
        JSONArray images = new JSONArray();
        for (Object path : hotel.getJSONArray("images")) {
            JSONObject image = new JSONObject(true);
            image.put("imageFileName", call.url((String) path));
            images.add(image);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("hotelGenInfo", info);
        detail.put("hotelRoomsList", roomTypes);
        detail.put("hotelImagesList", images);
        return Arrays.asList(detail);
    }

    /** ATHotelRequest {hotelID} -> [ATHotelDetailFeature {featureDesc}]: the hotel's features. */
    static Object hotelInfo(ApiCall call) throws ApiException {
        JSONObject hotel = hotel(call.str("hotelID"));
        List<JSONObject> features = new ArrayList<>();
        for (Object feature : hotel.getJSONArray("features")) {
            JSONObject item = new JSONObject(true);
            item.put("featureDesc", feature);
            features.add(item);
        }
        return features;
    }

    /**
     * ATHotelRoomRequest {hotelID, roomTypeCode} -> [ATHotelDetailRoomType {hotelRoomFeaturesList,
     * hotelRoomAmenitiesList}]: the hotel's photos captioned with the room type, and its amenities.
     */
    static Object hotelRoomType(ApiCall call) throws ApiException {
        JSONObject hotel = hotel(call.str("hotelID"));
        for (JSONObject type : hotel.getJSONArray("rooms").toJavaList(JSONObject.class)) {
            if (type.getString("roomTypeCode").equals(call.str("roomTypeCode"))) {
                JSONArray photos = new JSONArray();
                for (Object path : hotel.getJSONArray("images")) {
                    JSONObject photo = new JSONObject(true);
                    photo.put("imageFileName", call.url((String) path));
                    photo.put("imageName", type.getString("roomTypeName"));
                    photos.add(photo);
                }
                JSONArray amenities = new JSONArray();
                for (Object amenity : type.getJSONArray("amenities")) {
                    JSONObject item = new JSONObject(true);
                    item.put("rmTypeCode", type.getString("roomTypeCode"));
                    item.put("featureDesc", amenity);
                    amenities.add(item);
                }
                JSONObject roomType = new JSONObject(true);
                roomType.put("hotelRoomFeaturesList", photos);
                roomType.put("hotelRoomAmenitiesList", amenities);
                return Arrays.asList(roomType);
            }
        }
        throw new ApiException("no room type " + call.str("roomTypeCode"));
    }

    /**
     * ATHotelDetailRequest {hotelID, pageIndex, pageSize} -> [ATHotelComment {reviewCommentsList (createdDate yyyy-MM-dd),
     * reviewRatingsList}]: one page of the hotel's reviews (pages from 1, 10 a page by default) and
     * each rating dimension (ratingDimensionName) with its average over them (scoringScaleID, "4.5").
     */
    static Object hotelComments(ApiCall call) throws ApiException {
        JSONObject hotel = hotel(call.str("hotelID") != null ? call.str("hotelID") : call.str("hotelCode"));
        int pageSize = call.intParam("pageSize", 10);
        List<JSONObject> reviews = Paging.slice(hotel.getJSONArray("comments").toJavaList(JSONObject.class),
                Math.max(call.intParam("pageIndex", 1), 1), pageSize <= 0 ? 10 : pageSize);
        List<JSONObject> comments = new ArrayList<>();
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JSONObject review : reviews) {
            for (Map.Entry<String, Object> rating : review.getJSONObject("ratings").entrySet()) {
                double[] sum = sums.computeIfAbsent(rating.getKey(), k -> new double[2]);
                sum[0] += ((Number) rating.getValue()).doubleValue();
                sum[1]++;
            }
            JSONObject comment = new JSONObject(true);
            comment.put("reviewerName", review.getString("reviewerName"));
            comment.put("comments", review.getString("comments"));
            comment.put("createdDate", review.getString("createdDate"));
            comment.put("avgReviewerRating", review.getFloatValue("reviewScore"));
            comments.add(comment);
        }
        JSONObject result = new JSONObject(true);
        result.put("reviewCommentsList", comments);
        List<JSONObject> ratings = new ArrayList<>();
        for (Map.Entry<String, double[]> sum : sums.entrySet()) {
            JSONObject rating = new JSONObject(true);
            rating.put("ratingDimensionName", sum.getKey());
            rating.put("scoringScaleID", String.format(Locale.ROOT, "%.1f", sum.getValue()[0] / sum.getValue()[1]));
            ratings.add(rating);
        }
        result.put("reviewRatingsList", ratings);
        return Arrays.asList(result);
    }
}
