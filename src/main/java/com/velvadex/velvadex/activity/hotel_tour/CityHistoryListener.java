/*
 * After a save succeeds, reloads the city list from the file and history key that match the
 * activity's isTourCity flag.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.dialog.cache.SaveCallback;

class CityHistoryListener implements SaveCallback {
  final ATTourOrHTCityListActivity activity;

  CityHistoryListener(ATTourOrHTCityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    // true reads tour_city.txt with tourHistoryCity; false reads hotel_tour_city.txt with
    // hotelTourHistoryCity.
    if (activity.isTourCity) {
      activity.loadCityData("tour_city.txt", "tourHistoryCity");
    } else {
      activity.loadCityData("hotel_tour_city.txt", "hotelTourHistoryCity");
    }
  }

  @Override
  public void onFailure(String s) {

  }
}
