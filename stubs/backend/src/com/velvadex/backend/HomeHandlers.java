package com.velvadex.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: banners (BANNER_CODE 80100001, data/banners.json) and player recommendations
 * (HOME_PLAYER_RECOMMEND 80100002, data/recommendations.json over tours.json and hoteltours.json).
 */
public final class HomeHandlers {

    public static final String BANNER_CODE = "80100001";
    public static final String HOME_PLAYER_RECOMMEND = "80100002";

    private HomeHandlers() {
    }

    public static void register(HandlerRegistry registry) {
        registry.register(BANNER_CODE, HomeHandlers::banners);
        registry.register(HOME_PLAYER_RECOMMEND, HomeHandlers::playerRecommend);
    }

    /**
     * ATBannerRequest {bannerType} -> ATBannerResponse {bannerList}: the banners of that type
     * (ATBannerType: 1 home, 2 abroad, 3 attractions), all of them when no type is sent.
     */
    static Object banners(ApiCall call) {
        int type = call.intParam("bannerType", 0);
        List<JSONObject> banners = new ArrayList<>();
        for (JSONObject banner : BackendServer.data().list("banners").toJavaList(JSONObject.class)) {
            if (type <= 0 || banner.getIntValue("bannerType") == type) {
                banner.put("bannerPicUrl", call.url(banner.getString("bannerPicUrl")));
                banner.put("bannerChangeLink", call.url(banner.getString("bannerChangeLink")));
                banners.add(banner);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("bannerList", banners);
        return data;
    }

    /**
     * ATHomePlayerRecommend {pageNo, pageSize} -> ATPlayerRecommendResponse {pageNo, pageSize,
     * pageCount, playerRecommendList}; pages start at 1, pageSize defaults to 10. Each names a
     * product of tours.json (type 3) or hoteltours.json (type 4), whose name, picture and price it
     * shows.
     */
    static Object playerRecommend(ApiCall call) {
        int pageNo = Math.max(call.intParam("pageNo", 1), 1);
        int pageSize = call.intParam("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject recommend : BackendServer.data().list("recommendations").toJavaList(JSONObject.class)) {
            JSONObject product = HomeAreaHandlers.product(recommend.getIntValue("productType"), recommend.getString("productID"));
            if (product != null) {
                all.add(HomeAreaHandlers.hotPlayItem(call, recommend, product));
            }
        }
        List<JSONObject> page = Paging.slice(all, pageNo, pageSize);
        JSONObject data = new JSONObject(true);
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        data.put("pageCount", Paging.pageCount(all.size(), pageSize));
        data.put("playerRecommendList", page);
        return data;
    }
}
