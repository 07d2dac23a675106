/*
 * Collects what one hotel booking carries: stay dates and counts, hotel and room codes and names,
 * guest name and contact fields, card fields, price figures, and payment and reference IDs. Each
 * method reads or writes a single field without validation. Nothing checks that days agrees with
 * the two dates, or that totalPrice relates to roomCost and taxCharges. The class is Serializable
 * with no declared serialVersionUID, so field changes alter the identifier Java computes and stop
 * earlier serialized objects from reading back.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

public class ATHotelOrder implements Serializable {

    /**
     * Boxed Longs that are null until set; the class stores them without interpreting their
     * values.
     */
    private Long checkInDate;
    private Long checkOutDate;
    /**
     * Counts default to 0 and accept negative values, since no setter checks its argument.
     */
    private int numOfGuster;
    private int numOfChild;
    /**
     * Stored on its own; setCheckInDate and setCheckOutDate do not update it.
     */
    private int days;
    private String hotelCode;
    private String roomTypeCode;
    private String hotelName;
    private String currency;
    private String useDate;
    private String roomName;
    private String roomTypeName;
    private int numRoom;
    private String keyCode;
    private String suname;
    private String name;
    private String cardBank;
    /**
     * An int, while the other card fields are Strings.
     */
    private int creditCardType;
    private String cardIssuanceCountry;
    private String numberId;
    private String careNumber;
    private String phoneNumber;
    private String email;
    private String userName;
    /**
     * A primitive long, unlike the Long roomCode in ATHotelDetailRoom; an unset value reads as 0,
     * and passing a null Long to setRoomCode throws NullPointerException on unboxing.
     */
    private long roomCode;
    /**
     * Written by both setIsUpgrade and setUpgrade, which have the same effect.
     */
    private boolean isUpgrade;
    /**
     * Three separate doubles; the class never sums roomCost and taxCharges into totalPrice.
     */
    private double totalPrice;
    private double taxCharges;
    private double roomCost;
    private String referenceNo;
    private String paymentModeID;
    private String paymentGatewayID;
    private String cancellationDesc;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPaymentGatewayID() {
        return paymentGatewayID;
    }

    public void setPaymentGatewayID(String paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public String getCancellationDesc() {
        return cancellationDesc;
    }

    public void setCancellationDesc(String cancellationDesc) {
        this.cancellationDesc = cancellationDesc;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getPaymentModeID() {
        return paymentModeID;
    }

    public void setPaymentModeID(String paymentModeID) {
        this.paymentModeID = paymentModeID;
    }

    public boolean isUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(boolean upgrade) {
        isUpgrade = upgrade;
    }

    public String getNumberId() {
        return numberId;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
    }

    public int getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(int creditCardType) {
        this.creditCardType = creditCardType;
    }

    public long getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(long roomCode) {
        this.roomCode = roomCode;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    public int getNumOfGuster() {
        return numOfGuster;
    }

    public void setNumOfGuster(int numOfGuster) {
        this.numOfGuster = numOfGuster;
    }

    public int getNumOfChild() {
        return numOfChild;
    }

    public void setNumOfChild(int numOfChild) {
        this.numOfChild = numOfChild;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        this.roomTypeCode = roomTypeCode;
    }

    public String getCareNumber() {
        return careNumber;
    }

    public void setCareNumber(String careNumber) {
        this.careNumber = careNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }


    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public String getCardBank() {
        return cardBank;
    }

    public void setCardBank(String carBank) {
        this.cardBank = carBank;
    }

    public String getCardIssuanceCountry() {
        return cardIssuanceCountry;
    }

    public void setCardIssuanceCountry(String cardIssuanceCountry) {
        this.cardIssuanceCountry = cardIssuanceCountry;
    }


    /**
     * Returns the boxed value, so assigning it to a long before setCheckInDate has run throws
     * NullPointerException.
     */
    public Long getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(Long checkInDate) {
        this.checkInDate = checkInDate;
    }

    public Long getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(Long checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getNumRoom() {
        return numRoom;
    }

    public void setNumRoom(int numRoom) {
        this.numRoom = numRoom;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Same effect as setIsUpgrade; both write isUpgrade.
     */
    public void setUpgrade(boolean upgrade) {
        isUpgrade = upgrade;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSuname() {
        return suname;
    }

    public void setSuname(String suname) {
        this.suname = suname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getTaxCharges() {
        return taxCharges;
    }

    public void setTaxCharges(double taxCharges) {
        this.taxCharges = taxCharges;
    }

    public double getRoomCost() {
        return roomCost;
    }

    public void setRoomCost(double roomCost) {
        this.roomCost = roomCost;
    }

    /**
     * An int argument such as setRoomCost(120) selects this overload and stores 120.0; a long or
     * double argument goes to the double version instead.
     */
    public void setRoomCost(int roomCost) {
        this.roomCost = roomCost;
    }
}
