/*
 * Describes one room choice in a flight-and-hotel package: identity, name, picture URL, breakfast
 * flag, description, count and a price list, plus selection state and two price amounts. Every
 * accessor reads or writes its field directly, so none of the amounts are computed here.
 */
package com.velvadex.velvadex.model.flight_hotel;

import java.io.Serializable;
import java.util.List;

/**
 * Class description: 酒店包房的实体
 */
public class ATFlightHotelRoom implements Serializable {

    private int roomID;
    private String roomName;
    private String roomPictureURL;
    private boolean includedBreakfast;
    private String roomDescription;
    private int roomNum;
    /**
     * The list reference is stored and returned as is; totalAmount below is not recomputed from
     * it.
     */
    private List<ATFlightHotelPrice> prices;

    /**
     * Selection state; the getter is isSelect() and the setter is setIsSelect(boolean), both
     * acting on this one field.
     */
    private boolean isSelect;
    /**
     * Both amounts are plain ints with no currency and no link between them; a caller that changes
     * one must update the other itself.
     */
    private int addtionalPrice;
    private int totalAmount;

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

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public List<ATFlightHotelPrice> getPrices() {
        return prices;
    }

    public void setPrices(List<ATFlightHotelPrice> prices) {
        this.prices = prices;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public int getAddtionalPrice() {
        return addtionalPrice;
    }

    public void setAddtionalPrice(int addtionalPrice) {
        this.addtionalPrice = addtionalPrice;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
