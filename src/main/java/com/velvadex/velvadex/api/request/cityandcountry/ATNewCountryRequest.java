/*
 * Request body carrying a single last-time string, null until set, via getter and setter.
 */
package com.velvadex.velvadex.api.request.cityandcountry;

public class ATNewCountryRequest {

    private String lastTime;

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
