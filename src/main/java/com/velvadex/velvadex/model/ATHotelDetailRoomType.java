/*
 * Groups the feature entries and amenity entries of one room type as two lists that are set and
 * read as whole lists.
 */
package com.velvadex.velvadex.model;

import java.util.ArrayList;

public class ATHotelDetailRoomType {


    private ArrayList<ATHotelDetailRoomTypeFeature> hotelRoomFeaturesList;
    private ArrayList<ATHotelDetailRoomTypeAmenity> hotelRoomAmenitiesList;


    /**
     * Returns the stored list itself, so changes made through it show in this object; both lists
     * are null until their setters run.
     */
    public ArrayList<ATHotelDetailRoomTypeFeature> getHotelRoomFeaturesList() {
        return hotelRoomFeaturesList;
    }

    public void setHotelRoomFeaturesList(ArrayList<ATHotelDetailRoomTypeFeature> hotelRoomFeaturesList) {
        this.hotelRoomFeaturesList = hotelRoomFeaturesList;
    }

    public ArrayList<ATHotelDetailRoomTypeAmenity> getHotelRoomAmenitiesList() {
        return hotelRoomAmenitiesList;
    }

    public void setHotelRoomAmenitiesList(ArrayList<ATHotelDetailRoomTypeAmenity> hotelRoomAmenitiesList) {
        this.hotelRoomAmenitiesList = hotelRoomAmenitiesList;
    }
}
