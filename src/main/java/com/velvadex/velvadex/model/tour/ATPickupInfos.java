/*
 * A pickup point's ID and name, plus an isSelect flag kept alongside them. The flag starts false
 * and changes only through setIsSelect.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

public class ATPickupInfos implements Serializable {
    private int pickupID;
    private String pickupPoint;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getPickupID() {
        return pickupID;
    }

    public void setPickupID(int pickupID) {
        this.pickupID = pickupID;
    }

    public String getPickupPoint() {
        return pickupPoint;
    }

    public void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }
}
