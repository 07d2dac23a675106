/*
 * Forwards a click on a bound view to ATHotelAttractionDataInputActivity.addRoomNum with the
 * clicked view unchanged; the ButterKnife DebouncingOnClickListener base filters rapid repeat
 * clicks before doClick runs.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddRoomClickListener extends DebouncingOnClickListener {
  final ATHotelAttractionDataInputActivity$$ViewBinder binder;
  final ATHotelAttractionDataInputActivity activity;

  AddRoomClickListener(ATHotelAttractionDataInputActivity$$ViewBinder binder,
      ATHotelAttractionDataInputActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.addRoomNum(view);
  }
}
