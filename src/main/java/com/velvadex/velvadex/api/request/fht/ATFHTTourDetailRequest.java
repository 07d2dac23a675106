/*
 * Holds the package, tour and departure city code for a tour detail lookup. Unlike its neighbours
 * it neither extends the base request nor implements Serializable, and its fields are passed
 * through unchanged.
 */
package com.velvadex.velvadex.api.request.fht;

public class ATFHTTourDetailRequest {

    private int packageID;
    private int tourID;
    private String cityCodeFrom;

    public int getTourID() {
        return tourID;
    }

    public void setTourID(int tourID) {
        this.tourID = tourID;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public String getCityCodeFrom() {
        return cityCodeFrom;
    }

    public void setCityCodeFrom(String cityCodeFrom) {
        this.cityCodeFrom = cityCodeFrom;
    }
}
