/*
 * A two-field bean of text, groupId and lastTime, each null until set, so a request with neither
 * set names no group and no update time.
 */
package com.velvadex.velvadex.api.request.cityandcountry;

/**
 * Request of getCity: the city group and the time of the last update held.
 */
public class ATNewCityRequest {

    private String lastTime;
    private String groupId;

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
