/*
 * Wraps the single package id that the pick-up list call needs; left unset, it stays 0.
 */
package com.velvadex.velvadex.api.request.tour;

/**
 * Asks for the pick-up points of a tour package.
 */
public class ATTourPickupListRequest {
    private int packageID;

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }
}
