/*
 * Records the address, country and city of a location fix on the hotel search activity and marks
 * the fix as failed when no address came back. If a location click was waiting, it is fired.
 * Location is then stopped and the values are written to the debug log.
 */
package com.velvadex.velvadex.activity.hotel;

import android.text.TextUtils;

import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.LocationHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class HotelSearchLocationListener implements BDLocationListener {
  final ATHotelSearchActivity activity;

  HotelSearchLocationListener(ATHotelSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onReceiveLocation(BDLocation bdLocation) {
    activity.locatedCityName = bdLocation.getAddrStr();
    activity.locatedCountryName = bdLocation.getCountry();//这个方法获得的是国家名称
    activity.locatedCityCode = bdLocation.getCity();
    // An empty address sets the status to 2, which also keeps the status-1 branch below from
    // running for this fix.
    if (TextUtils.isEmpty(activity.locatedCityName)) {
      activity.locationStatus = 2;
    }

    if (activity.locationStatus == 1) {//自动触发点击事件
      // The status is reset to 0 before clickToLocationCity, so a waiting click is replayed once
      // and not again on the next fix.
      activity.locationStatus = 0;
      activity.clickToLocationCity();
    }

    // Both codes are read only for the debug log lines below.
    String cityCode = bdLocation.getCityCode();
    String countryCode = bdLocation.getCountryCode();
    //停止定位
    LocationHelper.stopLocation();
    AppLog.debug("countryLocation =" + activity.locatedCountryName);
    AppLog.debug("addressStr =" + activity.locatedCityName);
    AppLog.debug("cityCode =" + cityCode);
    AppLog.debug("cityFromLocation" + activity.locatedCityCode);
    AppLog.debug("countryCode =" + countryCode);
  }
}
