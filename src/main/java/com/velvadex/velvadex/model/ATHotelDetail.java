/*
 * Bundles a hotel's general info, its rooms list and its images list. As a Serializable class, it
 * can be serialized whole only when ATHotelDetailGenInfo, ATHotelDetailRooms and
 * ATHotelDetailImage are serializable too.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ATHotelDetail implements Serializable{

    private ATHotelDetailGenInfo hotelGenInfo;

    /**
     * Both lists are typed as ArrayList, so the setters accept only that class, and the stored
     * reference is the caller's own list.
     */
    private ArrayList<ATHotelDetailRooms> hotelRoomsList;

    private ArrayList<ATHotelDetailImage> hotelImagesList;

    public ATHotelDetailGenInfo getHotelGenInfo() {
        return hotelGenInfo;
    }

    public void setHotelGenInfo(ATHotelDetailGenInfo hotelGenInfo) {
        this.hotelGenInfo = hotelGenInfo;
    }

    public ArrayList<ATHotelDetailRooms> getHotelRoomsList() {
        return hotelRoomsList;
    }

    public void setHotelRoomsList(ArrayList<ATHotelDetailRooms> hotelRoomsList) {
        this.hotelRoomsList = hotelRoomsList;
    }

    public ArrayList<ATHotelDetailImage> getHotelImagesList() {
        return hotelImagesList;
    }

    public void setHotelImagesList(ArrayList<ATHotelDetailImage> hotelImagesList) {
        this.hotelImagesList = hotelImagesList;
    }
}
