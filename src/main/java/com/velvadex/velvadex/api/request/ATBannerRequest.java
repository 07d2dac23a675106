/*
 * Request bean holding an int banner type, which is 0 until set.
 */
package com.velvadex.velvadex.api.request;

public class ATBannerRequest {
    private int BannerType;

    public int getBannerType() {
        return BannerType;
    }

    public void setBannerType(int bannerType) {
        BannerType = bannerType;
    }
}
