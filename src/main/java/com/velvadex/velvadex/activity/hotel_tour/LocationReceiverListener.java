/*
 * Stores the latitude and longitude from a Baidu location callback on ATHotelTourHDetailActivity.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.util.LocationHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiverListener implements BDLocationListener {
  final ATHotelTourHDetailActivity activity;

  LocationReceiverListener(ATHotelTourHDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceiveLocation(BDLocation location) {
    activity.currentLat = location.getLatitude();
    activity.currentLon = location.getLongitude();
    // stopLocation is called right after storing, on every callback; a null location would throw
    // before it is reached.
    LocationHelper.stopLocation();
  }
}
