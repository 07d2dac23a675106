/*
 * Turns a click on a city list row into a city index by subtracting the list's header count, and
 * ignores clicks on header rows.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.AdapterView;

class CityListItemClickListener implements AdapterView.OnItemClickListener {
  final ATBaseCityActivity activity;

  CityListItemClickListener(ATBaseCityActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    int offset = activity.cityListView.getHeaderViewsCount();
    // The test is the same as i >= offset: with 2 headers, row 2 becomes city 0, while rows 0 and
    // 1 do nothing.
    if (i > offset || i == offset) {
      activity.onCityItemSelected(i - offset);
    }
  }
}
