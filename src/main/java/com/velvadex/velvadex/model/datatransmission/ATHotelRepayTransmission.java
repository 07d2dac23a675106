/*
 * Groups a hotel order with a list of ATRoomInData entries through a small Builder: HotelOrder and
 * peopleList store references and return the Builder, and build passes it to the constructor,
 * which copies both into public, reassignable fields. No null checks are made, and the list is
 * shared with the caller rather than copied.
 */
package com.velvadex.velvadex.model.datatransmission;

import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.ATRoomInData;

import java.util.List;

public class ATHotelRepayTransmission {

    public ATHotelOrder atHotelOrder;
    public List<ATRoomInData> peopleList;

    public ATHotelRepayTransmission(Builder atHotelRepayTransmissionBuilder) {
        this.atHotelOrder = atHotelRepayTransmissionBuilder.atHotelOrder;
        this.peopleList = atHotelRepayTransmissionBuilder.peopleList;
    }

public static class Builder {

    ATHotelOrder atHotelOrder;
    List<ATRoomInData> peopleList;

    public Builder HotelOrder(ATHotelOrder atHotelOrder) {
        this.atHotelOrder = atHotelOrder;
        return this;
    }

    public Builder peopleList(List<ATRoomInData> peopleList) {
        this.peopleList = peopleList;
        return this;
    }

    public ATHotelRepayTransmission build() {
        return new ATHotelRepayTransmission(this);
    }

}
}
