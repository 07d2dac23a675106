/*
 * Holds one banner's picture address, its description and the link it leads to, as plain strings.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * One home page banner. bannerChangeLink is the link the banner opens, parsed by the pager.
 */
public class ATBanner implements Serializable {
    /**
     * The image's address as text; nothing here loads or checks it.
     */
    private String bannerPicUrl;
    /**
     * Description text for the picture.
     */
    private String bannerPicDesc;
    private String bannerChangeLink;

    public String getBannerPicUrl() {
        return bannerPicUrl;
    }

    public void setBannerPicUrl(String bannerPicUrl) {
        this.bannerPicUrl = bannerPicUrl;
    }

    public String getBannerPicDesc() {
        return bannerPicDesc;
    }

    public void setBannerPicDesc(String bannerPicDesc) {
        this.bannerPicDesc = bannerPicDesc;
    }

    public String getBannerChangeLink() {
        return bannerChangeLink;
    }

    public void setBannerChangeLink(String bannerChangeLink) {
        this.bannerChangeLink = bannerChangeLink;
    }
}
