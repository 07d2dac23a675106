/*
 * Describes one hotel image by numeric ID, file name, reference type and hotel code, as a
 * Serializable bean with no logic.
 */
package com.velvadex.velvadex.model.fht;

import java.io.Serializable;

public class ATHotelImages implements Serializable {

    private int imageID;
    private String imageFileName;
    /**
     * Free text; this class sets no allowed values for it.
     */
    private String referenceType;
    /**
     * Defaults to 0 when not set, so here 0 cannot be told apart from a code that was never given.
     */
    private int hotelCode;

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public int getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(int hotelCode) {
        this.hotelCode = hotelCode;
    }
}
