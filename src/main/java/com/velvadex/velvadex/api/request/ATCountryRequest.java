/*
 * A one-field bean holding the date text that bounds the country answer; the field is null until
 * set.
 */
package com.velvadex.velvadex.api.request;

/**
 * Request of COUNTRY_INFO_CODE: the countries changed since lastUpdateTime (yyyy-MM-dd).
 */
public class ATCountryRequest {
    private String lastUpdateTime;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
