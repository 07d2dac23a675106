/*
 * Top-level holder for the destination list: getAppHomePageHotDestination().getCity() reaches the
 * city entries, and each level is null until set, so callers check both steps.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * 目的地列表返回实体类
 */
public class ATHotDestinationResponse implements Serializable{

    private ATHomeHotDestination appHomePageHotDestination;

    public ATHomeHotDestination getAppHomePageHotDestination() {
        return appHomePageHotDestination;
    }

    public void setAppHomePageHotDestination(ATHomeHotDestination appHomePageHotDestination) {
        this.appHomePageHotDestination = appHomePageHotDestination;
    }
}
