/*
 * Data for one traveller, filled through setters. It is not Serializable, and its certificate type
 * comes from the api.request package, so this model depends on that request class.
 */
package com.velvadex.velvadex.model.flight_hotel;

import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelCertificateInfo;

/**
 * One traveller of a flight+hotel order. sexCode holds an ATFlightHotelSexEnum value,
 * passengerType an ATPassengerTypeEnum value; certificateInfo is the passport, if any.
 */
public class ATFlightHotelTravellerInfo {
    /**
     * Int codes rather than enums, so any int is stored; both this and passengerType hold 0 until
     * set.
     */
    private int sexCode;
    private String lastName;
    private String firstName;
    /**
     * Birth date as text, in whatever format the caller puts in; nothing here parses or checks it.
     */
    private String dateOfBirth;
    private int passengerType;
    /**
     * Text code, stored as given.
     */
    private String countryCode;
    /**
     * Stays null until set, which is the no-passport case, so check it before reading its fields.
     */
    private ATFlightHotelCertificateInfo certificateInfo;

    public int getSexCode() {
        return sexCode;
    }

    public void setSexCode(int sexCode) {
        this.sexCode = sexCode;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public ATFlightHotelCertificateInfo getCertificateInfo() {
        return certificateInfo;
    }

    public void setCertificateInfo(ATFlightHotelCertificateInfo certificateInfo) {
        this.certificateInfo = certificateInfo;
    }
}
