/*
 * Debounced click handler for the route button; it forwards to navigation, which opens a map app
 * at the hotel coordinates or shows a dialog.
 */
package com.velvadex.velvadex.activity.maps;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavigationClickListener extends DebouncingOnClickListener {
  private final ATMapsWebViewActivity$$ViewBinder binder;
  private final ATMapsWebViewActivity activity;

  NavigationClickListener(ATMapsWebViewActivity$$ViewBinder binder, ATMapsWebViewActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.navigation(view);
  }
}
