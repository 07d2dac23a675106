/*
 * Pairs a thumbnail URL with a full image URL for one gallery picture. Both are plain strings with
 * pass-through accessors, and both stay null until set.
 */
package com.velvadex.velvadex.model.tour;

import java.io.Serializable;

public class ATImageGallerie implements Serializable{

    private String thumbnailPhotoURL;
    private String imageURL;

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
