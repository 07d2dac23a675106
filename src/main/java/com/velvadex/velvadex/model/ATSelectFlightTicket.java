/*
 * Holds one flight choice as plain data: route codes and names, fare and tax totals split by ADT
 * and CHD, leg dates and day offsets, flags for shared flights and stops, and the outbound and
 * return segment lists. Apart from toString, each method reads or writes one field with no
 * validation and no derived values, so callers fill the object through the setters and read it
 * back the same way. Two accessor pairs reach the same field: isStop and setIsStop act on
 * isLeaveStop just as isLeaveStop and setIsLeaveStop do. It implements Serializable, so it can be
 * passed whole in serialized form.
 */
package com.velvadex.velvadex.model;

import com.velvadex.velvadex.model.flight.FlightGroupOtherInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：机票model
 */

public class ATSelectFlightTicket implements Serializable {

    /**
     * Flags for the outbound and return legs; each is read through an isX getter and written
     * through a setIsX setter, and none of the four appears in toString.
     */
    private boolean isLeaveShareFlight;
    private boolean isReturnShareFlight;
    private boolean isLeaveStop;
    private boolean isReturnStop;
    private String setID;
    private String cacheID;
    private String cityCodeFrom;
    private String currencyCode;
    private String cityCodeTo;
    /**
     * Travel time totals per direction are kept as supplied; the class never sums segment data
     * into them, so they can disagree with segmentsLeave or segmentsReturn if one is updated
     * without the other.
     */
    private int segmentsLeaveTotalTravelTime;
    private int segmentsReturnTotalTravelTime;
    private String cityNameFrom;
    private String cityNameTo;
    /**
     * Amounts are plain ints with no unit attached; currencyCode is the only currency information
     * the object carries.
     */
    private int totalFareAmountExc;
    /**
     * Capitalised field name; it is reached only through getTotalFareAmountADT and
     * setTotalFareAmountADT, and toString leaves it out, so a printed ticket shows the ADT tax but
     * not the ADT fare.
     */
    private int TotalFareAmountADT;
    private int totalTaxAmountADT;
    private int totalFareAmountCHD;
    private int totalTaxAmountCHD;
    private boolean isInternationalFlight;
    /**
     * Dates are kept as strings exactly as given, so any parsing or format check happens in the
     * caller.
     */
    private String flightLeaveStartDate;
    private String flightLeaveEndDate;
    private String flightReturnStartDate;
    private String flightReturnEndDate;
    /**
     * Day offsets are independent ints; nothing here derives them from the start and end dates
     * above.
     */
    private int flightLeaveSpacingDay;
    private int flightReturnSpacingDay;
    private boolean directFlight;
    /**
     * Either list is null until set; the getter returns the same list instance the setter
     * received, so changes a caller makes to it show through here.
     */
    private List<ATFlightLeaveOrReturnInfo> segmentsLeave; // 去程机票
    private List<ATFlightLeaveOrReturnInfo> segmentsReturn;// 返程机票
    /**
     * Has a getter but no setter in this class, so it stays null unless assigned by other means
     * such as deserialization, and toString does not print it.
     */
    private List<FlightGroupOtherInfo> flightGroupOtherInfoList;
    private String numberId;

    public boolean isLeaveShareFlight() {
        return isLeaveShareFlight;
    }

    public void setIsLeaveShareFlight(boolean isLeaveShareFlight) {
        this.isLeaveShareFlight = isLeaveShareFlight;
    }

    public boolean isReturnShareFlight() {
        return isReturnShareFlight;
    }

    public void setIsReturnShareFlight(boolean isReturnShareFlight) {
        this.isReturnShareFlight = isReturnShareFlight;
    }

    public boolean isLeaveStop() {
        return isLeaveStop;
    }

    public void setIsLeaveStop(boolean isLeaveStop) {
        this.isLeaveStop = isLeaveStop;
    }

    public boolean isReturnStop() {
        return isReturnStop;
    }

    public void setIsReturnStop(boolean isReturnStop) {
        this.isReturnStop = isReturnStop;
    }

    public String getCacheID() {
        return cacheID;
    }

    public void setCacheID(String cacheID) {
        this.cacheID = cacheID;
    }

    public int getTotalFareAmountADT() {
        return TotalFareAmountADT;
    }

    public void setTotalFareAmountADT(int totalFareAmountADT) {
        TotalFareAmountADT = totalFareAmountADT;
    }

    public String getNumberId() {
        return numberId;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
    }

