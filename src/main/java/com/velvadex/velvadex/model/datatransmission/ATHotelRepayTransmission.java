package com.velvadex.velvadex.model.datatransmission;

import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.ATRoomInData;

import java.util.List;

public class ATHotelRepayTransmission {

    public ATHotelOrder atHotelOrder;
    public List<ATRoomInData> peopleList;

    public ATHotelRepayTransmission(ATHotelRepayTransmission$Builder atHotelRepayTransmissionBuilder) {
        this.atHotelOrder = atHotelRepayTransmissionBuilder.atHotelOrder;
        // Same list instance as the builder's, not a copy, so changes made through either are seen
        // by both.
        this.peopleList = atHotelRepayTransmissionBuilder.peopleList;
    }

}
