/*
 * Holds a pickup ID and pickup point name with plain accessors. It has the same two fields as
 * ATPickupInfos but no selection flag.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

public class ATPickupPoint implements Serializable {
    private int pickupID;
    private String pickupPoint;

    public String getPickupPoint() {
        return pickupPoint;
    }

    public void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public int getPickupID() {
        return pickupID;
    }

    public void setPickupID(int pickupID) {
        this.pickupID = pickupID;
    }
}
