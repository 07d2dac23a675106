/*
 * Serves five backend request codes from bundled data lists, building fastjson replies whose keys
 * are kept in insertion order. The two hot-play codes share one routine that keeps only the
 * entries whose playKind and siteType match the request and whose tour or hotel+tour package
 * exists, then pages the results through Paging. The tracking code appends the incoming events and
 * transactions to the shared server state, each stamped with the request's deviceInfo. The topic
 * and limited-offer replies share helpers that look up a hotel, tour or package by category and
 * id, throwing ApiException when none matches, and derive its name, images, price and search
 * parameters. Registering these handlers twice on one registry throws, because HandlerRegistry
 * rejects duplicate codes.
 */
package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home area: the hot-play lists (HOME_HOT_PLAY 80100003 "hot this month", HOME_ABROAD_TICKT
 * 80100007 "overseas tickets", data/hotplay.json over tours.json and hoteltours.json) and the
 * tracking upload (AT_TRACKING 99100001, kept in State.trackingEvents / trackingTransactions),
 * the topic product page (HOTEL_HOT_TOPIC_INFO 10100015, over hotels.json, tours.json and
 * hoteltours.json) and the limited-time offers (HOTEL_LIMIT_VIP_INFO 10100016, data/offers.json).
 */
public final class HomeAreaHandlers {

    public static final String HOME_HOT_PLAY = "80100003";
    public static final String HOME_ABROAD_TICKT = "80100007";
    public static final String AT_TRACKING = "99100001";
    public static final String HOTEL_HOT_TOPIC_INFO = "10100015";
    public static final String HOTEL_LIMIT_VIP_INFO = "10100016";
    /** Topic and offer product categories (ATHotelHotTopicActivity, ATHotelLimitVipActivity). */
    static final int CATEGORY_HOTEL = 1;
    static final int CATEGORY_TOUR = 2;
    /** The offer tabs' titles by category (1 hotels, 2 tours, 3 hotel+tour). */
    static final String[] CATEGORY_TITLES = {"Hotels", "Tours", "Hotel + tour"};

    /** ATHomeHotPlayMode.productType: 3 tour, 4 hotel+tour (HotPlayPresenter.openHotPlayDetail). */
    static final int PRODUCT_TOUR = 3;

