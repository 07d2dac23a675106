/*
 * Holds one tour within a tour-package order: an int ID, a travel date string, an int session and
 * an option code string.
 */
package com.velvadex.velvadex.api.request.tour;

/**
 * 功能：一个产品套餐具体的门票详细
 */
public class ATTour {

    /**
     * The ID is an int here, while the hotel_tour ATTour keeps it as a String; an unset ID reads
     * as 0.
     */
    private int tourID;//门票ID

    private String travelDate;//出行日期

    private int tourSession;//门票场次

    private String optionCode;

    public int getTourID() {
        return tourID;
    }

    public void setTourID(int tourID) {
        this.tourID = tourID;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public int getTourSession() {
        return tourSession;
    }

    public void setTourSession(int tourSession) {
        this.tourSession = tourSession;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

}
