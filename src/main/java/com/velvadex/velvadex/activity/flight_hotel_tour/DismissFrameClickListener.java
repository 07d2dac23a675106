/*
 * Sends a click on the bound view to ATFHTDetailActivity.dismissFrameLayout with that view;
 * ButterKnife's DebouncingOnClickListener handles onClick and calls doClick.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DismissFrameClickListener extends DebouncingOnClickListener {
  final ATFHTDetailActivity$$ViewBinder binder;
  final ATFHTDetailActivity activity;

  DismissFrameClickListener(ATFHTDetailActivity$$ViewBinder binder, ATFHTDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.dismissFrameLayout(view);
  }
}
