/*
 * Collects everything an order request carries in one mutable bean: the hotel and room choice,
 * stay dates and head counts, guest contact details, price and availability, member and card
 * payment data, residence and nationality codes, client details such as IP address, cookie,
 * browser, device and session ids, and a list of guest entries. Values go in and come back out
 * unchanged through getter/setter pairs, and nothing is validated or derived. The only logic is
 * toString with its helper mask, which prints every field but hides the card holder name, card
 * number, expiry date and security code.
 */
package com.velvadex.velvadex.api.request;

import java.util.List;

public class ATOrderRequest {

    /**
     * String fields start null and the int, double and boolean fields start at 0, 0.0 and false,
     * so a request that was never filled in still prints without error and shows those defaults.
     */
    private String cultureName;
    private String partnerCode;
    private String hotelCode;
    private String hotelName;
    /**
     * roomTypeCode and roomCode are ints here, while ATHotelRoomRequest keeps its room type code
     * as a String, so code moving a value between the two must convert it.
     */
    private int roomTypeCode;
    private String roomTypeName;
    private int roomCode;
    private String roomName;
    /**
     * Both dates are stored as the strings given; the class parses neither, so any format or
     * ordering between them rests with the code that sets them.
     */
    private String checkInDate;
    private String checkOutDate;
    /**
     * The three counts accept any int, including 0 or negatives; nothing here ties numOfGuest or
     * numOfChild to numOfRoom or to the size of guestNameList.
     */
    private int numOfRoom;
    private int numOfGuest;
    private int numOfChild;
    private String guestTitle;
    private String guestContactNo;
    private String guestEmail;
    /**
     * A double, so toString prints it through Double's own formatting: a price set as 150 shows as
     * totalPrice=150.0.
     */
    private double totalPrice;
    /**
     * Defaults to false; its getter is named isAvailability, following the boolean accessor
     * convention.
     */
    private boolean availability;
    private String guestRequest;
    /**
     * A memberId of 0 is both the default and a settable value, so the two cannot be told apart
     * after the fact.
     */
    private int memberId;
    /**
     * These six card fields hold the raw values given; only holder name, number, expiry date and
     * security code are masked by toString, while creditCardType and bankName print as they are.
     */
    private String cardHolderName;
    private String creditCardNumber;
    private int creditCardType;
    private String creditCardExpiryDate;
    private String cardSecurityCode;
    private String bankName;
    private String residenceCode;
    private String nationlityCode;
    private String cardBillingAddress;
    private String cardIssuanceCountry;
    private String cashVoucherDetails;
    /**
     * Passed through unchanged; nothing in this class reads or interprets it.
     */
    private String trck;
    /**
     * The single field behind two accessor pairs, getiPAddress/setiPAddress and
     * getIPAddress/setIPAddress, so a value written through either pair is read back by both.
     */
    private String iPAddress;
    private int cookieID;
    private String browserType;
    private String deviceID;
    private String sessionID;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through the getter and in toString; the field stays null until set.
     */
    private List<ATHotelPayInnRequest> guestNameList;
    /**
     * These five fields print in toString without masking, placed between cardBillingAddress and
     * cardIssuanceCountry rather than in declaration order.
     */
    private String cardAddressCity;
    private String mobilePhone;
    private String countryNumber;
    private String cardAddressPostalCode;
    private String cardCountryCode;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getCardAddressPostalCode() {
        return cardAddressPostalCode;
    }

    public void setCardAddressPostalCode(String cardAddressPostalCode) {
        this.cardAddressPostalCode = cardAddressPostalCode;
    }

    public String getCardCountryCode() {
        return cardCountryCode;
    }

