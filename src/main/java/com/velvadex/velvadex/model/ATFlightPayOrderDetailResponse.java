/*
 * Carries the data of a pay-order detail: route type, booking reference, a contact's name, sex
 * code, email and phone, the isContinuePay flag, the creation time as text, adult and child
 * counts, a whole-number total price, the traveller list and an ATSelectFlightTicket. Each field
 * is set and read through a plain accessor. No method derives one field from another, so the
 * counts are not tied to the size of travelers.
 */
package com.velvadex.velvadex.model;

import java.util.List;

public class ATFlightPayOrderDetailResponse {
    private String routeType;
    private String bookingRefNo;
    private String sexCode;
    private String firstName;
    private String lastName;
    private String email;
    private String contactNumber;
    /**
     * Read with isContinuePay() and written with setIsContinuePay, so accessor-derived names are
     * continuePay for reading and isContinuePay for writing; false until set.
     */
    private boolean isContinuePay;

    /**
     * Kept as text and returned exactly as stored; no date parsing happens here.
     */
    private String createTime;
    private int numofAdult;
    private int numofChild;
    /**
     * An int, so the total is a whole number and cannot carry fractions; it reads 0 until set.
     */
    private int totalFlightPrice;

    /**
     * travelers and flightInfo are stored and returned by reference without copying, and stay null
     * until set.
     */
    private List<ATOrderDetailTraveler> travelers;

    private ATSelectFlightTicket flightInfo;


    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public int getNumofAdult() {
        return numofAdult;
    }

    public void setNumofAdult(int numofAdult) {
        this.numofAdult = numofAdult;
    }

    public int getNumofChild() {
        return numofChild;
    }

    public void setNumofChild(int numofChild) {
        this.numofChild = numofChild;
    }

    public ATSelectFlightTicket getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(ATSelectFlightTicket flightInfo) {
        this.flightInfo = flightInfo;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public int getTotalFlightPrice() {
        return totalFlightPrice;
    }

    public void setTotalFlightPrice(int totalFlightPrice) {
        this.totalFlightPrice = totalFlightPrice;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<ATOrderDetailTraveler> getTravelers() {
        return travelers;
    }

    public void setTravelers(List<ATOrderDetailTraveler> travelers) {
        this.travelers = travelers;
    }

    public boolean isContinuePay() {
        return isContinuePay;
    }

    public void setIsContinuePay(boolean continuePay) {
        isContinuePay = continuePay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
