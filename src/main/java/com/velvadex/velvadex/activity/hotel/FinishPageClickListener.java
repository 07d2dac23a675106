/*
 * Debounced click handler that passes the clicked view to the base city activity's finishThisPage.
 * ButterKnife's base class drops rapid repeat clicks before doClick runs.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishPageClickListener extends DebouncingOnClickListener {
  final ATBaseCityActivity$$ViewBinder binder;
  final com.velvadex.velvadex.activity.hotel.ATBaseCityActivity activity;
  FinishPageClickListener(ATBaseCityActivity$$ViewBinder binder, ATBaseCityActivity activity) {    this.binder = binder;
    this.activity = activity;

  }
  @Override public void doClick(View view) {
    activity.finishThisPage(view);
  }
}
