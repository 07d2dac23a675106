/*
 * Airline option carried between Android components through a Parcel. writeToParcel flattens the
 * six fields, and CREATOR rebuilds an instance through the protected Parcel constructor. Both
 * sides must handle the same fields in the same order, because a Parcel holds values by position
 * and not by name.
 */
package com.velvadex.velvadex.model.flighthotel;

import android.os.Parcel;
import android.os.Parcelable;

public class Airways implements Parcelable {

    private int airwaySetID;
    private int airwayCacheID;
    private String chineseName;
    private int additionalPrice;
    private String airwayLogo;
    private String noLogo;

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is int, int, string, int, string, string. Adding or reordering a field
        // must be mirrored in the Parcel constructor, or later values are read into the wrong
        // fields.
        parcel.writeInt(this.airwaySetID);
        parcel.writeInt(this.airwayCacheID);
        parcel.writeString(this.chineseName);
        parcel.writeInt(this.additionalPrice);
        parcel.writeString(this.airwayLogo);
        parcel.writeString(this.noLogo);
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel Airways objects and
     * arrays of them.
     */
    public static final Creator<Airways> CREATOR = new Creator<Airways>() {
        @Override
        public Airways createFromParcel(Parcel parcel) {
            return new Airways(parcel);
        }

        @Override
        public Airways[] newArray(int i) {
            return new Airways[i];
        }
    };

    /**
     * No-arg constructor for instances that are filled in afterwards through the setters.
     */
    public Airways() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them.
     */
    protected Airways(Parcel in) {
        this.airwaySetID = in.readInt();
        this.airwayCacheID = in.readInt();
        this.chineseName = in.readString();
        this.additionalPrice = in.readInt();
        this.airwayLogo = in.readString();
        this.noLogo = in.readString();
    }

    public int getAirwaySetID() {
        return airwaySetID;
    }

    public void setAirwaySetID(int airwaySetID) {
        this.airwaySetID = airwaySetID;
    }

    public int getAirwayCacheID() {
        return airwayCacheID;
    }

    public void setAirwayCacheID(int airwayCacheID) {
        this.airwayCacheID = airwayCacheID;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public int getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(int additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    public String getAirwayLogo() {
        return airwayLogo;
    }

    public void setAirwayLogo(String airwayLogo) {
        this.airwayLogo = airwayLogo;
    }

    public String getNoLogo() {
        return noLogo;
    }

    public void setNoLogo(String noLogo) {
        this.noLogo = noLogo;
    }
}
