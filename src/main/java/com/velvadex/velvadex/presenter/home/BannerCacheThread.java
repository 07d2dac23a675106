/*
 * Caches the home banner list on its own thread, so the caller is not blocked: it serializes the
 * list to JSON with fastjson and stores it under the "home_banner_list" preference.
 */
package com.velvadex.velvadex.presenter.home;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.util.AppPreferences;

import java.util.List;

class BannerCacheThread extends Thread {

    final HomePresenter presenter;
    final List banners;

    BannerCacheThread(HomePresenter presenter, List banners) {
        super();
        this.presenter = presenter;
        this.banners = banners;
    }

    @Override
    public void run() {
        super.run();
        AppPreferences.getInstance().putValue("home_banner_list", JSON.toJSONString(banners));
    }
}
