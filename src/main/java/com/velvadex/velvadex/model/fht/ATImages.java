/*
 * Pairs a full-size image URL with a thumbnail URL, both plain strings stored without checks; the
 * class does not implement Serializable.
 */
package com.velvadex.velvadex.model.fht;

public class ATImages {

    private String imageURL;
    private String thumbnailPhotoURL;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getThumbnailPhotoURL() {
        return thumbnailPhotoURL;
    }

    public void setThumbnailPhotoURL(String thumbnailPhotoURL) {
        this.thumbnailPhotoURL = thumbnailPhotoURL;
    }
}
