/*
 * Holds the destination fields that parseBannerLink reads from a banner's query string, for
 * startTargetActivity to route on.
 */
package com.velvadex.velvadex.adapter;

public class BannerLink {
    // 使用T或者HT，来进入与之对应的列表页或者详情页
    String productType;

    // 存在，则跳入详情页面，否则，跳入列表页面
    String tourPackageId;

    // 团队游价格
    String price;

    // 城市代码
    String cityCode;

    String cityName;
    final BannerPagerAdapter owner;

    public BannerLink(BannerPagerAdapter owner) {
        this.owner = owner;
    }
}
