/*
 * Holds one bookable room offer of a hotel as mutable state: codes and names, price and tax
 * figures each with a CNY counterpart, occupancy and stay limits, cancellation terms, and perk
 * flags that each carry a title and description text. Each method only reads or writes one field,
 * with no checks, conversions or links between fields, so callers must keep related values
 * consistent themselves. The class is Serializable and declares no serialVersionUID, so Java
 * computes one from its structure. Adding, removing or retyping fields changes that identifier,
 * and objects serialized before the change no longer read back.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * After construction roomCode is null, every number is 0, every boolean is false and every other
 * String is null.
 */
public class ATHotelDetailRoom implements Serializable{

    /**
     * Boxed Long, so it stays null until set; passing it to ATHotelOrder.setRoomCode(long) unboxes
     * it and throws NullPointerException if it is still null.
     */
    private Long roomCode;
    private String roomName;
    private String paymentModeID;
    /**
     * Written by both setIsSelected and setSelected and read by isSelected(); either setter has
     * the same effect.
     */
    private boolean isSelected;
    private String currency;
    private String status;
    /**
     * Each price and tax double is kept apart from its CNY counterpart; neither is computed from
     * the other in this class.
     */
    private double totalPrice;
    private double totalPriceCNY;
    private double taxCharges;
    private double taxChargesCNY;
    /**
     * Held as an int, unlike the double tax figures, so a value such as 12.5 passed in with a cast
     * is stored as 12.
     */
    private int serviceCharge;
    /**
     * Occupancy limits and minNight are Strings, so numeric comparisons need parsing by the
     * caller.
     */
    private String maxChildOccupancy;
    private String maxOccupancy;
    /**
     * avgPrice is a String but avgPriceCNY is an int, so the two averages are set and read in
     * different forms; ATHotelList keeps both as Strings.
     */
    private String avgPrice;
    private int avgPriceCNY;
    private String minNight;
    private String restrictionId;
    private String countryRestrictionName;
    private String cancellationDesc;
    /**
     * Each perk's Title and Desc Strings are stored independently of its boolean flag; setting a
     * flag to false leaves its texts untouched.
     */
    private String isFreeTransferTitle;
    private String isFreeTransferDesc;
    private String isFreeCityTourTitle;
    private String isFreeCityTourDesc;
    private String isCashRebateTitle;
    private String isCashRebateDesc;
    /**
     * Each of these four flags has two setters, setIsX and setX, that write the same field, so
     * either can be used.
     */
    private boolean isFreeTransfer;
    private boolean isFreeCityTour;
    private boolean isFreeWifi;
    private boolean isCashRebate;
    /**
     * Read by isabd() and written by setIsabd; no other code in the class uses it.
     */
    private boolean isabd;
    /**
     * Plain ints with no unit or range checks; the two rule Strings below are stored separately
     * and are never derived from them.
     */
    private int cancellationPeriod;
    private int cancellationFee;
    private String cancellationPeriodRule;
    private String cancellationPenaltyRule;


    public String getIsFreeTransferTitle() {
        return isFreeTransferTitle;
    }

    public void setIsFreeTransferTitle(String isFreeTransferTitle) {
        this.isFreeTransferTitle = isFreeTransferTitle;
    }

    public String getIsFreeTransferDesc() {
        return isFreeTransferDesc;
    }

    public void setIsFreeTransferDesc(String isFreeTransferDesc) {
        this.isFreeTransferDesc = isFreeTransferDesc;
    }

    public String getIsFreeCityTourTitle() {
        return isFreeCityTourTitle;
    }

    public void setIsFreeCityTourTitle(String isFreeCityTourTitle) {
        this.isFreeCityTourTitle = isFreeCityTourTitle;
    }

    public String getIsFreeCityTourDesc() {
        return isFreeCityTourDesc;
    }

    public void setIsFreeCityTourDesc(String isFreeCityTourDesc) {
        this.isFreeCityTourDesc = isFreeCityTourDesc;
    }

    public String getIsCashRebateTitle() {
        return isCashRebateTitle;
    }

    public void setIsCashRebateTitle(String isCashRebateTitle) {
        this.isCashRebateTitle = isCashRebateTitle;
    }

    public String getIsCashRebateDesc() {
        return isCashRebateDesc;
    }

