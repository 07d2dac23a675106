/*
 * Returns the tapped history entry; the row index is used directly as an index into historyCities,
 * so the rows must follow that list's order.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;
import android.widget.AdapterView;

class CitySearchItemClickListener implements AdapterView.OnItemClickListener {
  final ATCitySearchActivity activity;

  CitySearchItemClickListener(ATCitySearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    activity.returnCity(activity.historyCities, i);
  }
}
