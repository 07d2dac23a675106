/*
 * A bean of one person's name, gender code, email and phone, all text and each null until set.
 */
package com.velvadex.velvadex.api.request;

/**
 * The contact of a flight order (contactDetail of ATFlightReservationWapRequest).
 */
public class ATFlightContactDetailRequest {

    /**
     * sexCode is a string rather than a boolean or enum, so any value the caller sets passes
     * through unchecked.
     */
    private String sexCode;
    /**
     * First and last name are kept apart, as in ATFlightPassengerInfoRequest.
     */
    private String firstName;
    private String lastName;
    private String email;
    /**
     * The phone is split in two: countryNumber holds the country calling code and mobilePhone the
     * number, the same pair as in ATCommonCardInfo.
     */
    private String mobilePhone;
    private String countryNumber;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }
}
