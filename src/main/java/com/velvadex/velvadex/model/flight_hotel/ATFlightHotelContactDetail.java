/*
 * Mutable holder for an order's contact person, set field by field and read back through getters;
 * unlike the hotel and price beans beside it, it is not Serializable.
 */
package com.velvadex.velvadex.model.flight_hotel;

/**
 * The contact person of a flight+hotel order. sexCode holds an ATFlightHotelSexEnum value.
 */
public class ATFlightHotelContactDetail {
    /**
     * An int code rather than the enum itself, so any int is accepted; it holds 0 until set.
     */
    private int sexCode;
    private String lastName;
    private String firstName;
    /**
     * Held apart from mobilePhone, and nothing here joins or checks the two.
     */
    private String countryNumber;
    private String mobilePhone;
    /**
     * Plain text; no format check is made here.
     */
    private String email;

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

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
