/*
 * Carries a member ID with small and large head-image bytes for a portrait upload. fastjson reads
 * and writes the fields under the names MemberId, SmallHeadImage and BigHeadImage.
 */
package com.velvadex.velvadex.api.request.person_center;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 功能：上传用户头像上传
 */
public class ATPortraitRequest {

    @JSONField(name = "MemberId")
    private String memberId;

    @JSONField(name = "SmallHeadImage")
    private byte[] smallHeadImage;

    @JSONField(name = "BigHeadImage")
    private byte[] bigHeadImage;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Getters and setters hand over the array reference itself, so changing the returned array
     * changes the request's image.
     */
    public byte[] getSmallHeadImage() {
        return smallHeadImage;
    }

    public void setSmallHeadImage(byte[] smallHeadImage) {
        this.smallHeadImage = smallHeadImage;
    }

    public byte[] getBigHeadImage() {
        return bigHeadImage;
    }

    public void setBigHeadImage(byte[] bigHeadImage) {
        this.bigHeadImage = bigHeadImage;
    }
}
