/*
 * Stores the latitude and longitude of a location fix on the hotel detail activity, then stops
 * location so that updates end after this fix.
 */
package com.velvadex.velvadex.activity.hotel;

import com.velvadex.velvadex.util.LocationHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class HotelDetailLocationListener implements BDLocationListener {
  final ATHotelDetailActivity activity;

  HotelDetailLocationListener(ATHotelDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onReceiveLocation(BDLocation bdLocation) {
    // The fix type is not checked, so the coordinates of a failed fix are stored the same way as
    // those of a good one.
    double latitude = bdLocation.getLatitude();    //获取纬度信息

    activity.currentLat = latitude;

    double longitude = bdLocation.getLongitude();    //获取经度信息
    activity.currentLon = longitude;
    //停止定位
    LocationHelper.stopLocation();
  }
}
