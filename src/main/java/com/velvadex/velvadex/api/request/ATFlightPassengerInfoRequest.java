/*
 * A bean for one traveller on a flight order. It holds type, gender code, name, country code and
 * birth date as text, and the ID document as a nested object. Every field is null until set.
 */
package com.velvadex.velvadex.api.request;

/**
 * One passenger of a flight order (travellerInfo of ATFlightReservationWapRequest); passengerType is ADULT or CHILD.
 */
public class ATFlightPassengerInfoRequest {

    /**
     * passengerType is text, so a value other than ADULT or CHILD is not caught here.
     */
    private String passengerType;
    private String sexCode;
    private String firstName;
    private String lastName;
    private String countryCode;
    /**
     * The birth date is plain text, so its format is whatever the caller sets.
     */
    private String dateOfBirth;
    /**
     * The passenger's document lives only in this nested object; it stays null until set.
     */
    private ATFlightCertificateInfoRequest certificateInfo;

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getSexCode() {
        return sexCode;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public ATFlightCertificateInfoRequest getCertificateInfo() {
        return certificateInfo;
    }

    public void setCertificateInfo(ATFlightCertificateInfoRequest certificateInfo) {
        this.certificateInfo = certificateInfo;
    }
}
