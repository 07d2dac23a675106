/*
 * A one-field bean; travellerId is an int, so an id that was never set goes out as 0.
 */
package com.velvadex.velvadex.api.request;

/**
 * Deletes one common traveller.
 */
public class ATDeleteTravellerRequest {
    private int travellerId;

    public int getTravellerId() {
        return travellerId;
    }

    public void setTravellerId(int travellerId) {
        this.travellerId = travellerId;
    }
}
