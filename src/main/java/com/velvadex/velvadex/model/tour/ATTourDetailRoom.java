/*
 * Describes one room in a tour booking: its name, whether breakfast is included, the name it is
 * registered under, its sequence number, and how many adults and children it holds.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

public class ATTourDetailRoom implements Serializable {
    private String roomName;
    private boolean includedBreakfast;
    /**
     * registerUnder is a free String with no format enforced here, and it reads null until set.
     */
    private String registerUnder;
    /**
     * roomSeqNo and both occupant counts default to 0 and accept any int, negatives included.
     * Nothing here ties totalAdult or totalChild to any limit.
     */
    private int roomSeqNo;
    private int totalAdult;
    private int totalChild;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isIncludedBreakfast() {
        return includedBreakfast;
    }

    public void setIncludedBreakfast(boolean includedBreakfast) {
        this.includedBreakfast = includedBreakfast;
    }

    public String getRegisterUnder() {
        return registerUnder;
    }

    public void setRegisterUnder(String registerUnder) {
        this.registerUnder = registerUnder;
    }

    public int getRoomSeqNo() {
        return roomSeqNo;
    }

    public void setRoomSeqNo(int roomSeqNo) {
        this.roomSeqNo = roomSeqNo;
    }

    public int getTotalAdult() {
        return totalAdult;
    }

    public void setTotalAdult(int totalAdult) {
        this.totalAdult = totalAdult;
    }

    public int getTotalChild() {
        return totalChild;
    }

    public void setTotalChild(int totalChild) {
        this.totalChild = totalChild;
    }
}
