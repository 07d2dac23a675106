/*
 * Describes one room's occupancy: adult and child counts, a list of ATHTChildInfo entries, and
 * whether an added bed is needed. It is Serializable, so the children list's class must also be
 * serializable when it is written.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;
import java.util.List;

public class ATHTRoomData implements Serializable {
    /**
     * Stores the given list, not a copy; childNum is taken as passed and not checked against
     * children.size().
     */
    public ATHTRoomData(int adultNum, int childNum, List<ATHTChildInfo> children, boolean isNeedAddBed) {
        this.adultNum = adultNum;
        this.childNum = childNum;
        this.children = children;
        this.isNeedAddBed = isNeedAddBed;
    }

    /**
     * Leaves both counts at 0, the flag false and children null.
     */
    public ATHTRoomData() {
    }

    private int adultNum;
    private int childNum;
    private List<ATHTChildInfo> children;
    private boolean isNeedAddBed;

    public int getAdultNum() {
        return adultNum;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    public boolean isNeedAddBed() {
        return isNeedAddBed;
    }

    public void setIsNeedAddBed(boolean needAddBed) {
        isNeedAddBed = needAddBed;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public  List<ATHTChildInfo> getChildren() {


        return children;
    }

    public void setChildren(List<ATHTChildInfo> children) {
        this.children = children;
    }
}
