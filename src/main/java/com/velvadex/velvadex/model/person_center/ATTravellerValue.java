/*
 * Carries the context of a traveller-selection flow as a Serializable value: the departure date,
 * adult and child counts, domestic or international scope, flags for which screen started the flow
 * and whether an entry is being added or edited, and two lists of ATCommonTraveller. Every member
 * is a plain field accessor except the two list getters. Those getters replace a null list with a
 * new empty ArrayList before returning it, so callers may add to the result without checking for
 * null.
 */
package com.velvadex.velvadex.model.person_center;

import com.velvadex.velvadex.model.ATCommonTraveller;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization also writes both lists, so their elements must be serializable for that to
 * succeed.
 */
public class ATTravellerValue implements Serializable {
    private String departDate;//出发日期
    /**
     * Counts that were never set read as 0, and neither count setter rejects negative values.
     */
    private int adultNumber;//成人数量
    /**
     * Each boolean field named isX is exposed as a bean property named X through isX() and setX();
     * for example, setAddFlightHotelTraveller writes isAddFlightHotelTraveller.
     */
    private boolean isAddFlightHotelTraveller = false;//从机酒团添加常用旅客
    private int childNumber = 0;//儿童数量
    private boolean isInternationalFlight;//是否是国际航班
    private boolean isInternationalAttraction;//是否是国际景点
    private boolean isAddTourTraveller = false;//从团里营地添加常用旅客
    private boolean isEditTraveller = false;
    private boolean isEditAirTraveller = false;
    private List<ATCommonTraveller> passengerList;//机票选择的乘机人
    private List<ATCommonTraveller> travellerList;//单独个人中心选择的常用联系人
    private boolean isAddAirTraveller = false;
    /**
     * Holds whatever index the caller sets and reads as 0 until then, so a value of 0 alone does
     * not show that an edit target was chosen.
     */
    private int editPosition;
    private boolean isAddtraveller;
    private boolean travellerFastAdd;
    private boolean isFromTraveller = false;//是否是从个人中心传过去的
    private boolean isFromOrder;//是否从提交订单中使用常用旅客



    public boolean isFromOrder() {
        return isFromOrder;
    }

    public void setFromOrder(boolean fromOrder) {
        isFromOrder = fromOrder;
    }

    public boolean isInternationalAttraction() {
        return isInternationalAttraction;
    }

    public void setInternationalAttraction(boolean internationalAttraction) {
        isInternationalAttraction = internationalAttraction;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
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

    public boolean isAddFlightHotelTraveller() {
        return isAddFlightHotelTraveller;
    }

    public void setAddFlightHotelTraveller(boolean addFlightHotelTraveller) {
        isAddFlightHotelTraveller = addFlightHotelTraveller;
    }

    public boolean isInternationalFlight() {
        return isInternationalFlight;
    }

    public void setInternationalFlight(boolean internationalFlight) {
        isInternationalFlight = internationalFlight;
    }

    public boolean isAddTourTraveller() {
        return isAddTourTraveller;
    }

    public void setAddTourTraveller(boolean addTourTraveller) {
        isAddTourTraveller = addTourTraveller;
    }

    public boolean isEditTraveller() {
        return isEditTraveller;
    }

    public void setEditTraveller(boolean editTraveller) {
        isEditTraveller = editTraveller;
    }

    public boolean isEditAirTraveller() {
        return isEditAirTraveller;
    }

    public void setEditAirTraveller(boolean editAirTraveller) {
        isEditAirTraveller = editAirTraveller;
    }

    public int getEditPosition() {
        return editPosition;
    }

    public void setEditPosition(int editPosition) {
        this.editPosition = editPosition;
    }

    public boolean isFromTraveller() {
        return isFromTraveller;
    }

    public void setFromTraveller(boolean fromTraveller) {
        isFromTraveller = fromTraveller;
    }

    public List<ATCommonTraveller> getPassengerList() {
        // The list is created lazily: the first call on a null field stores a new empty ArrayList.
        // Every call returns that same live list, so anything added through it stays in this
        // object.
        if (passengerList == null) {
            passengerList = new ArrayList<>();
        }
        return passengerList;
    }

    /**
     * Stores the given reference without copying it. Null is accepted, and the next
     * getPassengerList call then replaces it with an empty list.
     */
    public void setPassengerList(List<ATCommonTraveller> passengerList) {
        this.passengerList = passengerList;
    }

    public boolean isAddAirTraveller() {
        return isAddAirTraveller;
    }

    public void setAddAirTraveller(boolean addAirTraveller) {
        isAddAirTraveller = addAirTraveller;
    }

    public boolean isAddtraveller() {
        return isAddtraveller;
    }

    public void setAddtraveller(boolean addtraveller) {
        isAddtraveller = addtraveller;
    }

    public boolean isTravellerFastAdd() {
        return travellerFastAdd;
    }

    public void setTravellerFastAdd(boolean travellerFastAdd) {
        this.travellerFastAdd = travellerFastAdd;
    }

    public List<ATCommonTraveller> getTravellerList() {
        // Uses the same lazy creation as getPassengerList. The two lists are only shared if a
        // caller sets the same list into both.
        if (travellerList == null) {
            travellerList = new ArrayList<>();
        }
        return travellerList;
    }

    public void setTravellerList(List<ATCommonTraveller> travellerList) {
        this.travellerList = travellerList;
    }
}
