/*
 * Holds the inputs for a stay: liveInDate and liveOutDate as longs, counts of rooms, children,
 * adults and added beds, playDate as an int, and totalLiveNight. Each is set and read through a
 * plain accessor with no checks.
 */
package com.velvadex.velvadex.model;

public class ATHTDataInput {
    private long liveInDate;
    private long liveOutDate;
    private int roomNum;
    private int childNum;
    private int adultNum;
    private int addBedNum;
    private int playDate;
    /**
     * Stored on its own; nothing here derives it from liveInDate and liveOutDate, so changing
     * either date leaves it as it was.
     */
    private int  totalLiveNight;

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

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    public int getAddBedNum() {
        return addBedNum;
    }

    public void setAddBedNum(int addBedNum) {
        this.addBedNum = addBedNum;
    }

    public int getPlayDate() {
        return playDate;
    }

    public void setPlayDate(int playDate) {
        this.playDate = playDate;
    }

    /**
     * The accessors are spelled getTotalliveNight and setTotalliveNight, so accessor-based
     * property names read totalliveNight.
     */
    public int getTotalliveNight() {
        return totalLiveNight;
    }

    public void setTotalliveNight(int totalliveNight) {
        this.totalLiveNight = totalliveNight;
    }
}
