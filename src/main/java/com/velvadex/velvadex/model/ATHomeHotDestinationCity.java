/*
 * Two strings, both null until their setters run; being Serializable, an instance can be written
 * out and read back whole.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * 首页热门目的地城市: the city code that the destination lists are asked for, and the name shown
 * as the screen's title.
 */
public class ATHomeHotDestinationCity implements Serializable {

    private String cityCode;//城市编码
    /**
     * The name is stored in a field called cityCategory, so setCityCategory is where the title
     * text goes.
     */
    private String cityCategory;//城市名称

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCategory() {
        return cityCategory;
    }

    public void setCityCategory(String cityCategory) {
        this.cityCategory = cityCategory;
    }
}
