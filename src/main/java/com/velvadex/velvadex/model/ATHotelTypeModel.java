/*
 * Pairs an integer hotel type key with its string value; the key reads 0 when never set, and the
 * class is not Serializable.
 */
package com.velvadex.velvadex.model;

public class ATHotelTypeModel {
	private String hotelTypeValue;
	private int hotelTypeKey;

	public String getHotelTypeValue() {
		return hotelTypeValue;
	}

	public void setHotelTypeValue(String hotelTypeValue) {
		this.hotelTypeValue = hotelTypeValue;
	}

	public int getHotelTypeKey() {
		return hotelTypeKey;
	}

	public void setHotelTypeKey(int hotelTypeKey) {
		this.hotelTypeKey = hotelTypeKey;
	}
}
