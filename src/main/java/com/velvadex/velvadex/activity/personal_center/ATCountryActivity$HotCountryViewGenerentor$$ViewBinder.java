/*
 * Binds one hot-country row holder to its inflated item view. bind stores the required name and
 * code text views, cast to their field types, and the divider view; unbind nulls all three.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATCountryActivity$HotCountryViewGenerentor$$ViewBinder<T extends ATCountryActivity.HotCountryViewGenerentor> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625241, "field 'countryName'");
    target.countryName = finder.castView(view, 2131625241, "field 'countryName'");
    view = finder.findRequiredView(source, 2131625242, "field 'countryCode'");
    target.countryCode = finder.castView(view, 2131625242, "field 'countryCode'");
    // countryHotLine is a plain View field, so it is stored without a cast.
    view = finder.findRequiredView(source, 2131625070, "field 'countryHotLine'");
    target.countryHotLine = view;
  }

  @Override public void unbind(T target) {
    target.countryName = null;
    target.countryCode = null;
    target.countryHotLine = null;
  }
}
