package com.velvadex.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home area: the hot-play lists (HOME_HOT_PLAY 80100003 "hot this month", HOME_ABROAD_TICKT
 * 80100007 "overseas tickets", data/hotplay.json over tours.json and hoteltours.json) and the
 * tracking upload (AT_TRACKING 99100001, kept in State.trackingEvents / trackingTransactions).
 */
public final class HomeAreaHandlers {

    public static final String HOME_HOT_PLAY = "80100003";
    public static final String HOME_ABROAD_TICKT = "80100007";
    public static final String AT_TRACKING = "99100001";

    /** ATHomeHotPlayMode.productType: 3 tour, 4 hotel+tour (HotPlayPresenter.openHotPlayDetail). */
    static final int PRODUCT_TOUR = 3;

    private HomeAreaHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(HOME_HOT_PLAY, call -> hotPlay(call, "hot"));
        registry.register(HOME_ABROAD_TICKT, call -> hotPlay(call, "ticket"));
        registry.register(AT_TRACKING, HomeAreaHandlers::tracking);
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

    private static JSONObject hotPlayItem(ApiCall call, JSONObject play, JSONObject product) {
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
}
