package com.velvadex.velvadex.model.datatransmission;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are final but copied by reference: roomInfo and ageList are the builder's own lists, so
 * changing them after build shows here too.
 */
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
     * Kept so the values can be read back from it. Being public, toString prints it as well.
     * Builder setter calls after build change it but not the fields above.
     */
    public final ATFlightHotelTransmission$Builder<T> builder;

    public ATFlightHotelTransmission(ATFlightHotelTransmission$Builder<T> builder) {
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
        // getFields lists public fields in no fixed order, so the indices can differ between runs.
        // If get fails, that line is left without its value and newline.
        int count = 0;
        StringBuilder stringBuilder = new StringBuilder("--------------------\n");
        for (; count < getClass().getFields().length; count++) {
            try {
                stringBuilder.append(count).append(": ").append(getClass().getFields()[count].getName()).append("===>").append(getClass().getFields()[count].get(this)).append("\n");
            } catch (IllegalAccessException ille) {
                ille.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }
}
