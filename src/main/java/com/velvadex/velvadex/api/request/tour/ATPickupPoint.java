/*
 * Pairs a numeric pickup ID with the pickup point text for a tour order.
 */
package com.velvadex.velvadex.api.request.tour;

/**
 * 功能：接送地址
 */
public class ATPickupPoint {

    private int pickupID;

    /**
     * The field is capitalized; reach it through getPickupPoint and setPickupPoint.
     */
    private String PickupPoint;

    public int getPickupID() {
        return pickupID;
    }

    public void setPickupID(int pickupID) {
        this.pickupID = pickupID;
    }

    public String getPickupPoint() {
        return PickupPoint;
    }

    public void setPickupPoint(String pickupPoint) {
        PickupPoint = pickupPoint;
    }

}
