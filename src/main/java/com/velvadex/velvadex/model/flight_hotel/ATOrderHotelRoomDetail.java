/*
 * Holds one room line of a hotel order: room name, room count, adult and child head counts, and
 * per-person and total prices as ints. Each accessor reads or overwrites a single field without
 * checks, so unset values stay 0 or null.
 */
package com.velvadex.velvadex.model.flight_hotel;

public class ATOrderHotelRoomDetail {
    private int numRoom;
    private String roomName;
    private int totalAdult;
    /**
     * Totals are stored as given, not derived, because nothing multiplies a unit price by a head
     * count. For example, with unitAdultPrice 50 and totalAdult 2, totalAdultPrice stays 0 until
     * setTotalAdultPrice is called.
     */
    private int totalAdultPrice;
    private int totalChild;
    private int totalChildPrice;
    private int unitAdultPrice;
    private int unitChildPrice;

    public int getNumRoom() {
        return numRoom;
    }

    public void setNumRoom(int numRoom) {
        this.numRoom = numRoom;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getTotalAdult() {
        return totalAdult;
    }

    public void setTotalAdult(int totalAdult) {
        this.totalAdult = totalAdult;
    }

    public int getTotalAdultPrice() {
        return totalAdultPrice;
    }

    public void setTotalAdultPrice(int totalAdultPrice) {
        this.totalAdultPrice = totalAdultPrice;
    }

    public int getTotalChild() {
        return totalChild;
    }

    public void setTotalChild(int totalChild) {
        this.totalChild = totalChild;
    }

    public int getTotalChildPrice() {
        return totalChildPrice;
    }

    public void setTotalChildPrice(int totalChildPrice) {
        this.totalChildPrice = totalChildPrice;
    }

    public int getUnitAdultPrice() {
        return unitAdultPrice;
    }

    public void setUnitAdultPrice(int unitAdultPrice) {
        this.unitAdultPrice = unitAdultPrice;
    }

    public int getUnitChildPrice() {
        return unitChildPrice;
    }

    public void setUnitChildPrice(int unitChildPrice) {
        this.unitChildPrice = unitChildPrice;
    }
}
