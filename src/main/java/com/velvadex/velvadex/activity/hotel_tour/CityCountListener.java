/*
 * Stores the city list's letter-to-position map on ATTourOrHTCityListActivity once that map is
 * ready.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.city.IndexMapCallback;

import java.util.Map;

/**
 * Receives the index map of the city list.
 */
class CityCountListener implements IndexMapCallback {
  final ATTourOrHTCityListActivity activity;

  CityCountListener(ATTourOrHTCityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onIndexMapReady(Map<String, Integer> indexMap) {
    // The given reference replaces any earlier map outright; entries are not merged.
    activity.letterPositionMap = indexMap;
  }
}
