/*
 * Mutable holder for a hotel payment: the ATBookHotel and ATHotelOrder objects, the aduleNum and
 * childNum counts, the liveInDate and liveOutDate longs, room count and type, a currency string, a
 * totalPriceCNY string and an ArrayList of ATRoomInData. Getters and setters pass values straight
 * through, without checks or copies. The class is Serializable, so it fits the Serializable bean
 * parameter of ATCommonPayModel.Builder.
 */
package com.velvadex.velvadex.model.pay;

import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.ATRoomInData;

import java.io.Serializable;
import java.util.ArrayList;

public class ATHotelCommonPayBean implements Serializable {
    private ATBookHotel atBookHotel;
    private int aduleNum;
    private int childNum;
    private long liveInDate;
    private long liveOutDate;
    private int roomNum;
    private String roomType;
    private String currency;
    /**
     * Kept as a String rather than a number, so any arithmetic on it needs parsing first. It may
     * also be null until setTotalPriceCNY is called.
     */
    private String totalPriceCNY;
    private ATHotelOrder atHotelOrder;
    private ArrayList<ATRoomInData> list;

    public String getTotalPriceCNY() {
        return totalPriceCNY;
    }

    public void setTotalPriceCNY(String totalPriceCNY) {
        this.totalPriceCNY = totalPriceCNY;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ATBookHotel getAtBookHotel() {
        return atBookHotel;
    }

    public void setAtBookHotel(ATBookHotel atBookHotel) {
        this.atBookHotel = atBookHotel;
    }

    public int getAduleNum() {
        return aduleNum;
    }

    public void setAduleNum(int aduleNum) {
        this.aduleNum = aduleNum;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public long getLiveInDate() {
        return liveInDate;
    }

    public void setLiveInDate(long liveInDate) {
        this.liveInDate = liveInDate;
    }

    public long getLiveOutDate() {
        return liveOutDate;
    }

    public void setLiveOutDate(long liveOutDate) {
        this.liveOutDate = liveOutDate;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public ATHotelOrder getAtHotelOrder() {
        return atHotelOrder;
    }

    public void setAtHotelOrder(ATHotelOrder atHotelOrder) {
        this.atHotelOrder = atHotelOrder;
    }

    /**
     * Returns the stored list itself, so adding or removing rooms through the result changes this
     * bean. It stays null until setList is called.
     */
    public ArrayList<ATRoomInData> getList() {
        return list;
    }

    public void setList(ArrayList<ATRoomInData> list) {
        this.list = list;
    }
}
