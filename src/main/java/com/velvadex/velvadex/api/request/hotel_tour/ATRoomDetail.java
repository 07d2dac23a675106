/*
 * Describes who stays in a room: an adult count and two lists of Integer values for children
 * without and with a bed, with a compact toString.
 */
package com.velvadex.velvadex.api.request.hotel_tour;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：入住人员数量
 */
public class ATRoomDetail implements Serializable{

    /**
     * The adult count is held as a String, unlike the Integer lists for children.
     */
    private String adult;   //成人个数

    private List<Integer> childWithoutBed;

    private List<Integer> childWithBed;

    public List<Integer> getChildWithBed() {
        return childWithBed;
    }

    public void setChildWithBed(List<Integer> childWithBed) {
        this.childWithBed = childWithBed;
    }

    public List<Integer> getChildWithoutBed() {
        return childWithoutBed;
    }

    public void setChildWithoutBed(List<Integer> childWithoutBed) {
        this.childWithoutBed = childWithoutBed;
    }

    public String getAdult() {
        return adult;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    @Override
    public String toString() {
        // For adult "2", childWithoutBed [5] and childWithBed null, this gives {adult='2',
        // childWithoutBed=[5], childWithBed=null}.
        return "{" +
                "adult='" + adult + '\'' +
                ", childWithoutBed=" + childWithoutBed +
                ", childWithBed=" + childWithBed +
                '}';
    }
}
