/*
 * Holds one flight selection for an order as plain mutable state. It stores route codes and names,
 * date windows for the outbound and return legs, flag fields kept as ints, per-leg travel totals,
 * and each leg's segment list and transfer array. Every getter returns its stored field and every
 * setter overwrites it without validation or conversion, so calls can come in any order. Unset
 * fields stay at Java defaults: 0 for ints, and null for strings, lists and arrays.
 */
package com.velvadex.velvadex.model.flight_hotel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives the stream identifier from the
 * class shape. Adding, removing or retyping a member changes that identifier, and streams written
 * before the change no longer read back.
 */
public class ATOrderFlightInfo implements Serializable{
    private int additionalPrice;
    private int cabinClass;
    private int cacheID;
    private String cityCodeFrom;
    private String cityCodeTo;
    private String cityNameFrom;
    private String cityNameTo;
    private String currencyCode;
    /**
     * Kept as an int rather than a boolean, and this class assigns no meaning to its values; it
     * stores whatever the caller sets.
     */
    private int directFlight;
    /**
     * Each leg's window is held as a start date string, an end date string and an int spacing
     * count, and none of them is computed from the others. Changing a date does not update the
     * spacing value, so callers that need them to agree must set all three.
     */
    private String flightLeaveEndDate;
    private int flightLeaveSpacingDay;
    private String flightLeaveStartDate;
    private String flightReturnEndDate;
    private int flightReturnSpacingDay;
    private String flightReturnStartDate;
    /**
     * These flags are ints read through getIsX accessors, so bean introspection sees int
     * properties named isInternationalFlight, isLeaveShareFlight and isReturnShareFlight, not
     * boolean ones.
     */
    private int isInternationalFlight;
    private int isLeaveShareFlight;
    private int isReturnShareFlight;
    /**
     * Each leg's travel time is stored twice, as an int and as a display string, through separate
     * setters. Nothing here derives the string from the number, so updating one leaves the other
     * unchanged.
     */
    private int segmentsLeaveTotalTravelTime;
    private String segmentsLeaveTotalTravelTimeString;
    private int segmentsReturnTotalTravelTime;
    private String segmentsReturnTotalTravelTimeString;
    private int setID;
    /**
     * The return and leave lists both hold ATSegmentsLeave elements, so a return segment carries
     * the same fields as an outbound one.
     */
    private List<ATSegmentsLeave> segmentsReturn;
    private List<ATSegmentsLeave> segmentsLeave;
    private String[] transferListLeave;
    private String[] transferListReturn;

    public int getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(int additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    public int getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(int cabinClass) {
        this.cabinClass = cabinClass;
    }

    public int getCacheID() {
        return cacheID;
    }

    public void setCacheID(int cacheID) {
        this.cacheID = cacheID;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getDirectFlight() {
        return directFlight;
    }

    public void setDirectFlight(int directFlight) {
        this.directFlight = directFlight;
    }

    public String getFlightLeaveEndDate() {
        return flightLeaveEndDate;
    }

    public void setFlightLeaveEndDate(String flightLeaveEndDate) {
        this.flightLeaveEndDate = flightLeaveEndDate;
    }

    public int getFlightLeaveSpacingDay() {
        return flightLeaveSpacingDay;
    }

    public void setFlightLeaveSpacingDay(int flightLeaveSpacingDay) {
        this.flightLeaveSpacingDay = flightLeaveSpacingDay;
    }

    public String getFlightLeaveStartDate() {
        return flightLeaveStartDate;
    }

    public void setFlightLeaveStartDate(String flightLeaveStartDate) {
        this.flightLeaveStartDate = flightLeaveStartDate;
    }

    public String getFlightReturnEndDate() {
        return flightReturnEndDate;
    }

    public void setFlightReturnEndDate(String flightReturnEndDate) {
        this.flightReturnEndDate = flightReturnEndDate;
    }

    public int getFlightReturnSpacingDay() {
        return flightReturnSpacingDay;
    }

    public void setFlightReturnSpacingDay(int flightReturnSpacingDay) {
        this.flightReturnSpacingDay = flightReturnSpacingDay;
    }

    public String getFlightReturnStartDate() {
        return flightReturnStartDate;
    }

    public void setFlightReturnStartDate(String flightReturnStartDate) {
        this.flightReturnStartDate = flightReturnStartDate;
    }

    public int getIsInternationalFlight() {
        return isInternationalFlight;
    }

    public void setIsInternationalFlight(int isInternationalFlight) {
        this.isInternationalFlight = isInternationalFlight;
    }

    public int getIsLeaveShareFlight() {
        return isLeaveShareFlight;
    }

    public void setIsLeaveShareFlight(int isLeaveShareFlight) {
        this.isLeaveShareFlight = isLeaveShareFlight;
    }

    public int getIsReturnShareFlight() {
        return isReturnShareFlight;
    }

    public void setIsReturnShareFlight(int isReturnShareFlight) {
        this.isReturnShareFlight = isReturnShareFlight;
    }

    public int getSegmentsLeaveTotalTravelTime() {
        return segmentsLeaveTotalTravelTime;
    }

    public void setSegmentsLeaveTotalTravelTime(int segmentsLeaveTotalTravelTime) {
        this.segmentsLeaveTotalTravelTime = segmentsLeaveTotalTravelTime;
    }

    public String getSegmentsLeaveTotalTravelTimeString() {
        return segmentsLeaveTotalTravelTimeString;
    }

    public void setSegmentsLeaveTotalTravelTimeString(String segmentsLeaveTotalTravelTimeString) {
        this.segmentsLeaveTotalTravelTimeString = segmentsLeaveTotalTravelTimeString;
    }

    public int getSegmentsReturnTotalTravelTime() {
        return segmentsReturnTotalTravelTime;
    }

    public void setSegmentsReturnTotalTravelTime(int segmentsReturnTotalTravelTime) {
        this.segmentsReturnTotalTravelTime = segmentsReturnTotalTravelTime;
    }

    public String getSegmentsReturnTotalTravelTimeString() {
        return segmentsReturnTotalTravelTimeString;
    }

    public void setSegmentsReturnTotalTravelTimeString(String segmentsReturnTotalTravelTimeString) {
        this.segmentsReturnTotalTravelTimeString = segmentsReturnTotalTravelTimeString;
    }

    public int getSetID() {
        return setID;
    }

    public void setSetID(int setID) {
        this.setID = setID;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<ATSegmentsLeave> getSegmentsReturn() {
        return segmentsReturn;
    }

    public void setSegmentsReturn(List<ATSegmentsLeave> segmentsReturn) {
        this.segmentsReturn = segmentsReturn;
    }

    public List<ATSegmentsLeave> getSegmentsLeave() {
        return segmentsLeave;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setSegmentsLeave(List<ATSegmentsLeave> segmentsLeave) {
        this.segmentsLeave = segmentsLeave;
    }

    /**
     * Hands out the array itself, so writing an element through the result alters this object's
     * transfer list.
     */
    public String[] getTransferListLeave() {
        return transferListLeave;
    }

    public void setTransferListLeave(String[] transferListLeave) {
        this.transferListLeave = transferListLeave;
    }

    public String[] getTransferListReturn() {
        return transferListReturn;
    }

    public void setTransferListReturn(String[] transferListReturn) {
        this.transferListReturn = transferListReturn;
    }
}
