/*
 * Debounced click handler for the location button; it forwards to moveLocalPosition, which either
 * moves the map to the known fix or starts a location request.
 */
package com.velvadex.velvadex.activity.maps;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalPositionClickListener extends DebouncingOnClickListener {
  private final ATMapsWebViewActivity$$ViewBinder binder;
  private final ATMapsWebViewActivity activity;

  LocalPositionClickListener(ATMapsWebViewActivity$$ViewBinder binder, ATMapsWebViewActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.moveLocalPosition(view);
  }
}
