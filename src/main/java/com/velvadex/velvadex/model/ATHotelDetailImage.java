/*
 * Serializable holder for one hotel photo's file name, which is read and written only through its
 * getter and setter.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * One photo of a hotel.
 */
public class ATHotelDetailImage implements Serializable {
    private String imageFileName;

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
