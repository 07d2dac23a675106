/*
 * Serializable room option inside an ATHotels entry, holding room details, a list of ATTourPrices,
 * a breakfast flag, a room count and several int amounts. totalAmount is stored exactly as set.
 * Nothing here derives it from prices, markUp, addtionalPrice or roomNum, so whoever changes one
 * of those must update it.
 */
package com.velvadex.velvadex.model.hotel_tour;

import com.velvadex.velvadex.model.tour.ATTourPrices;

import java.io.Serializable;
import java.util.List;

/**
 * 房间
 */

public class ATRoom implements Serializable {


    private int roomID;
    private String roomName;
    private String roomPictureURL;
    private String roomDescription;
    /**
     * Price rows for this room, stored and returned by reference; null until set.
     */
    private List<ATTourPrices> prices;
    private boolean includedBreakfast;
    private int roomNum;
    private int markUp;
    /**
     * Written only through setIsSelect; this class has no setSelect, unlike ATHotels.
     */
    private boolean isSelect;
    /**
     * Spelled addtionalPrice, unlike additionalPrice in ATHotels and Airways, so the property
     * names derived from it differ accordingly.
     */
    private int addtionalPrice;
    /**
     * An int amount, so fractional values cannot be held, and a sum computed elsewhere must fit
     * within int range.
     */
    private int totalAmount;

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getAddtionalPrice() {
        return addtionalPrice;
    }

    public void setAddtionalPrice(int addtionalPrice) {
        this.addtionalPrice = addtionalPrice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getMarkUp() {
        return markUp;
    }

    public void setMarkUp(int markUp) {
        this.markUp = markUp;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public List<ATTourPrices> getPrices() {
        return prices;
    }

    public void setPrices(List<ATTourPrices> prices) {
        this.prices = prices;
    }

    public int getRoomID() {
        return roomID;
    }

    public void setRoomID(int roomID) {
        this.roomID = roomID;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomPictureURL() {
        return roomPictureURL;
    }

    public void setRoomPictureURL(String roomPictureURL) {
        this.roomPictureURL = roomPictureURL;
    }

    public boolean isIncludedBreakfast() {
        return includedBreakfast;
    }

    public void setIncludedBreakfast(boolean includedBreakfast) {
        this.includedBreakfast = includedBreakfast;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public void setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }
}
