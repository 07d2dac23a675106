/*
 * One order in an order list: member and order IDs, the route type, and the flight legs held as
 * ATFlightOrderListInnerResponse entries in flightOrderWapCommon.
 */
package com.velvadex.velvadex.model;

import java.util.ArrayList;

public class ATFlightOrderListResponse {
    private int memberID;
    private String routeType;
    private int orderID;
    /**
     * Stored and returned by reference as an ArrayList and null until set; toString prints it
     * through the list's own toString, which calls each leg's toString, and a null field prints as
     * null.
     */
    private ArrayList<ATFlightOrderListInnerResponse> flightOrderWapCommon ;

    public ArrayList<ATFlightOrderListInnerResponse> getFlightOrderWapCommon() {
        return flightOrderWapCommon;
    }

    public void setFlightOrderWapCommon(ArrayList<ATFlightOrderListInnerResponse> flightOrderWapCommon) {
        this.flightOrderWapCommon = flightOrderWapCommon;
    }

    public int getMemberID() {
        return memberID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    @Override
    public String toString() {
        return "ATFlightOrderListResponse{" +
                "memberID=" + memberID +
                ", routeType='" + routeType + '\'' +
                ", orderID=" + orderID +
                ", flightOrderWapCommon=" + flightOrderWapCommon +
                '}';
    }
}
