/*
 * Carries a title and a play type to the hot-play screen as a Parcelable. writeToParcel writes the
 * two fields, and CREATOR rebuilds an instance from them through the Parcel constructor.
 */
package com.velvadex.velvadex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a home hot-play tile hands to the hot-play screen: the title and the play type
 * (ATHotPlayType value).
 */
public class ATHotPlayEntity implements Parcelable {
    private String playTitle;
    private int playType;

    public ATHotPlayEntity() {
    }

    protected ATHotPlayEntity(Parcel in) {
        // Must read in the order that writeToParcel writes, string first and then int; swapping
        // either side misreads the parcel.
        playTitle = in.readString();
        playType = in.readInt();
    }

    /**
     * Android looks up this static field by name to recreate instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<ATHotPlayEntity> CREATOR = new Creator<ATHotPlayEntity>() {
        @Override
        public ATHotPlayEntity createFromParcel(Parcel in) {
            return new ATHotPlayEntity(in);
        }

        @Override
        public ATHotPlayEntity[] newArray(int size) {
            return new ATHotPlayEntity[size];
        }
    };

    public String getPlayTitle() {
        return playTitle;
    }

    public void setPlayTitle(String playTitle) {
        this.playTitle = playTitle;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playTitle);
        dest.writeInt(playType);
    }
}
