/*
 * Holds one description text and one image URL string through plain getters and setters, with no
 * checks and no defaults other than null.
 */
package com.velvadex.velvadex.model.hoteltopic;

public class ATDescDetail {
    private String DetailDesc;
    private String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDetailDesc() {
        return DetailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        DetailDesc = detailDesc;
    }
}
