/*
 * Stores the latitude and longitude from a received location fix on the hotel-detail activity,
 * then stops location updates through LocationHelper.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import com.velvadex.velvadex.util.LocationHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class HotelLocationListener implements BDLocationListener {
	final ATFlightHotelHDetailActivity activity;

	HotelLocationListener(ATFlightHotelHDetailActivity activity) {this.activity = activity;}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		activity.currentLatitude = bdLocation.getLatitude();
		activity.currentLongitude = bdLocation.getLongitude();
		LocationHelper.stopLocation();
	}
}
