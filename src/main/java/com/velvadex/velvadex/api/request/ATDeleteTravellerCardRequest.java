/*
 * Request body holding a single string identifier for deleting a traveller card. The identifier is
 * read and written through a plain getter and setter, and it is null until set.
 */
package com.velvadex.velvadex.api.request;

public class ATDeleteTravellerCardRequest {

    private String travellerIdInfoId;


    public String getTravellerIdInfoId() {
        return travellerIdInfoId;
    }

    public void setTravellerIdInfoId(String travellerIdInfoId) {
        this.travellerIdInfoId = travellerIdInfoId;
    }
}
