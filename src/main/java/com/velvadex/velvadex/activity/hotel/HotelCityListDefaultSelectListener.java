/*
 * Forwards the chosen city unchanged to onCityPicked on the hotel city list activity, with no
 * checks of its own.
 */
package com.velvadex.velvadex.activity.hotel;

import com.velvadex.velvadex.adapter.CityCallback;
import com.velvadex.velvadex.model.ATCity;

class HotelCityListDefaultSelectListener implements CityCallback {
  final ATHotelCityListActivity activity;

  HotelCityListDefaultSelectListener(ATHotelCityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onCitySelected(ATCity city) {
    activity.onCityPicked(city);
  }
}
