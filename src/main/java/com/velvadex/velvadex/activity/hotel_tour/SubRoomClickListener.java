/*
 * Debounced click listener that ButterKnife's binder for ATHotelAttractionDataInputActivity
 * attaches to a view; each accepted tap calls subRoomNum with the clicked view.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubRoomClickListener extends DebouncingOnClickListener {
  final ATHotelAttractionDataInputActivity$$ViewBinder binder;
  final ATHotelAttractionDataInputActivity activity;

  SubRoomClickListener(ATHotelAttractionDataInputActivity$$ViewBinder binder, ATHotelAttractionDataInputActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.subRoomNum(view);
  }
}
