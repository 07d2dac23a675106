package com.velvadex.velvadex.model.datatransmission;

import java.io.Serializable;
import java.util.List;

/**
 * Must stay Serializable: each built transmission keeps a reference to its builder, so serializing
 * the transmission serializes this too, including the roomInfo elements of type T.
 */
public class ATFlightHotelTransmission$Builder<T> implements Serializable {

    /**
     * Package-private so the transmission's constructor can read them directly; any field never
     * set stays null.
     */
    String cityNameFrom;
    String startCityCode;
    String cityNameTo;
    String endCityCode;
    String cityNameFromFHT;
    String startCityCodeFHT;
    String cityNameToFHT;
    String endCityCodeFHT;
    String startTime;
    String returnTime;
    String numOfChild;
    String numOfAdult;
    String addBedNum;
    String returnType;
    List<T> roomInfo;
    List<Integer> ageList;
    String startTimeFHT;
    String returnTimeFHT;

    public ATFlightHotelTransmission$Builder<T> cityNameFromFHT(String cityNameFromFHT) {
        this.cityNameFromFHT = cityNameFromFHT;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> startCityCodeFHT(String startCityCodeFHT) {
        this.startCityCodeFHT = startCityCodeFHT;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> cityNameToFHT(String cityNameToFHT) {
        this.cityNameToFHT = cityNameToFHT;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> startTimeFHT(String startTimeFHT) {
        this.startTimeFHT = startTimeFHT;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> endCityCodeFHT(String endCityCodeFHT) {
        this.endCityCodeFHT = endCityCodeFHT;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> returnTimeFHT(String returnTimeFHT) {
        this.returnTimeFHT = returnTimeFHT;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> cityNameFrom(String cityNameFrom) {
        this.cityNameFrom = cityNameFrom;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> cityNameTo(String cityNameTo) {
        this.cityNameTo = cityNameTo;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> endCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> startCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
        return this;
    }


    public ATFlightHotelTransmission$Builder<T> startTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> returnTime(String returnTime) {
        this.returnTime = returnTime;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> numOfChild(String numOfChild) {
        this.numOfChild = numOfChild;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> numOfAdult(String numOfAdult) {
        this.numOfAdult = numOfAdult;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> addBedNum(String addBedNum) {
        this.addBedNum = addBedNum;
        return this;
    }

    /**
     * Takes a raw List, so elements that are not Integer are accepted here and only fail with
     * ClassCastException when read as Integer.
     */
    public ATFlightHotelTransmission$Builder<T> ageList(List ageList) {
        this.ageList = ageList;
        return this;
    }

    public ATFlightHotelTransmission$Builder<T> returnType(String returnType) {
        this.returnType = returnType;
        return this;
    }

    /**
     * Stores the caller's list itself; later changes to it are seen by this builder and by every
     * transmission built from it.
     */
    public ATFlightHotelTransmission$Builder<T> roomInfo(List<T> roomInfo) {
        this.roomInfo = roomInfo;
        return this;
    }

    /**
     * Each call returns a new transmission that shares this builder and its lists. Setting values
     * and building again leaves the fields of earlier results unchanged.
     */
    public ATFlightHotelTransmission<T> build() {
        return new ATFlightHotelTransmission<>(this);
    }

}
