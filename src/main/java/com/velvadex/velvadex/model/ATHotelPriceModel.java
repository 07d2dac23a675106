/*
 * Pairs a hotel price key with its display value, both kept as strings; unlike the home page
 * models it does not implement Serializable.
 */
package com.velvadex.velvadex.model;

public class ATHotelPriceModel {
	private String hotelPriceKey;
	private String hotelPriceValue;

	public String getHotelPriceKey() {
		return hotelPriceKey;
	}

	public void setHotelPriceKey(String hotelPriceKey) {
		this.hotelPriceKey = hotelPriceKey;
	}

	public String getHotelPriceValue() {
		return hotelPriceValue;
	}

	public void setHotelPriceValue(String hotelPriceValue) {
		this.hotelPriceValue = hotelPriceValue;
	}
}
