/*
 * Booking options for a tour: a travelersInput string, an airportTransferType string and a
 * requiredPickupPoint flag, each with a plain getter and setter and no checks.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

public class ATTourBookingInfo implements Serializable {
    private String travelersInput;
    private String airportTransferType;

    public String getTravelersInput() {
        return travelersInput;
    }

    public void setTravelersInput(String travelersInput) {
        this.travelersInput = travelersInput;
    }

    public String getAirportTransferType() {
        return airportTransferType;
    }

    public void setAirportTransferType(String airportTransferType) {
        this.airportTransferType = airportTransferType;
    }

    public boolean isRequiredPickupPoint() {
        return requiredPickupPoint;
    }

    public void setRequiredPickupPoint(boolean requiredPickupPoint) {
        this.requiredPickupPoint = requiredPickupPoint;
    }

    /**
     * Declared at the end but used by the accessors above. It stays false until
     * setRequiredPickupPoint(true) is called.
     */
    private boolean requiredPickupPoint;
}
