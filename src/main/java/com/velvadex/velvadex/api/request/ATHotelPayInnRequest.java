/*
 * A two-field bean of text names for one guest, filled by setters.
 */
package com.velvadex.velvadex.api.request;

/**
 * One guest name of a hotel booking request.
 */
public class ATHotelPayInnRequest {

    /**
     * First and last name are kept apart, and either stays null until set.
     */
    private String guestFirstName;
    private String guestLastName;

    public String getGuestFirstName() {
        return guestFirstName;
    }

    public void setGuestFirstName(String guestFirstName) {
        this.guestFirstName = guestFirstName;
    }

    public String getGuestLastName() {
        return guestLastName;
    }

    public void setGuestLastName(String guestLastName) {
        this.guestLastName = guestLastName;
    }
}
