/*
 * Hands a selected city to the hotel city list activity's onCityPicked exactly as received,
 * without filtering or changing it.
 */
package com.velvadex.velvadex.activity.hotel;

import com.velvadex.velvadex.adapter.CityCallback;
import com.velvadex.velvadex.model.ATCity;

class HotelCityListForwardListener implements CityCallback {
  final ATHotelCityListActivity activity;

  HotelCityListForwardListener(ATHotelCityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onCitySelected(ATCity city) {
    activity.onCityPicked(city);
  }
}
