/*
 * Opens the detail for a tapped hotel tour row by passing its position to
 * ATHotelTourListActivity.accessOpenDetail.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.AdapterView;

class HotelTourListItemClickListener implements AdapterView.OnItemClickListener {
  final ATHotelTourListActivity activity;

  HotelTourListItemClickListener(ATHotelTourListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The view and id arguments are ignored; only position is used.
    ATHotelTourListActivity.accessOpenDetail(activity, position);
  }
}
