/*
 * Wraps a single list of ATPickupInfos. The getter returns the stored list itself, which is null
 * until setPickupInfos runs.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;
import java.util.List;

public class ATTourPickupList implements Serializable {
    private List<ATPickupInfos> pickupInfos;

    public List<ATPickupInfos> getPickupInfos() {
        return pickupInfos;
    }

    public void setPickupInfos(List<ATPickupInfos> pickupInfos) {
        this.pickupInfos = pickupInfos;
    }
}
