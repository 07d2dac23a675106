/*
 * Wraps a list of ATTourCity destinations. getDestCities returns the stored list itself, which is
 * null until setDestCities is called.
 */
package com.velvadex.velvadex.model.tour;

import java.util.List;

public class ATTourDestCity {
    private List<ATTourCity> destCities;

    public List<ATTourCity> getDestCities() {
        return destCities;
    }

    public void setDestCities(List<ATTourCity> destCities) {
        this.destCities = destCities;
    }
}
