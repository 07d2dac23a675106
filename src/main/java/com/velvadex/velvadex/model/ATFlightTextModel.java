/*
 * Gathers the order form's inputs in one place: the passenger list, the contact's area, phone,
 * email, names and sex code, and the total price. Every value except the passenger list is a
 * string, so prices and codes are carried as given, not checked or converted here.
 */
package com.velvadex.velvadex.model;

import java.util.List;

/**
 * What the flight order form collected: passengers, contact and the total price.
 */
public class ATFlightTextModel {

    /**
     * setPassengerList keeps the list itself, so adding travellers to that list afterwards changes
     * this model too.
     */
    private List<ATCommonTraveller> passengerList;
    /**
     * Kept apart from contactPhone, so the calling area and the number are two separate strings.
     */
    private String contactArea;
    private String contactEmail;
    private String contactPhone;
    /**
     * Held as text, so no arithmetic is done on it here.
     */
    private String totalPrice;
    private String contactLastName;
    private String contactFirstName;
    private String sexCode;

    public List<ATCommonTraveller> getPassengerList() {
        return passengerList;
    }

    public void setPassengerList(List<ATCommonTraveller> passengerList) {
        this.passengerList = passengerList;
    }

    public String getContactArea() {
        return contactArea;
    }

    public void setContactArea(String contactArea) {
        this.contactArea = contactArea;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getContactLastName() {
        return contactLastName;
    }

    public void setContactLastName(String contactLastName) {
        this.contactLastName = contactLastName;
    }

    public String getContactFirstName() {
        return contactFirstName;
    }

    public void setContactFirstName(String contactFirstName) {
        this.contactFirstName = contactFirstName;
    }

    public String getSexCode() {
        return sexCode;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }
}