    private HomeAreaHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(HOME_HOT_PLAY, call -> hotPlay(call, "hot"));
        registry.register(HOME_ABROAD_TICKT, call -> hotPlay(call, "ticket"));
        registry.register(AT_TRACKING, HomeAreaHandlers::tracking);
        registry.register(HOTEL_HOT_TOPIC_INFO, HomeAreaHandlers::topic);
        registry.register(HOTEL_LIMIT_VIP_INFO, HomeAreaHandlers::limitVip);
    }

    /**
     * ATHomeHotPlay {siteType, pageNo, pageSize} -> ATHomeHotPlayResponse {pageNo, pageCount,
     * hotPlayList}: the products of that list and site type (tab); pages start at 1 (0 is read as
     * 1), pageSize defaults to 10. Name, picture and prices come from the product itself.
     */
    static Object hotPlay(ApiCall call, String kind) {
        int siteType = call.intParam("siteType", 0);
        int pageNo = Math.max(call.intParam("pageNo", 1), 1);
        int pageSize = call.intParam("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject play : BackendServer.data().list("hotplay").toJavaList(JSONObject.class)) {
            if (kind.equals(play.getString("playKind")) && play.getIntValue("siteType") == siteType) {
                JSONObject product = product(play.getIntValue("productType"), play.getString("productID"));
                if (product != null) {
                    all.add(hotPlayItem(call, play, product));
                }
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("pageNo", pageNo);
        data.put("pageCount", Paging.pageCount(all.size(), pageSize));
        data.put("hotPlayList", Paging.slice(all, pageNo, pageSize));
        return data;
    }

    static JSONObject hotPlayItem(ApiCall call, JSONObject play, JSONObject product) {
        JSONObject item = new JSONObject(true);
        item.put("productID", play.getString("productID"));
        item.put("productType", play.getIntValue("productType"));
        item.put("productName", product.getString("packageName"));
        item.put("productDesc", play.getString("productDesc"));
        item.put("productPicUrl", call.url(product.getString("pictureURL")));
        String price = String.valueOf(leadPrice(product));
        item.put("productPrice", price);
        item.put("productDiscountPrice", price);
        return item;
    }

    /** The tour (type 3) or hotel+tour (type 4) package with that id, null when there is none. */
    static JSONObject product(int productType, String packageId) {
        String list = productType == PRODUCT_TOUR ? "tours" : "hoteltours";
        for (JSONObject product : BackendServer.data().list(list).toJavaList(JSONObject.class)) {
            if (product.getString("packageID").equals(packageId)) {
                return product;
            }
        }
        return null;
    }

    /** A tour's adult price; a hotel+tour package's lowest adult price over its hotels' rooms. */
    private static int leadPrice(JSONObject product) {
        if (product.containsKey("adultPrice")) {
            return product.getIntValue("adultPrice");
        }
        int lowest = 0;
        JSONArray hotels = product.getJSONArray("hotels");
        for (int i = 0; hotels != null && i < hotels.size(); i++) {
            JSONArray rooms = hotels.getJSONObject(i).getJSONArray("rooms");
            for (int j = 0; rooms != null && j < rooms.size(); j++) {
                int price = rooms.getJSONObject(j).getIntValue("adultPrice");
                if (price > 0 && (lowest == 0 || price < lowest)) {
                    lowest = price;
                }
            }
        }
        return lowest;
    }

    /**
     * TrackingRequestBody {memberId, deviceInfo, events, transactions}: each event and
     * transaction is stored with the device it came from; the answer is the number stored.
     */
    static Object tracking(ApiCall call) {
        JSONObject device = call.request().getJSONObject("deviceInfo");
        int stored = 0;
        stored += store(call.request().getJSONArray("events"), device, BackendServer.state().trackingEvents);
        stored += store(call.request().getJSONArray("transactions"), device, BackendServer.state().trackingTransactions);
        return String.valueOf(stored);
    }

    private static int store(JSONArray items, JSONObject device, List<JSONObject> into) {
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            item.put("deviceInfo", device);
            into.add(item);
        }
        return items == null ? 0 : items.size();
    }
    /** The hotel (category 1, by hotelCode), tour (2) or hotel+tour (3) with that id. */
    static JSONObject categoryProduct(int category, String id) throws ApiException {
        String list = category == CATEGORY_HOTEL ? "hotels" : category == CATEGORY_TOUR ? "tours" : "hoteltours";
        String key = category == CATEGORY_HOTEL ? "hotelCode" : "packageID";
        for (JSONObject product : BackendServer.data().list(list).toJavaList(JSONObject.class)) {
            if (product.getString(key).equals(id)) {
                return product;
            }
        }
        throw new ApiException("No such product: " + id);
    }

    private static String name(int category, JSONObject product) {
        return product.getString(category == CATEGORY_HOTEL ? "hotelName" : "packageName");
    }

    private static List<String> images(ApiCall call, int category, JSONObject product) {
        List<String> images = new ArrayList<>();
        if (category == CATEGORY_HOTEL) {
            for (Object image : product.getJSONArray("images")) {
                images.add(call.url((String) image));
            }
        } else {
            images.add(call.url(product.getString("pictureURL")));
        }
        return images;
    }

    /** A hotel's cheapest room; a package's lead price. */
    private static int price(int category, JSONObject product) {
        if (category != CATEGORY_HOTEL) {
            return leadPrice(product);
        }
        int lowest = 0;
        for (JSONObject room : product.getJSONArray("rooms").toJavaList(JSONObject.class)) {
            if (lowest == 0 || room.getIntValue("price") < lowest) {
                lowest = room.getIntValue("price");
            }
        }
        return lowest;
    }

    /** What opens the product: a hotel for tomorrow night, two adults in one room; a package by id. */
    private static JSONObject searchParams(int category, JSONObject product) {
        JSONObject params = new JSONObject(true);
        if (category == CATEGORY_HOTEL) {
            params.put("hotelCode", product.getString("hotelCode"));
            params.put("hotelID", product.getString("hotelCode"));
            params.put("hotelType", 0);
            params.put("checkInDate", TourHandlers.date(1));
            params.put("checkOutDate", TourHandlers.date(2));
            params.put("numRoom", 1);
            params.put("numAdult", 2);
            params.put("numChild", 0);
            params.put("childAges", new JSONArray());
        } else {
            params.put("packageID", product.getString("packageID"));
        }
        return params;
    }

    private static JSONObject descriptions(String category, String image, List<String> texts) {
        JSONArray details = new JSONArray();
        for (String text : texts) {
            JSONObject detail = new JSONObject(true);
            detail.put("detailDesc", text);
            detail.put("imageUrl", image);
            details.add(detail);
        }
        JSONObject list = new JSONObject(true);
        list.put("descCategory", category);
        list.put("descDetail", details);
        return list;
    }

    /**
     * ATHotelTopicRequest {productCategory 1 hotel / 2 tour / 3 hotel+tour, productID} ->
     * ATHotelTopicResponse {productCategory, productID, topicGeneralMessage {carouselImage,
     * productName, wantGo, haveBeenTo (a hotel's review count), price, tag, descriptionList:
     * highlights, then rooms / tours / hotels}, searchParams (what opens its detail)}.
     */
    static Object topic(ApiCall call) throws ApiException {
        int category = call.intParam("productCategory", 0);
        JSONObject product = categoryProduct(category, call.str("productID"));
        List<String> images = images(call, category, product);
        JSONObject message = new JSONObject(true);
        message.put("carouselImage", images);
        message.put("productName", name(category, product));
        message.put("wantGo", 0);
        message.put("haveBeenTo", category == CATEGORY_HOTEL ? product.getJSONArray("comments").size() : 0);
        message.put("price", String.valueOf(price(category, product)));
        List<String> tags = new ArrayList<>();
        List<String> second = new ArrayList<>();
        String secondTitle;
        if (category == CATEGORY_HOTEL) {
            tags.addAll(product.getJSONArray("features").toJavaList(String.class));
            for (JSONObject room : product.getJSONArray("rooms").toJavaList(JSONObject.class)) {
                second.add(room.getString("roomTypeName") + " " + room.getIntValue("price"));
            }
            secondTitle = "Rooms";
        } else if (category == CATEGORY_TOUR) {
            tags.add(product.getString("destCity"));
            for (JSONObject tour : product.getJSONArray("tours").toJavaList(JSONObject.class)) {
                second.add(tour.getString("tourName"));
            }
            secondTitle = "Tours";
        } else {
            tags.add(product.getString("destCity"));
            for (JSONObject hotel : product.getJSONArray("hotels").toJavaList(JSONObject.class)) {
                second.add(hotel.getString("hotelName") + ", " + hotel.getString("location"));
            }
            secondTitle = "Hotels";
        }
        message.put("tag", tags);
        List<String> highlights = new ArrayList<>();
        highlights.add(product.getString(category == CATEGORY_HOTEL ? "desc" : "inclusiveItem"));
        JSONArray descriptionList = new JSONArray();
        descriptionList.add(descriptions("Highlights", images.get(0), highlights));
        descriptionList.add(descriptions(secondTitle, images.get(0), second));
        message.put("descriptionList", descriptionList);
        JSONObject data = new JSONObject(true);
        data.put("productCategory", String.valueOf(category));
        data.put("productID", call.str("productID"));
        data.put("topicGeneralMessage", message);
        data.put("searchParams", searchParams(category, product));
        return data;
    }

    /** One offer as ATTopBar / ATBottomBarItem {lEGeneralMessage, searchParams}. */
    private static JSONObject offer(ApiCall call, JSONObject offer) throws ApiException {
        int category = offer.getIntValue("productCategory");
        JSONObject product = categoryProduct(category, offer.getString("productID"));
        JSONObject message = new JSONObject(true);
        message.put("imageUrl", images(call, category, product).get(0));
        message.put("title", name(category, product));
        message.put("description", product.getString(category == CATEGORY_HOTEL ? "cityName" : "destCity"));
        message.put("price", offer.getString("price"));
        message.put("totalNumber", offer.getIntValue("totalNumber"));
        message.put("deadLine", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + offer.getLongValue("endsInHours") * 3600000L)));
        JSONObject item = new JSONObject(true);
        item.put("productCategory", category);
        item.put("lEGeneralMessage", message);
        item.put("searchParams", searchParams(category, product));
        return item;
    }

    /**
     * No request object -> ATATHotelLimitVipResponse {APPLimitedExclusive {currentTime, topBar
     * (the offer marked top), bottomBarList: one bar per category that has offers, in category
     * order, each {bottomBarCategory, productCategory, bottomBar: its offers}}}.
     */
    static Object limitVip(ApiCall call) throws ApiException {
        JSONObject top = null;
        JSONArray bars = new JSONArray();
        for (int category = 1; category <= CATEGORY_TITLES.length; category++) {
            JSONArray items = new JSONArray();
            for (JSONObject o : BackendServer.data().list("offers").toJavaList(JSONObject.class)) {
                if (o.getIntValue("productCategory") == category) {
                    items.add(offer(call, o));
                    if (o.getBooleanValue("top")) {
                        top = offer(call, o);
                    }
                }
            }
            if (!items.isEmpty()) {
                JSONObject bar = new JSONObject(true);
                bar.put("bottomBarCategory", CATEGORY_TITLES[category - 1]);
                bar.put("productCategory", category);
                bar.put("bottomBar", items);
                bars.add(bar);
            }
        }
        JSONObject exclusive = new JSONObject(true);
        exclusive.put("currentTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                .format(new java.util.Date()));
        exclusive.put("topBar", top);
        exclusive.put("bottomBarList", bars);
        JSONObject data = new JSONObject(true);
        data.put("APPLimitedExclusive", exclusive);
        return data;
    }
}
