/*
 * Receives the letter-to-position map once it is built and stores it on the activity, replacing
 * the map that index bar lookups read.
 */
package com.velvadex.velvadex.activity.hotel;

import com.velvadex.velvadex.city.IndexMapCallback;

import java.util.Map;

class HotelCityListIndexListener implements IndexMapCallback {
  final ATHotelCityListActivity activity;

  HotelCityListIndexListener(ATHotelCityListActivity activity) {
    this.activity = activity;
  }

  @Override public void onIndexMapReady(Map<String, Integer> indexMap) {
    activity.letterPositionMap = indexMap;
  }
}
