/*
 * Bundles the data for a flight-change list: grouped offers, the airlines, filter options and sort
 * types, plus one preselected airline and one preselected flight. All six fields are plain
 * references set and read without checks or copies.
 */
package com.velvadex.velvadex.model.flight_hotel;

import com.velvadex.velvadex.model.fht.FlightFilter;
import com.velvadex.velvadex.model.fht.FlightSortType;
import com.velvadex.velvadex.model.flighthotel.Airways;

import java.io.Serializable;
import java.util.List;

public class ATFlightChangeListResponse implements Serializable {

    /**
     * Each element carries its own offer list and price; a null or empty outer list passes through
     * unchanged.
     */
    private List<ATFlightChangeListGroupResponse> flightInfoListGroup;
    private List<Airways> airways;
    private List<FlightFilter> filters;
    private List<FlightSortType> sortTypes;
    /**
     * Held apart from the airways list; nothing here checks that this airline is one of its
     * entries, nor that selectedFlight appears among the grouped offers.
     */
    private Airways selectedAirway;//默认公司
    private ATFHFlightDetail selectedFlight;//选择机票

    public Airways getSelectedAirway() {
        return selectedAirway;
    }

    public void setSelectedAirway(Airways selectedAirway) {
        this.selectedAirway = selectedAirway;
    }

    public ATFHFlightDetail getSelectedFlight() {
        return selectedFlight;
    }

    public void setSelectedFlight(ATFHFlightDetail selectedFlight) {
        this.selectedFlight = selectedFlight;
    }

    public List<FlightSortType> getSortTypes() {
        return sortTypes;
    }

    public void setSortTypes(List<FlightSortType> sortTypes) {
        this.sortTypes = sortTypes;
    }

    public List<FlightFilter> getFilters() {
        return filters;
    }

    public void setFilters(List<FlightFilter> filters) {
        this.filters = filters;
    }

    public List<Airways> getAirways() {
        return airways;
    }

    public void setAirways(List<Airways> airways) {
        this.airways = airways;
    }

    public List<ATFlightChangeListGroupResponse> getFlightInfoListGroup() {
        return flightInfoListGroup;
    }

    public void setFlightInfoListGroup(List<ATFlightChangeListGroupResponse> flightInfoListGroup) {
        this.flightInfoListGroup = flightInfoListGroup;
    }

}
