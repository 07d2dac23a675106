/*
 * Serializable holder for the room and guest choice, passed on as four values. The counts are
 * strings, so a reader must parse them, and nothing here ties the child count to the number of
 * ages in the list.
 */
package com.velvadex.velvadex.model.datatransmission;

import java.io.Serializable;
import java.util.List;

/**
 * Rooms, adults, children and the children's ages picked on the room and guest screen; the counts
 * travel as decimal strings.
 */
public class ATHotelRoomDataInfo implements Serializable {
    private String roomNum;
    private String adultNum;
    /**
     * Child count as text; for example "2" should go with two entries in childAgeList, but nothing
     * here checks that.
     */
    private String childNUm;
    /**
     * Ages are stored as boxed Integers, so a null entry throws NullPointerException when it is
     * unboxed to an int.
     */
    private List<Integer> childAgeList;

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getAdultNum() {
        return adultNum;
    }

    public void setAdultNum(String adultNum) {
        this.adultNum = adultNum;
    }

    public String getChildNUm() {
        return childNUm;
    }

    public void setChildNUm(String childNUm) {
        this.childNUm = childNUm;
    }

    public List<Integer> getChildAgeList() {
        return childAgeList;
    }

    public void setChildAgeList(List<Integer> childAgeList) {
        this.childAgeList = childAgeList;
    }
}
