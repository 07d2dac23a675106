/*
 * Holds one page of flight results, the airlines present for the filter, and the page count.
 */
package com.velvadex.velvadex.model;

import com.velvadex.velvadex.model.flight.ATAirCorpCode;

import java.util.List;

/**
 * One page of the flight list, with the airlines found for the airline filter.
 */
public class ATFlightListResponse {
    /**
     * The setters keep the lists they are given without copying them.
     */
    private List<ATSelectFlightTicket> flightInfos;
    private List<ATAirCorpCode> airCorpCodeList;
    /**
     * Stays 0 unless set.
     */
    private int pageCount;

    public List<ATSelectFlightTicket> getFlightInfos() {
        return flightInfos;
    }

    public void setFlightInfos(List<ATSelectFlightTicket> flightInfos) {
        this.flightInfos = flightInfos;
    }

    public List<ATAirCorpCode> getAirCorpCodeList() {
        return airCorpCodeList;
    }

    public void setAirCorpCodeList(List<ATAirCorpCode> airCorpCodeList) {
        this.airCorpCodeList = airCorpCodeList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
