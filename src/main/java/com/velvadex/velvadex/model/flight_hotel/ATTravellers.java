/*
 * Three strings for one order traveller, read and written only through plain accessors; not
 * Serializable.
 */
package com.velvadex.velvadex.model.flight_hotel;

/**
 * One traveller of a flight+hotel order as the order detail shows it.
 */
public class ATTravellers {
    /**
     * Held beside lastName; nothing here keeps the two consistent.
     */
    private String travelerName;
    private String lastName;
    /**
     * Text, so leading zeros or letters in a document number are kept.
     */
    private String idNumber;

    public String getTravelerName() {
        return travelerName;
    }

    public void setTravelerName(String travelerName) {
        this.travelerName = travelerName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
