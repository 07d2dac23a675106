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
    // Note cityCode is filled from getCity, not getCityCode; the code read below is only logged.
    activity.locationCityName = bdLocation.getAddrStr();
    activity.cityTag = bdLocation.getCountry();//这个方法获得的是国家名称
    activity.cityCode = bdLocation.getCity();
    // An empty address sets state 2, which also blocks the state 1 auto click below.
    if (TextUtils.isEmpty(activity.locationCityName)) {
      activity.locationState = 2;
    }

    // State 1 auto-fires the location click; it is reset to 0 first so it fires once.
    if (activity.locationState == 1) {//自动触发点击事件
      activity.locationState = 0;
      activity.clickToLocationCity();
    }

    String cityCode = bdLocation.getCityCode();
    String countryCode = bdLocation.getCountryCode();
    //停止定位
    LocationHelper.stopLocation();
    AppLog.debug("countryLocation =" + activity.cityTag);
    AppLog.debug("addressStr =" + activity.locationCityName);
    AppLog.debug("cityCode =" + cityCode);
    AppLog.debug("cityFromLocation" + activity.cityCode);
    AppLog.debug("countryCode =" + countryCode);
  }
}
