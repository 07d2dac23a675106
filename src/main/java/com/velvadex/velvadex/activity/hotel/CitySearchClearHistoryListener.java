/*
 * Clears the city search history in stored preferences and in memory, then switches the screen to
 * its empty-history state.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import com.velvadex.velvadex.util.AppPreferences;

class CitySearchClearHistoryListener implements View.OnClickListener {
  final ATCitySearchActivity activity;

  CitySearchClearHistoryListener(ATCitySearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    AppPreferences.getInstance().putValue("citySearchHistory", "");
    // The in-memory list is cleared as well, so what is shown matches the emptied preference
    // without a reload.
    activity.historyCities.clear();
    activity.showNoHistory();
  }
}
