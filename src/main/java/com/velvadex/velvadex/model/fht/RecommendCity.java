/*
 * Plain serializable pair of a city code and a name, filled and read only through its setters and
 * getters; nothing links or checks the two values, and both start null.
 */
package com.velvadex.velvadex.model.fht;

import java.io.Serializable;

/**
 * A destination the package list recommends besides the one searched.
 */
public class RecommendCity implements Serializable {
    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
