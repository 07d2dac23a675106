/*
 * Collects a tour-package order: package ID, adult count, child ages, chosen tours, pickup point,
 * travelers, contact, payment and flight details, plus a tracking record. It reuses
 * ATFlightDetails from hotel_tour but takes its tours from this package's ATTour, whose IDs are
 * ints. It tracks with ATUnSignInTrack rather than the ATMakeOrderTracking of the hotel bundle.
 */
package com.velvadex.velvadex.api.request.tour;

import com.velvadex.velvadex.api.request.ATUnSignInTrack;
import com.velvadex.velvadex.api.request.hotel_tour.ATFlightDetails;

import java.util.List;

/**
 * 功能：门票动态套餐
 */
public class ATCreateOrderRequest {

    /**
     * Package ID and adult count are ints here, while the hotel bundle keeps its package ID as a
     * String; both default to 0 if never set.
     */
    private int packageID;//套餐ID

    private int adult;//成人数量

    /**
     * Holds one Integer per child, so the list size is the child count; for two children aged 4
     * and 9 it holds [4, 9].
     */
    private List<Integer> child;//儿童年龄

    private List<ATTour> tours;//订购门票数据

    private ATPickupPoint pickupPoint;//接送地址

    private List<ATTraveler> travelers;//出行人

    private ATContactDetails contactDetails;//联系人

    private ATChargeDetails chargeDetails;//支付方式

    private ATFlightDetails flightDetails;//机票详情

    private ATUnSignInTrack track;

    public ATUnSignInTrack getTrack() {
        return track;
    }

    public void setTrack(ATUnSignInTrack track) {
        this.track = track;
    }

    public ATFlightDetails getFlightDetails() {
        return flightDetails;
    }

    public void setFlightDetails(ATFlightDetails flightDetails) {
        this.flightDetails = flightDetails;
    }

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    public List<Integer> getChild() {
        return child;
    }

    public void setChild(List<Integer> child) {
        this.child = child;
    }

    public List<ATTour> getTours() {
        return tours;
    }

    public void setTours(List<ATTour> tours) {
        this.tours = tours;
    }

    public ATPickupPoint getPickupPoint() {
        return pickupPoint;
    }

    public void setPickupPoint(ATPickupPoint pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public List<ATTraveler> getTravelers() {
        return travelers;
    }

    public void setTravelers(List<ATTraveler> travelers) {
        this.travelers = travelers;
    }

    public ATContactDetails getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(ATContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public ATChargeDetails getChargeDetails() {
        return chargeDetails;
    }

    public void setChargeDetails(ATChargeDetails chargeDetails) {
        this.chargeDetails = chargeDetails;
    }

}
