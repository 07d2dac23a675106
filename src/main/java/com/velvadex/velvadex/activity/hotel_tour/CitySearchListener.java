/*
 * Chooses whether the city list activity binds its lists from cached JSON or loads cities through
 * its presenter.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.dialog.cache.LoadCallback;

/**
 * Takes the cached city data, or requests the city list when none is cached.
 */
class CitySearchListener implements LoadCallback {
  final ATTourOrHTCityListActivity activity;

  CitySearchListener(ATTourOrHTCityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result) {
    // The result is stored before the check, so an empty result also replaces any earlier cached
    // value.
    activity.cachedHotCityJson = result;
    if (StringUtils.isEmpty(activity.cachedHotCityJson)) {
      activity.loadingDialog.show();
      activity.presenter.loadTourCities(activity.isTourCity);
    } else {
      activity.bindLists();
    }
  }

  @Override
  public void onError(String s) {
    // Only the first error acts; hasSearched is set either way, so later errors are ignored.
    if (!activity.hasSearched) {
      if (StringUtils.isEmpty(activity.cachedHotCityJson)) {
        activity.loadingDialog.show();
        activity.presenter.loadTourCities(activity.isTourCity);
      }
      activity.hasSearched = true;
    }
  }
}
