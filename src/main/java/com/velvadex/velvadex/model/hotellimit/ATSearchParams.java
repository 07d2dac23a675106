/*
 * Serializable parameters that an offer item carries to open its product. The hotel fields and
 * packageID sit side by side in one class, and nothing here enforces that only one set is filled.
 * Counts are ints that start at 0, while dates and child ages stay as text.
 */
package com.velvadex.velvadex.model.hotellimit;

import java.io.Serializable;
import java.util.List;

/**
 * What a topic or limited-offer product opens: a hotel (hotelCode and hotelID, the stay and the
 * party; hotelType 1 means free transfer) or a tour package (packageID). Dates are date text and
 * childAges the ages as text.
 */
public class ATSearchParams implements Serializable {
    /**
     * hotelCode and hotelID are two separate text identifiers, each set on its own.
     */
    private String hotelCode;
    private String hotelID;
    /**
     * Any int is stored; only the value 1 has a meaning given in the class comment.
     */
    private int hotelType;
    private String checkInDate;
    private String checkOutDate;
    /**
     * numRoom, numAdult and numChild all hold 0 until set.
     */
    private int numRoom;
    private int numAdult;
    /**
     * Not tied to childAges: numChild 2 with a one-item list is stored as is, so no check of the
     * pair happens here.
     */
    private int numChild;
    /**
     * Ages as strings, stored by reference; parse each one before numeric use.
     */
    private List<String> childAges;
    /**
     * Text identifier of the tour package, null until set.
     */
    private String packageID;

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    public String getHotelID() {
        return hotelID;
    }

    public void setHotelID(String hotelID) {
        this.hotelID = hotelID;
    }

    public int getHotelType() {
        return hotelType;
    }

    public void setHotelType(int hotelType) {
        this.hotelType = hotelType;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public int getNumRoom() {
        return numRoom;
    }

    public void setNumRoom(int numRoom) {
        this.numRoom = numRoom;
    }

    public int getNumAdult() {
        return numAdult;
    }

    public void setNumAdult(int numAdult) {
        this.numAdult = numAdult;
    }

    public int getNumChild() {
        return numChild;
    }

    public void setNumChild(int numChild) {
        this.numChild = numChild;
    }

    public List<String> getChildAges() {
        return childAges;
    }

    public void setChildAges(List<String> childAges) {
        this.childAges = childAges;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }
}
