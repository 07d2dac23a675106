/*
 * Describes one flight offer inside a flight-and-hotel package as a flat, serializable bean: route
 * cities and terminals, outbound and return dates, stopover lists, travel times in both numeric
 * and text form, flags held as ints, an add-on price with its currency, and the leg segments for
 * each direction. Every accessor reads or writes one field directly with no checks, so nulls,
 * empty lists and mismatched values pass through unchanged. List getters return the held list
 * itself, not a copy, so a caller that edits a returned list changes this object.
 */
package com.velvadex.velvadex.model.flight_hotel;

import com.velvadex.velvadex.model.ATFlightLeaveOrReturnInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Class description: 机票实体
 */
public class ATFHFlightDetail implements Serializable {
    /**
     * Terminal strings for the arriving and departing ends; stored as given and null until set.
     */
    private String termArrive;
    private String termDepart;
    /**
     * Two integer identifiers with no logic here; both default to 0, so this class alone cannot
     * tell an unset id from a real id of 0.
     */
    private int setID;
    private int cacheID;
    /**
     * Outbound stopover names and times live in two separate lists; nothing here ties their sizes
     * or order together, so any pairing by index is up to the code that fills them.
     */
    private List<String> transferListLeave;
    private List<String> transferListLeaveTime;
    /**
     * A single text total that is not derived from the per-direction numbers below; it changes
     * only through its own setter.
     */
    private String segmentsTotalTravelTime;
    private List<String> transferListReturn;
    private List<String> transferListReturnTime;
    /**
     * Each direction's travel time is held twice, as an int and as a String; each setter updates
     * only its own field, so after changing one the caller must also set the other to keep them
     * matching.
     */
    private int segmentsLeaveTotalTravelTime;
    private String segmentsLeaveTotalTravelTimeString;
    private int segmentsReturnTotalTravelTime;
    private String segmentsReturnTotalTravelTimeString;
    private String cityCodeFrom;
    private String cityCodeTo;
    private String cityNameFrom;
    private String cityNameTo;
    /**
     * Integer flags for shared and international flights; the class sets no allowed range and each
     * starts at 0.
     */
    private int isLeaveShareFlight;
    private int isReturnShareFlight;
    private int isInternationalFlight;
    /**
     * Dates are plain strings with no parsing or format check, so their validity and ordering
     * depend entirely on whoever sets them.
     */
    private String flightLeaveStartDate;
    private String flightLeaveEndDate;
    private String flightReturnStartDate;
    private String flightReturnEndDate;
    /**
     * Day offsets per direction, stored as ints without bounds; 0 until a setter runs.
     */
    private int flightLeaveSpacingDay;
    private int flightReturnSpacingDay;
    /**
     * Integer marker with no range enforced; defaults to 0.
     */
    private int directFlight;
    private String airwayLogo;
    /**
     * Extra price as an int with no currency attached; currencyCode is a separate field that must
     * be set alongside it, and negative values are accepted.
     */
    private int additionalPrice;
    private String currencyCode;
    /**
     * Leg lists for each direction; either may stay null, since nothing here requires it.
     */
    private List<ATFlightLeaveOrReturnInfo> segmentsLeave;
    private List<ATFlightLeaveOrReturnInfo> segmentsReturn;

    public String getAirwayLogo() {
        return airwayLogo;
    }

    public void setAirwayLogo(String airwayLogo) {
        this.airwayLogo = airwayLogo;
    }

    public String getSegmentsTotalTravelTime() {
        return segmentsTotalTravelTime;
    }

    public void setSegmentsTotalTravelTime(String segmentsTotalTravelTime) {
        this.segmentsTotalTravelTime = segmentsTotalTravelTime;
    }

    public List<String> getTransferListLeave() {
        return transferListLeave;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setTransferListLeave(List<String> transferListLeave) {
        this.transferListLeave = transferListLeave;
    }

    public List<String> getTransferListLeaveTime() {
        return transferListLeaveTime;
    }

    public void setTransferListLeaveTime(List<String> transferListLeaveTime) {
        this.transferListLeaveTime = transferListLeaveTime;
    }

    public List<String> getTransferListReturn() {
        return transferListReturn;
    }

    public void setTransferListReturn(List<String> transferListReturn) {
        this.transferListReturn = transferListReturn;
    }

    public List<String> getTransferListReturnTime() {
        return transferListReturnTime;
    }

    public void setTransferListReturnTime(List<String> transferListReturnTime) {
        this.transferListReturnTime = transferListReturnTime;
    }

    public String getTermArrive() {
        return termArrive;
    }

    public void setTermArrive(String termArrive) {
        this.termArrive = termArrive;
    }

    public String getTermDepart() {
        return termDepart;
    }

    public void setTermDepart(String termDepart) {
        this.termDepart = termDepart;
    }

    public int getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(int additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getSetID() {
        return setID;
    }

    public void setSetID(int setID) {
        this.setID = setID;
    }

    public int getCacheID() {
        return cacheID;
    }

    public void setCacheID(int cacheID) {
        this.cacheID = cacheID;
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

    /**
     * These accessors keep the is prefix but return int, so they are ordinary get/set pairs rather
     * than boolean is-getters.
     */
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

    public int getIsInternationalFlight() {
        return isInternationalFlight;
    }

    public void setIsInternationalFlight(int isInternationalFlight) {
        this.isInternationalFlight = isInternationalFlight;
    }

    public String getFlightLeaveStartDate() {
        return flightLeaveStartDate;
    }

    public void setFlightLeaveStartDate(String flightLeaveStartDate) {
        this.flightLeaveStartDate = flightLeaveStartDate;
    }

    public String getFlightLeaveEndDate() {
        return flightLeaveEndDate;
    }

    public void setFlightLeaveEndDate(String flightLeaveEndDate) {
        this.flightLeaveEndDate = flightLeaveEndDate;
    }

    public String getFlightReturnStartDate() {
        return flightReturnStartDate;
    }

    public void setFlightReturnStartDate(String flightReturnStartDate) {
        this.flightReturnStartDate = flightReturnStartDate;
    }

    public String getFlightReturnEndDate() {
        return flightReturnEndDate;
    }

    public void setFlightReturnEndDate(String flightReturnEndDate) {
        this.flightReturnEndDate = flightReturnEndDate;
    }

    public int getFlightLeaveSpacingDay() {
        return flightLeaveSpacingDay;
    }

    public void setFlightLeaveSpacingDay(int flightLeaveSpacingDay) {
        this.flightLeaveSpacingDay = flightLeaveSpacingDay;
    }

    public int getFlightReturnSpacingDay() {
        return flightReturnSpacingDay;
    }

    public void setFlightReturnSpacingDay(int flightReturnSpacingDay) {
        this.flightReturnSpacingDay = flightReturnSpacingDay;
    }

    public int getDirectFlight() {
        return directFlight;
    }

    public void setDirectFlight(int directFlight) {
        this.directFlight = directFlight;
    }

    public List<ATFlightLeaveOrReturnInfo> getSegmentsLeave() {
        return segmentsLeave;
    }

    public void setSegmentsLeave(List<ATFlightLeaveOrReturnInfo> segmentsLeave) {
        this.segmentsLeave = segmentsLeave;
    }

    public List<ATFlightLeaveOrReturnInfo> getSegmentsReturn() {
        return segmentsReturn;
    }

    public void setSegmentsReturn(List<ATFlightLeaveOrReturnInfo> segmentsReturn) {
        this.segmentsReturn = segmentsReturn;
    }


}