    public void setIsCashRebateDesc(String isCashRebateDesc) {
        this.isCashRebateDesc = isCashRebateDesc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isabd() {
        return isabd;
    }

    public void setIsabd(boolean isabd) {
        this.isabd = isabd;
    }

    public int getCancellationPeriod() {
        return cancellationPeriod;
    }

    public void setCancellationPeriod(int cancellationPeriod) {
        this.cancellationPeriod = cancellationPeriod;
    }

    public int getCancellationFee() {
        return cancellationFee;
    }

    public void setCancellationFee(int cancellationFee) {
        this.cancellationFee = cancellationFee;
    }

    public String getCancellationPeriodRule() {
        return cancellationPeriodRule;
    }

    public void setCancellationPeriodRule(String cancellationPeriodRule) {
        this.cancellationPeriodRule = cancellationPeriodRule;
    }

    public String getCancellationPenaltyRule() {
        return cancellationPenaltyRule;
    }

    public void setCancellationPenaltyRule(String cancellationPenaltyRule) {
        this.cancellationPenaltyRule = cancellationPenaltyRule;
    }

    public String getCancellationDesc() {
        return cancellationDesc;
    }

    public void setCancellationDesc(String cancellationDesc) {
        this.cancellationDesc = cancellationDesc;
    }

    public void setIsFreeTransfer(boolean isFreeTransfer) {
        this.isFreeTransfer = isFreeTransfer;
    }

    public void setIsFreeCityTour(boolean isFreeCityTour) {
        this.isFreeCityTour = isFreeCityTour;
    }

    public void setIsFreeWifi(boolean isFreeWifi) {
        this.isFreeWifi = isFreeWifi;
    }

    public void setIsCashRebate(boolean isCashRebate) {
        this.isCashRebate = isCashRebate;
    }

    public Long getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(Long roomCode) {
        this.roomCode = roomCode;
    }


    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }


    public String getPaymentModeID() {
        return paymentModeID;
    }

    public void setPaymentModeID(String paymentModeID) {
        this.paymentModeID = paymentModeID;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getMaxOccupancy() {
        return maxOccupancy;
    }

    public void setMaxOccupancy(String maxOccupancy) {
        this.maxOccupancy = maxOccupancy;
    }

    public String getMaxChildOccupancy() {
        return maxChildOccupancy;
    }

    public void setMaxChildOccupancy(String maxChildOccupancy) {
        this.maxChildOccupancy = maxChildOccupancy;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }


    public String getMinNight() {
        return minNight;
    }

    public void setMinNight(String minNight) {
        this.minNight = minNight;
    }

    public String getRestrictionId() {
        return restrictionId;
    }

    public void setRestrictionId(String restrictionId) {
        this.restrictionId = restrictionId;
    }

    public String getCountryRestrictionName() {
        return countryRestrictionName;
    }

    public void setCountryRestrictionName(String countryRestrictionName) {
        this.countryRestrictionName = countryRestrictionName;
    }


    public boolean isFreeTransfer() {
        return isFreeTransfer;
    }

    public boolean isFreeCityTour() {
        return isFreeCityTour;
    }

    public boolean isFreeWifi() {
        return isFreeWifi;
    }

    public boolean isCashRebate() {
        return isCashRebate;
    }

    public int getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(int serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    /**
     * Returns an int, so filling the String avgPriceCNY of ATHotelList from it needs
     * String.valueOf.
     */
    public int getAvgPriceCNY() {
        return avgPriceCNY;
    }

    public void setAvgPriceCNY(int avgPriceCNY) {
        this.avgPriceCNY = avgPriceCNY;
    }

    /**
     * Writes the same field as setIsCashRebate; the two setters differ only in name.
     */
    public void setCashRebate(boolean isCashRebate) {
        this.isCashRebate = isCashRebate;
    }

    public void setFreeCityTour(boolean freeCityTour) {
        isFreeCityTour = freeCityTour;
    }

    public void setFreeTransfer(boolean freeTransfer) {
        isFreeTransfer = freeTransfer;
    }

    public void setFreeWifi(boolean freeWifi) {
        isFreeWifi = freeWifi;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returned as stored; the class never adds taxCharges or serviceCharge to it.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalPriceCNY() {
        return totalPriceCNY;
    }

    public void setTotalPriceCNY(double totalPriceCNY) {
        this.totalPriceCNY = totalPriceCNY;
    }

    public double getTaxCharges() {
        return taxCharges;
    }

    public void setTaxCharges(double taxCharges) {
        this.taxCharges = taxCharges;
    }

    public double getTaxChargesCNY() {
        return taxChargesCNY;
    }

    public void setTaxChargesCNY(double taxChargesCNY) {
        this.taxChargesCNY = taxChargesCNY;
    }
}
