/*
 * ButterKnife view binder for ATSettingsActivity. It binds the message and sale switch images and
 * the cache text into the activity, and gives each a click listener that calls the matching
 * activity method.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATSettingsActivity$$ViewBinder<T extends ATSettingsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every view here is both stored in a field and given a click listener, so each lookup also
    // serves the listener line after it.
    view = finder.findRequiredView(source, 2131624831, "field 'messageView' and method 'messageOnclick'");
    target.messageView = finder.castView(view, 2131624831, "field 'messageView'");
    view.setOnClickListener(new SettingsMessageListener(this, target));
    view = finder.findRequiredView(source, 2131624832, "field 'saleView' and method 'saleOnclick'");
    target.saleView = finder.castView(view, 2131624832, "field 'saleView'");
    view.setOnClickListener(new SettingsSaleListener(this, target));
    view = finder.findRequiredView(source, 2131624833, "field 'cacheTv' and method 'ClearCache'");
    target.cacheTv = finder.castView(view, 2131624833, "field 'cacheTv'");
    view.setOnClickListener(new ClearCacheListener(this, target));
  }

  /**
   * Clears the three view fields; the listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.messageView = null;
    target.saleView = null;
    target.cacheTv = null;
  }
}
