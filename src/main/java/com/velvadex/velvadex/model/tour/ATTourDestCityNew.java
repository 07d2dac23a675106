/*
 * Keeps international and domestic ATTourCity lists in separate fields with plain accessors. Each
 * getter returns null until its setter runs, and nothing here merges or filters the two lists.
 */
package com.velvadex.velvadex.model.tour;

import java.util.List;

/**
 * 国内、国外城市列表的根实体类
 */
public class ATTourDestCityNew {
    private List<ATTourCity> internationalCities;
    private List<ATTourCity> domesticCities;

    public List<ATTourCity> getInternationalCities() {
        return internationalCities;
    }

    public void setInternationalCities(List<ATTourCity> internationalCities) {
        this.internationalCities = internationalCities;
    }

    public List<ATTourCity> getDomesticCities() {
        return domesticCities;
    }

    public void setDomesticCities(List<ATTourCity> domesticCities) {
        this.domesticCities = domesticCities;
    }
}
