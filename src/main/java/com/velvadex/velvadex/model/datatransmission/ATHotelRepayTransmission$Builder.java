package com.velvadex.velvadex.model.datatransmission;

import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.ATRoomInData;

import java.util.List;

public class ATHotelRepayTransmission$Builder {

    ATHotelOrder atHotelOrder;
    List<ATRoomInData> peopleList;

    /**
     * Named HotelOrder with a capital letter, unlike peopleList, so callers must use that
     * spelling. Unset values reach the built object as null.
     */
    public ATHotelRepayTransmission$Builder HotelOrder(ATHotelOrder atHotelOrder) {
        this.atHotelOrder = atHotelOrder;
        return this;
    }

    public ATHotelRepayTransmission$Builder peopleList(List<ATRoomInData> peopleList) {
        this.peopleList = peopleList;
        return this;
    }

    public ATHotelRepayTransmission build() {
        return new ATHotelRepayTransmission(this);
    }

}
