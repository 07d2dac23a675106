/*
 * Holds a serializable list of ATBanner entries. The list is stored and returned as given, with no
 * copying and no null handling.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;
import java.util.List;

public class ATBannerResponse implements Serializable {
    private List<ATBanner> bannerList;

    public List<ATBanner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ATBanner> bannerList) {
        this.bannerList = bannerList;
    }
}
