/*
 * Debounced click handler that passes the clicked view to the hotel list activity's
 * showSelectDialog. ButterKnife's base class drops rapid repeat taps.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectDialogClickListener extends DebouncingOnClickListener {
  final ATHotelListActivity$$ViewBinder binder;
  final com.velvadex.velvadex.activity.hotel.ATHotelListActivity activity;
  SelectDialogClickListener(ATHotelListActivity$$ViewBinder binder, ATHotelListActivity activity) {    this.binder = binder;
    this.activity = activity;

  }
  @Override public void doClick(View view) {

    activity.showSelectDialog(view);
  }
}
