/*
 * Debounced click handler for the back button; it forwards to mapBackIcon, which steps back
 * through web history before finishing the screen.
 */
package com.velvadex.velvadex.activity.maps;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MapBackClickListener extends DebouncingOnClickListener {
  private final ATMapsWebViewActivity$$ViewBinder binder;
  private final ATMapsWebViewActivity activity;

  MapBackClickListener(ATMapsWebViewActivity$$ViewBinder binder, ATMapsWebViewActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.mapBackIcon(view);
  }
}
