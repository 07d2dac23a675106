/*
 * Binds the hot-country header holder: bind finds the single required container view in the header
 * layout and stores it in hotCountryContainer, and unbind sets it back to null.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATCountryActivity$HeaderViewGenerentor$$ViewBinder<T extends ATCountryActivity.HeaderViewGenerentor> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625237, "field 'hotCountryContainer'");
    target.hotCountryContainer = finder.castView(view, 2131625237, "field 'hotCountryContainer'");
  }

  @Override public void unbind(T target) {
    target.hotCountryContainer = null;
  }
}
