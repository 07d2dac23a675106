/*
 * Serializable holder that groups one room type's code and display name with its list of bookable
 * rooms and the lowest average price among them. Its accessors store and return values unchanged.
 * Nothing here computes minAvgPrice from roomList, so the two agree only if whoever fills the
 * object sets both.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;
import java.util.List;

/**
 * One room type of a hotel with its bookable rooms; minAvgPrice is the lowest average nightly
 * price among them.
 */
public class ATHotelDetailRooms implements Serializable {
    private String roomTypeCode;
    private String roomTypeName;
    /**
     * An int, so it holds no fractional price; a price that was never set reads as 0.
     */
    private int minAvgPrice;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same list, so a
     * change made on either side shows in both; the list is null until it is set.
     */
    private List<ATHotelDetailRoom> roomList;

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        this.roomTypeCode = roomTypeCode;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getMinAvgPrice() {
        return minAvgPrice;
    }

    public void setMinAvgPrice(int minAvgPrice) {
        this.minAvgPrice = minAvgPrice;
    }

    public List<ATHotelDetailRoom> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<ATHotelDetailRoom> roomList) {
        this.roomList = roomList;
    }
}
