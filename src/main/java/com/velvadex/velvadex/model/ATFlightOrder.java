/*
 * Holds everything one flight booking carries in a single mutable bean: the booking IDs, the
 * payment card and its billing address, the route with its dates and passenger counts, the
 * traveller and contact lists, and the price. Callers fill it through the setters in any order and
 * read it back through the getters. No method checks or derives a value, so unset fields keep Java
 * defaults: null, 0 or false. It implements Serializable so a filled order can go through Java
 * serialization whole.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if every field value is serializable, so the list classes given to
 * the two ATCommonTraveller lists, and their elements, must be too. With no serialVersionUID
 * declared, the runtime derives one from the class shape, so adding, removing or retyping fields
 * changes it.
 */
public class ATFlightOrder implements Serializable {
    private int bookingID;
    private String bookingRefNo;

    /**
     * The fields down to cardExpiryDate hold the payment card and its billing address as plain
     * strings, stored exactly as set with no format or length checks, so any validation of
     * numbers, dates or codes happens in the code that fills the order.
     */
    private String bankName;
    private String cardAddress;
    private String cardAddressCity;
    private String cardAddressCountryCode;
    private String cardAddressPostalCode;
    private String cardContactNumber;
    private String cardCountryCode;
    private String cardHolderName;
    private String cardNumber;
    private String cardSecurityCode;
    private String cardType;
    private String cardExpiryDate;

    /**
     * The city names and week strings are text kept apart from the city codes and the long dates
     * below; setting one never updates the other.
     */
    private String cityNameFrom;
    private String cityNameTo;
    private String departWeek;
    private String returnWeek;
    private String routeType;

    private String cityCodeFrom;
    private String cityCodeTo;
    /**
     * Plain longs with no unit fixed here; both read 0 until set, and callers cannot tell that
     * apart from an explicit 0.
     */
    private long departDate;
    private long returnDate;
    private String cabinClass;
    /**
     * The counts are stored as given; nothing keeps them non-negative or matches them against the
     * size of travellerList.
     */
    private int childNumber;
    private int adultNumber;
    private boolean isInternational;
    private boolean isContainTax;

    /**
     * Both lists are stored and returned by reference without copying, so later changes the caller
     * makes to a list show in the order; each is null until its setter runs.
     */
    private List<ATCommonTraveller> travellerList;
    private List<ATCommonTraveller> contanctList;

    /**
     * The price is text, so any sum or comparison must parse it first; nothing here fixes its
     * format.
     */
    private String totalPrice;
    private String countryNumber;
    /**
     * Both flags start false; they are written by setIsHub and setIsPass but read by isHub() and
     * isPass(), so accessor-derived property names differ between reading and writing.
     */
    private boolean isHub;
    private boolean isPass;
    private String cardIssuanceCountryCode;

    public boolean isPass() {
        return isPass;
    }

    public void setIsPass(boolean pass) {
        isPass = pass;
    }

    public boolean isHub() {
        return isHub;
    }

    public void setIsHub(boolean hub) {
        isHub = hub;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public String getCardIssuanceCountryCode() {
        return cardIssuanceCountryCode;
    }

    public void setCardIssuanceCountryCode(String cardIssuanceCountryCode) {
        this.cardIssuanceCountryCode = cardIssuanceCountryCode;
    }

    public List<ATCommonTraveller> getTravellerList() {
        return travellerList;
    }

    public void setTravellerList(List<ATCommonTraveller> travellerList) {
        this.travellerList = travellerList;
    }

    public List<ATCommonTraveller> getContanctList() {
        return contanctList;
    }

    public void setContanctList(List<ATCommonTraveller> contanctList) {
        this.contanctList = contanctList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * isInternationnal and setIsInternationnal are the accessors for the isInternational field, so
     * anything that finds properties by accessor name sees that spelling rather than the field's.
     */
    public boolean isInternationnal() {
        return isInternational;
    }

    public void setIsInternationnal(boolean isInternationnal) {
        this.isInternational = isInternationnal;
    }

    public boolean isContainTax() {
        return isContainTax;
    }

    public void setIsContainTax(boolean isContainTax) {
        this.isContainTax = isContainTax;
    }

    public int getBookingID() {
        return bookingID;
    }

    public void setBookingID(int bookingID) {
        this.bookingID = bookingID;
    }

    public String getBookingRefNo() {
        return bookingRefNo;
    }

    public void setBookingRefNo(String bookingRefNo) {
        this.bookingRefNo = bookingRefNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardAddress() {
        return cardAddress;
    }

    public void setCardAddress(String cardAddress) {
        this.cardAddress = cardAddress;
    }

    public String getCardAddressCity() {
        return cardAddressCity;
    }

    public void setCardAddressCity(String cardAddressCity) {
        this.cardAddressCity = cardAddressCity;
    }

    public String getCardAddressCountryCode() {
        return cardAddressCountryCode;
    }

    public void setCardAddressCountryCode(String cardAddressCountryCode) {
        this.cardAddressCountryCode = cardAddressCountryCode;
    }

    public String getCardAddressPostalCode() {
        return cardAddressPostalCode;
    }

    public void setCardAddressPostalCode(String cardAddressPostalCode) {
        this.cardAddressPostalCode = cardAddressPostalCode;
    }

    public String getCardContactNumber() {
        return cardContactNumber;
    }

    public void setCardContactNumber(String cardContactNumber) {
        this.cardContactNumber = cardContactNumber;
    }

    public String getCardCountryCode() {
        return cardCountryCode;
    }

    public void setCardCountryCode(String cardCountryCode) {
        this.cardCountryCode = cardCountryCode;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String cardSecurityCode) {
        this.cardSecurityCode = cardSecurityCode;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    public String getCityNameFrom() {
        return cityNameFrom;
    }

    public void setCityNameFrom(String cityNameFrom) {
        this.cityNameFrom = cityNameFrom;
    }

    public String getCityNameTo() {
        return cityNameTo;
    }

    public void setCityNameTo(String cityNameTo) {
        this.cityNameTo = cityNameTo;
    }

    public String getDepartWeek() {
        return departWeek;
    }

    public void setDepartWeek(String departWeek) {
        this.departWeek = departWeek;
    }

    public String getReturnWeek() {
        return returnWeek;
    }

    public void setReturnWeek(String returnWeek) {
        this.returnWeek = returnWeek;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getCityCodeFrom() {
        return cityCodeFrom;
    }

    public void setCityCodeFrom(String cityCodeFrom) {
        this.cityCodeFrom = cityCodeFrom;
    }

    public String getCityCodeTo() {
        return cityCodeTo;
    }

    public void setCityCodeTo(String cityCodeTo) {
        this.cityCodeTo = cityCodeTo;
    }

    public long getDepartDate() {
        return departDate;
    }

    public void setDepartDate(long departDate) {
        this.departDate = departDate;
    }

    public long getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(long returnDate) {
        this.returnDate = returnDate;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public int getChildNumber() {
        return childNumber;
    }

    public void setChildNumber(int childNumber) {
        this.childNumber = childNumber;
    }

    public int getAdultNumber() {
        return adultNumber;
    }

    public void setAdultNumber(int adultNumber) {
        this.adultNumber = adultNumber;
    }
}
