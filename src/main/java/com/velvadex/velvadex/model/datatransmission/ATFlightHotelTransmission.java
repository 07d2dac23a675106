/*
 * Bundles route, date, traveller-count and room values into one serializable object: callers chain
 * setters on the nested Builder, then build copies every Builder field into a matching public
 * final field. The built object also keeps a reference to the Builder that made it, and the two
 * lists are shared rather than copied. No field is required or validated, so anything not set
 * arrives as null. toString lists the public fields by reflection instead of naming them.
 */
package com.velvadex.velvadex.model.datatransmission;

import java.io.Serializable;
import java.util.List;

public class ATFlightHotelTransmission<T> implements Serializable {

    public final String cityNameFrom;
    public final String startCityCode;
    public final String cityNameTo;
    public final String endCityCode;
    public final String cityNameFromFHT;
    public final String startCityCodeFHT;
    public final String cityNameToFHT;
    public final String endCityCodeFHT;
    public final String startTime;
    public final String returnTime;
    public final String numOfChild;
    public final String numOfAdult;
    public final String addBedNum;
    public final String returnType;
    public final List<T> roomInfo;
    public final List<Integer> ageList;
    public final String startTimeFHT;
    public final String returnTimeFHT;

    /**
     * Points at the Builder itself, so later setter calls on that Builder show up here while the
     * copied final fields keep their build-time values; the Builder is serialized together with
     * this object.
     */
    public final Builder<T> builder;

    /**
     * Copies values one by one with no null or range checks; both lists are taken by reference, so
     * changes made to them after build are visible through this object.
     */
    public ATFlightHotelTransmission(Builder<T> builder) {
        this.cityNameFrom = builder.cityNameFrom;
        this.startCityCode = builder.startCityCode;
        this.cityNameTo = builder.cityNameTo;
        this.endCityCode = builder.endCityCode;
        this.cityNameFromFHT = builder.cityNameFromFHT;
        this.startCityCodeFHT = builder.startCityCodeFHT;
        this.cityNameToFHT = builder.cityNameToFHT;
        this.endCityCodeFHT = builder.endCityCodeFHT;
        this.startTime = builder.startTime;
        this.returnTime = builder.returnTime;
        this.numOfChild = builder.numOfChild;
        this.numOfAdult = builder.numOfAdult;
        this.addBedNum = builder.addBedNum;
        this.returnType = builder.returnType;
        this.roomInfo = builder.roomInfo;
        this.ageList = builder.ageList;
        this.startTimeFHT = builder.startTimeFHT;
        this.returnTimeFHT = builder.returnTimeFHT;
        this.builder = builder;
    }

    // Lists every public field with its index, name and value
    @Override
    public String toString() {
        int count = 0;
        StringBuilder stringBuilder = new StringBuilder("--------------------\n");
        // getFields returns only public fields, builder among them, and Java guarantees no
        // particular order, so the printed indices may not follow declaration order; builder
        // prints through Object.toString as a class name and hash code, since Builder does not
        // override it.
        for (; count < getClass().getFields().length; count++) {
            try {
                stringBuilder.append(count).append(": ").append(getClass().getFields()[count].getName()).append("===>").append(getClass().getFields()[count].get(this)).append("\n");
            } catch (IllegalAccessException ille) {
                // A failed read is logged and skipped; the loop index still advances, so the
                // following fields keep their numbers.
                ille.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

/**
 * Static nested class, so it holds no reference to an outer instance and serializes on its own;
 * each setter stores its argument and returns this for chaining.
 */
public static class Builder<T> implements Serializable {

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

    public Builder<T> cityNameFromFHT(String cityNameFromFHT) {
        this.cityNameFromFHT = cityNameFromFHT;
        return this;
    }

    public Builder<T> startCityCodeFHT(String startCityCodeFHT) {
        this.startCityCodeFHT = startCityCodeFHT;
        return this;
    }

    public Builder<T> cityNameToFHT(String cityNameToFHT) {
        this.cityNameToFHT = cityNameToFHT;
        return this;
    }

    public Builder<T> startTimeFHT(String startTimeFHT) {
        this.startTimeFHT = startTimeFHT;
        return this;
    }

    public Builder<T> endCityCodeFHT(String endCityCodeFHT) {
        this.endCityCodeFHT = endCityCodeFHT;
        return this;
    }

    public Builder<T> returnTimeFHT(String returnTimeFHT) {
        this.returnTimeFHT = returnTimeFHT;
        return this;
    }

    public Builder<T> cityNameFrom(String cityNameFrom) {
        this.cityNameFrom = cityNameFrom;
        return this;
    }

    public Builder<T> cityNameTo(String cityNameTo) {
        this.cityNameTo = cityNameTo;
        return this;
    }

    public Builder<T> endCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
        return this;
    }

    public Builder<T> startCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
        return this;
    }


    public Builder<T> startTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public Builder<T> returnTime(String returnTime) {
        this.returnTime = returnTime;
        return this;
    }

    public Builder<T> numOfChild(String numOfChild) {
        this.numOfChild = numOfChild;
        return this;
    }

    public Builder<T> numOfAdult(String numOfAdult) {
        this.numOfAdult = numOfAdult;
        return this;
    }

    public Builder<T> addBedNum(String addBedNum) {
        this.addBedNum = addBedNum;
        return this;
    }

    public Builder<T> ageList(List ageList) {
        this.ageList = ageList;
        return this;
    }

    public Builder<T> returnType(String returnType) {
        this.returnType = returnType;
        return this;
    }

    public Builder<T> roomInfo(List<T> roomInfo) {
        this.roomInfo = roomInfo;
        return this;
    }

    /**
     * Each call makes a new object from the Builder's current values; objects built from one
     * Builder share its lists and the same builder reference.
     */
    public ATFlightHotelTransmission<T> build() {
        return new ATFlightHotelTransmission<>(this);
    }

}
}