    public void setCardCountryCode(String cardCountryCode) {
        this.cardCountryCode = cardCountryCode;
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

    public String getCardAddressCity() {
        return cardAddressCity;
    }

    public void setCardAddressCity(String cardAddressCity) {
        this.cardAddressCity = cardAddressCity;
    }

    public boolean isAvailability() {
        return availability;
    }

    public void setAvailability(boolean availability) {
        this.availability = availability;
    }

    public List<ATHotelPayInnRequest> getGuestNameList() {
        return guestNameList;
    }

    /**
     * Passing null clears the list, and toString then prints guestNameList=null.
     */
    public void setGuestNameList(List<ATHotelPayInnRequest> guestNameList) {
        this.guestNameList = guestNameList;
    }

    public String getCultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    public int getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(int roomCode) {
        this.roomCode = roomCode;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }


    public int getNumOfRoom() {
        return numOfRoom;
    }

    public void setNumOfRoom(int numOfRoom) {
        this.numOfRoom = numOfRoom;
    }

    public int getNumOfGuest() {
        return numOfGuest;
    }

    public void setNumOfGuest(int numOfGuest) {
        this.numOfGuest = numOfGuest;
    }

    public int getNumOfChild() {
        return numOfChild;
    }

    public void setNumOfChild(int numOfChild) {
        this.numOfChild = numOfChild;
    }

    public String getGuestTitle() {
        return guestTitle;
    }

    public void setGuestTitle(String guestTitle) {
        this.guestTitle = guestTitle;
    }

    public String getGuestContactNo() {
        return guestContactNo;
    }

    public void setGuestContactNo(String guestContactNo) {
        this.guestContactNo = guestContactNo;
    }

    public String getGuestEmail() {
        return guestEmail;
    }

    public void setGuestEmail(String guestEmail) {
        this.guestEmail = guestEmail;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Reads the same iPAddress field as getIPAddress further down.
     */
    public String getiPAddress() {
        return iPAddress;
    }

    /**
     * Writes the shared iPAddress field, replacing anything set through setIPAddress.
     */
    public void setiPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public String getGuestRequest() {
        return guestRequest;
    }

    public void setGuestRequest(String guestRequest) {
        this.guestRequest = guestRequest;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public int getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(int creditCardType) {
        this.creditCardType = creditCardType;
    }

    public String getCreditCardExpiryDate() {
        return creditCardExpiryDate;
    }

    public void setCreditCardExpiryDate(String creditCardExpiryDate) {
        this.creditCardExpiryDate = creditCardExpiryDate;
    }

    public String getCardSecurityCode() {
        return cardSecurityCode;
    }

    public void setCardSecurityCode(String cardSecurityCode) {
        this.cardSecurityCode = cardSecurityCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getResidenceCode() {
        return residenceCode;
    }

    public void setResidenceCode(String residenceCode) {
        this.residenceCode = residenceCode;
    }

    public String getNationlityCode() {
        return nationlityCode;
    }

    public void setNationlityCode(String nationlityCode) {
        this.nationlityCode = nationlityCode;
    }

    public String getCardBillingAddress() {
        return cardBillingAddress;
    }

    public void setCardBillingAddress(String cardBillingAddress) {
        this.cardBillingAddress = cardBillingAddress;
    }

    public String getCardIssuanceCountry() {
        return cardIssuanceCountry;
    }

    public void setCardIssuanceCountry(String cardIssuanceCountry) {
        this.cardIssuanceCountry = cardIssuanceCountry;
    }

    public String getCashVoucherDetails() {
        return cashVoucherDetails;
    }

    public void setCashVoucherDetails(String cashVoucherDetails) {
        this.cashVoucherDetails = cashVoucherDetails;
    }

    public String getTrck() {
        return trck;
    }

    public void setTrck(String trck) {
        this.trck = trck;
    }

    /**
     * Second getter over iPAddress; returns whatever either setter stored last.
     */
    public String getIPAddress() {
        return iPAddress;
    }

    /**
     * Second setter over iPAddress; the last call to either setter wins.
     */
    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public int getCookieID() {
        return cookieID;
    }

    public void setCookieID(int cookieID) {
        this.cookieID = cookieID;
    }

    public String getBrowserType() {
        return browserType;
    }

    public void setBrowserType(String browserType) {
        this.browserType = browserType;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public int getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(int roomTypeCode) {
        this.roomTypeCode = roomTypeCode;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Builds a one-line description listing every field by name, for example
     * cardHolderName='****', creditCardNumber='****' when those are set, or 'null' inside the
     * quotes when they are not.
     */
    @Override
    public String toString() {
        // Fields are joined with +, so null Strings become the text null rather than throwing, and
        // guestNameList is rendered by the list's own toString, whose element text comes from each
        // entry's toString.
        return "ATOrderRequest{" +
                "cultureName='" + cultureName + '\'' +
                ", partnerCode='" + partnerCode + '\'' +
                ", hotelCode='" + hotelCode + '\'' +
                ", hotelName='" + hotelName + '\'' +
                ", roomTypeCode=" + roomTypeCode +
                ", roomTypeName='" + roomTypeName + '\'' +
                ", roomCode=" + roomCode +
                ", roomName='" + roomName + '\'' +
                ", checkInDate='" + checkInDate + '\'' +
                ", checkOutDate='" + checkOutDate + '\'' +
                ", numOfRoom=" + numOfRoom +
                ", numOfGuest=" + numOfGuest +
                ", numOfChild=" + numOfChild +
                ", guestTitle='" + guestTitle + '\'' +
                ", guestContactNo='" + guestContactNo + '\'' +
                ", guestEmail='" + guestEmail + '\'' +
                ", totalPrice=" + totalPrice +
                ", availability=" + availability +
                ", guestRequest='" + guestRequest + '\'' +
                ", memberId=" + memberId +
                ", cardHolderName='" + mask(cardHolderName) + '\'' +
                ", creditCardNumber='" + mask(creditCardNumber) + '\'' +
                ", creditCardType=" + creditCardType +
                ", creditCardExpiryDate='" + mask(creditCardExpiryDate) + '\'' +
                ", cardSecurityCode='" + mask(cardSecurityCode) + '\'' +
                ", bankName='" + bankName + '\'' +
                ", residenceCode='" + residenceCode + '\'' +
                ", nationlityCode='" + nationlityCode + '\'' +
                ", cardBillingAddress='" + cardBillingAddress + '\'' +
                ", countryNumber='" + countryNumber + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", cardAddressCity='" + cardAddressCity + '\'' +
                ", cardAddressPostalCode='" + cardAddressPostalCode + '\'' +
                ", cardCountryCode='" + cardCountryCode + '\'' +
                ", cardIssuanceCountry='" + cardIssuanceCountry + '\'' +
                ", cashVoucherDetails='" + cashVoucherDetails + '\'' +
                ", trck='" + trck + '\'' +
                ", iPAddress='" + iPAddress + '\'' +
                ", cookieID=" + cookieID +
                ", browserType='" + browserType + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", sessionID='" + sessionID + '\'' +
                ", guestNameList=" + guestNameList +
                '}';
    }

    /**
     * Replaces any non-null value with the fixed text ****, hiding both content and length: a
     * 16-character card number and a 3-character code both become ****. A null stays null, so an
     * unset field still prints as null and can be told apart from a set one.
     */
    private static String mask(String value) {
        return value == null ? null : "****";
    }
}
