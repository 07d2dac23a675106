/*
 * Serializable holder for one passenger's names and identity document, kept as four independent
 * strings. No method checks them against each other.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * One passenger of a flight order detail: names, ID type code and ID number.
 */
public class ATOrderDetailTraveler implements Serializable {
    /**
     * The two name fields are set separately; nothing here joins them or derives one from the
     * other.
     */
    private String travelerName;
    private String lastName;
    /**
     * The type code is text; nothing here maps it to a document name or checks that it is a known
     * code.
     */
    private String idType;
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

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
