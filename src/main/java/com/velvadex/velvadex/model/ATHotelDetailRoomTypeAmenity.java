/*
 * Pairs a room type code with one text description, forming an entry of ATHotelDetailRoomType's
 * amenity list.
 */
package com.velvadex.velvadex.model;

public class ATHotelDetailRoomTypeAmenity {


    private String rmTypeCode;
    private String featureDesc;


    public String getRmTypeCode() {
        return rmTypeCode;
    }

    public void setRmTypeCode(String rmTypeCode) {
        this.rmTypeCode = rmTypeCode;
    }

    public String getFeatureDesc() {
        return featureDesc;
    }

    public void setFeatureDesc(String featureDesc) {
        this.featureDesc = featureDesc;
    }
}
