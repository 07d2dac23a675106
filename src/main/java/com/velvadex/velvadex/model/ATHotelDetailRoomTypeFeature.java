/*
 * Holds one image record (file name, description, reference ID and image name) as an entry of
 * ATHotelDetailRoomType's feature list. All four fields are Strings with plain accessors.
 */
package com.velvadex.velvadex.model;

public class ATHotelDetailRoomTypeFeature {


    private String imageFileName;
    private String imageDesc;
    /**
     * Kept as a String, so any numeric ID is stored and compared as text.
     */
    private String refImageID;
    private String imageName;


    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    public String getRefImageID() {
        return refImageID;
    }

    public void setRefImageID(String refImageID) {
        this.refImageID = refImageID;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
