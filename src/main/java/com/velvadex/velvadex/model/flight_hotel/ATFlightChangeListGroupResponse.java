/*
 * Groups a list of flight offers with one group-level additional price; that int is separate from
 * each offer's own additionalPrice, and nothing here keeps them in step.
 */
package com.velvadex.velvadex.model.flight_hotel;

import java.io.Serializable;
import java.util.List;

public class ATFlightChangeListGroupResponse implements Serializable {

    private List<ATFHFlightDetail> flightInfoList;
    private int additionalPrice;

    public List<ATFHFlightDetail> getFlightInfoList() {
        return flightInfoList;
    }

    public void setFlightInfoList(List<ATFHFlightDetail> flightInfoList) {
        this.flightInfoList = flightInfoList;
    }

    public int getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(int additionalPrice) {
        this.additionalPrice = additionalPrice;
    }
}
