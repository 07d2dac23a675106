/*
 * Plain holder for a user's two portrait image URLs, a small one and a large one, each read and
 * set through its own getter and setter with no checks. Unlike the pay and tour models, it is not
 * Serializable.
 */
package com.velvadex.velvadex.model.person_center;

public class ATPortraitModel {

    /**
     * 头像小照片
     */
    private String smallHeadImageUrl;
    /**
     * 头像大照片
     */
    private String bigHeadImageUrl;

    public String getSmallHeadImageUrl() {
        return smallHeadImageUrl;
    }

    public void setSmallHeadImageUrl(String smallHeadImageUrl) {
        this.smallHeadImageUrl = smallHeadImageUrl;
    }

    public String getBigHeadImageUrl() {
        return bigHeadImageUrl;
    }

    public void setBigHeadImageUrl(String bigHeadImageUrl) {
        this.bigHeadImageUrl = bigHeadImageUrl;
    }
}
