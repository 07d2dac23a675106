/*
 * Closes the city search screen through finish(View) on a tap; ButterKnife's
 * DebouncingOnClickListener drops further taps until the current one has been handled.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CitySearchFinishClickListener extends DebouncingOnClickListener {
  final ATCitySearchActivity$$ViewBinder binder;
  final ATCitySearchActivity activity;

  CitySearchFinishClickListener(ATCitySearchActivity$$ViewBinder binder, ATCitySearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.finish(view);
  }
}
