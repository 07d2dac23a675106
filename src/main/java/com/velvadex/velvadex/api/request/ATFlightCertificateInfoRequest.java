/*
 * A bean of the passenger's document fields, nested as certificateInfo in
 * ATFlightPassengerInfoRequest.
 */
package com.velvadex.velvadex.api.request;

/**
 * The ID document of one flight passenger (certificateInfo of ATFlightPassengerInfoRequest).
 */
public class ATFlightCertificateInfoRequest {

    /**
     * idType is a number and is 0 until set; the three text fields below stay null until set.
     */
    private int idType;
    private String idNumber;
    private String idCountry;
    /**
     * This date is plain text, so its format is whatever the caller sets.
     */
    private String idActivatedDate;

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdCountry() {
        return idCountry;
    }

    public void setIdCountry(String idCountry) {
        this.idCountry = idCountry;
    }

    public String getIdActivatedDate() {
        return idActivatedDate;
    }

    public void setIdActivatedDate(String idActivatedDate) {
        this.idActivatedDate = idActivatedDate;
    }
}
