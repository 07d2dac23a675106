/*
 * Relays a debounced click to ATHotelTourOrderWriteActivity.imageContact with the clicked view;
 * ButterKnife's DebouncingOnClickListener base discards rapid repeat clicks, so doClick runs only
 * for accepted ones.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactImageClickListener extends DebouncingOnClickListener {
  final ATHotelTourOrderWriteActivity$$ViewBinder binder;
  final ATHotelTourOrderWriteActivity activity;

  ContactImageClickListener(ATHotelTourOrderWriteActivity$$ViewBinder binder,
      ATHotelTourOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.imageContact(view);
  }
}
