/*
 * Plain holder for one guest's first and last name; ATOrderDetail keeps a list of these in its
 * guestNameList.
 */
package com.velvadex.velvadex.model;

/**
 * One guest name of a hotel order.
 */
public class ATHotelOrderDetailInnerRes {
    /**
     * The two name parts are independent strings with no checks, so either one may be null or
     * empty.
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
