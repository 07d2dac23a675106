/*
 * Gathers a whole flight reservation into one bean: the order details in an ATFlightOrderRequest,
 * a list of traveller entries, a contact detail, currency, total price and a track object. It only
 * holds references; setters store the given objects and getters hand them back without copying.
 * toString chains into the nested objects' own toString output.
 */
package com.velvadex.velvadex.api.request;

import java.util.ArrayList;

public class ATFlightReservationWapRequest {

    /**
     * wapOrder : {"setID":"string","cacheID":"string","cityCodeFrom":"string","cityCodeTo":"string","numOfAdult":"string","numOfChild":"string","routeType":"string","IP":"string","deviceID":"string","version":"string","cabinClass":"string","sourceType":"string","memberId":"string"}
     * currencyCode : string
     * totalPrice : string
     */

    private ATFlightOrderRequest wapOrder;
    /**
     * The list is kept by reference, so adding to the list returned by getTravellerInfo changes
     * this request.
     */
    private ArrayList<ATFlightPassengerInfoRequest> travellerInfo;
    private ATFlightContactDetailRequest contactDetail;
    private String currencyCode;
    /**
     * The price is held as text, e.g. "120.50", and is neither parsed nor checked against
     * currencyCode.
     */
    private String totalPrice;
    private ATUnSignInTrack track;

    public ATUnSignInTrack getTrack() {
        return track;
    }

    public void setTrack(ATUnSignInTrack track) {
        this.track = track;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public ATFlightContactDetailRequest getContactDetail() {
        return contactDetail;
    }

    public void setContactDetail(ATFlightContactDetailRequest contactDetail) {
        this.contactDetail = contactDetail;
    }

    public ATFlightOrderRequest getWapOrder() {
        return wapOrder;
    }

    public void setWapOrder(ATFlightOrderRequest wapOrder) {
        this.wapOrder = wapOrder;
    }

    public ArrayList<ATFlightPassengerInfoRequest> getTravellerInfo() {
        return travellerInfo;
    }

    public void setTravellerInfo(ArrayList<ATFlightPassengerInfoRequest> travellerInfo) {
        this.travellerInfo = travellerInfo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public String toString() {
        // Nested fields print through their own toString, and a null one prints as null.
        return "ATFlightReservationWapRequest{" +
                "wapOrder=" + wapOrder +
                ", travellerInfo=" + travellerInfo +
                ", contactDetail=" + contactDetail +
                ", currencyCode='" + currencyCode + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", track=" + track +
                '}';
    }
}
