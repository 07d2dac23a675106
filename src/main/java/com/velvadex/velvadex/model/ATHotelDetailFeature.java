/*
 * Holds a single feature description string, null until set.
 */
package com.velvadex.velvadex.model;

public class ATHotelDetailFeature {

    private String featureDesc;

    public String getFeatureDesc() {
        return featureDesc;
    }

    public void setFeatureDesc(String featureDesc) {
        this.featureDesc = featureDesc;
    }
}
