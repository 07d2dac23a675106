/*
 * Handles a city pick on the hotel city list. When a matched city exists, the pick goes through;
 * otherwise the first result entry decides between an error toast and a new location request.
 */
package com.velvadex.velvadex.activity.hotel;

import android.text.TextUtils;
import android.widget.Toast;

import com.velvadex.velvadex.adapter.CityCallback;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.ToastUtil;

class HotelCityListSelectListener implements CityCallback {
  final ATHotelCityListActivity activity;

  HotelCityListSelectListener(ATHotelCityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onCitySelected(ATCity city) {
    // Only whether matchedCity is set is checked; its value is not compared with the picked city.
    if (activity.matchedCity != null) {
      activity.onCityPicked(city);
    } else {
      // Only the first entry of resultCities is examined, and get(0) throws if that list is empty.
      ATCity defaultCity = (ATCity) activity.resultCities.get(0);
      if (defaultCity != null) {
        String address = defaultCity.getCityChineseName();
        // A location request starts only when the first entry's Chinese name equals one particular
        // string resource; an empty name or any other name gets the short error toast.
        if (TextUtils.isEmpty(address) || !address.equals(
            ResourceHelper.getString2(2131166046))) {
          ToastUtil.showShortToast(activity, ResourceHelper.getString2(2131166049));
        } else {
          ToastUtil.showToast(activity, ResourceHelper.getString2(2131166047), Toast.LENGTH_SHORT);
          activity.requestLocation();
        }
      }
    }
  }
}
