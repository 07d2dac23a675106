/*
 * Forwards a debounced click to the settings activity's messageOnclick method. Rapid repeat taps
 * that arrive before the base class re-enables clicks are dropped, so the handler runs once.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsMessageListener extends DebouncingOnClickListener {
  final ATSettingsActivity target;
  final ATSettingsActivity$$ViewBinder viewBinder;

  SettingsMessageListener(ATSettingsActivity$$ViewBinder paramATSettingsActivity$$ViewBinder, ATSettingsActivity paramATSettingsActivity) {
    this.viewBinder = paramATSettingsActivity$$ViewBinder;
    this.target = paramATSettingsActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.messageOnclick();
  }
}