    public boolean isInternationalFlight() {
        return isInternationalFlight;
    }

    public void setIsInternationalFlight(boolean isInternationalFlight) {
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

    /**
     * Reads the outbound stop flag, not the return one.
     */
    public boolean isStop() {
        return isLeaveStop;
    }

    /**
     * Writes the same outbound flag as setIsLeaveStop, so whichever of the two is called last
     * decides the value.
     */
    public void setIsStop(boolean isLeaveStop) {
        this.isLeaveStop = isLeaveStop;
    }

    /**
     * Kept separately from isLeaveStop and isReturnStop; nothing here keeps them consistent, so a
     * ticket can be marked direct and stopping at the same time.
     */
    public boolean isDirectFlight() {
        return directFlight;
    }

    public void setDirectFlight(boolean directFlight) {
        this.directFlight = directFlight;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getSetID() {
        return setID;
    }

    public void setSetID(String setID) {
        this.setID = setID;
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

    public int getSegmentsLeaveTotalTravelTime() {
        return segmentsLeaveTotalTravelTime;
    }

    public void setSegmentsLeaveTotalTravelTime(int segmentsLeaveTotalTravelTime) {
        this.segmentsLeaveTotalTravelTime = segmentsLeaveTotalTravelTime;
    }

    public int getSegmentsReturnTotalTravelTime() {
        return segmentsReturnTotalTravelTime;
    }

    public void setSegmentsReturnTotalTravelTime(int segmentsReturnTotalTravelTime) {
        this.segmentsReturnTotalTravelTime = segmentsReturnTotalTravelTime;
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

    public int getTotalFareAmountExc() {
        return totalFareAmountExc;
    }

    public void setTotalFareAmountExc(int totalFareAmountExc) {
        this.totalFareAmountExc = totalFareAmountExc;
    }

    public int getTotalTaxAmountADT() {
        return totalTaxAmountADT;
    }

    public void setTotalTaxAmountADT(int totalTaxAmountADT) {
        this.totalTaxAmountADT = totalTaxAmountADT;
    }

    public int getTotalFareAmountCHD() {
        return totalFareAmountCHD;
    }

    public void setTotalFareAmountCHD(int totalFareAmountCHD) {
        this.totalFareAmountCHD = totalFareAmountCHD;
    }

    public int getTotalTaxAmountCHD() {
        return totalTaxAmountCHD;
    }

    public void setTotalTaxAmountCHD(int totalTaxAmountCHD) {
        this.totalTaxAmountCHD = totalTaxAmountCHD;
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

    @Override
    public String toString() {
        // Builds a one-line summary by string concatenation; null strings print as null, and the
        // segment lists print through their own toString, so that part depends on
        // ATFlightLeaveOrReturnInfo.
        return "ATSelectFlightTicket{" +
                "setID='" + setID + '\'' +
                ", cacheID='" + cacheID + '\'' +
                ", cityCodeFrom='" + cityCodeFrom + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", cityCodeTo='" + cityCodeTo + '\'' +
                ", segmentsLeaveTotalTravelTime=" + segmentsLeaveTotalTravelTime +
                ", segmentsReturnTotalTravelTime=" + segmentsReturnTotalTravelTime +
                ", cityNameFrom='" + cityNameFrom + '\'' +
                ", cityNameTo='" + cityNameTo + '\'' +
                ", totalFareAmountExc=" + totalFareAmountExc +
                ", totalTaxAmountADT=" + totalTaxAmountADT +
                ", totalFareAmountCHD=" + totalFareAmountCHD +
                ", totalTaxAmountCHD=" + totalTaxAmountCHD +
                ", isInternationalFlight=" + isInternationalFlight +
                ", flightLeaveStartDate='" + flightLeaveStartDate + '\'' +
                ", flightLeaveEndDate='" + flightLeaveEndDate + '\'' +
                ", flightReturnStartDate='" + flightReturnStartDate + '\'' +
                ", flightReturnEndDate='" + flightReturnEndDate + '\'' +
                ", flightLeaveSpacingDay=" + flightLeaveSpacingDay +
                ", flightReturnSpacingDay=" + flightReturnSpacingDay +
                ", directFlight=" + directFlight +
                ", numberId=" + numberId +
                ", segmentsLeave=" + segmentsLeave +
                ", segmentsReturn=" + segmentsReturn +
                '}';
    }

    public List<FlightGroupOtherInfo> getFlightGroupOtherInfoList() {
        return flightGroupOtherInfoList;
    }
}
