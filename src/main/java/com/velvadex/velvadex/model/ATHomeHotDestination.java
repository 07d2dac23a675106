/*
 * Holds the home page hot-destination city list, reached through ATHotDestinationResponse; the
 * list stays null until setCity is called.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页热门目的地实体类
 */
public class ATHomeHotDestination implements Serializable{

    private List<ATHomeHotDestinationCity> city;//城市列表

    public List<ATHomeHotDestinationCity> getCity() {
        return city;
    }

    public void setCity(List<ATHomeHotDestinationCity> city) {
        this.city = city;
    }
}
