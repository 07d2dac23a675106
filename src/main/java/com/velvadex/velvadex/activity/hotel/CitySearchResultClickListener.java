/*
 * Forwards a tap on a search result row to selectCity with the raw row index; no header count is
 * subtracted, so the index fits only a list without headers.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.AdapterView;

class CitySearchResultClickListener implements AdapterView.OnItemClickListener {
  final ATCitySearchActivity activity;

  CitySearchResultClickListener(ATCitySearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    activity.selectCity(i);
  }
}
