/*
 * Generated ButterKnife binder for the hot-country header. bind finds the required container
 * layout inside the given view and casts it into hotCountryContainer, and unbind sets that field
 * back to null.
 */
package com.velvadex.velvadex.activity.citylist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATCountryNewActivity$HeaderViewGenerentor$$ViewBinder<T extends ATCountryNewActivity.HeaderViewGenerentor> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_hot_country_container, "field 'hotCountryContainer'");
    target.hotCountryContainer = finder.castView(view, R.id.ll_hot_country_container, "field 'hotCountryContainer'");
  }

  @Override
  public void unbind(T target) {
    target.hotCountryContainer = null;
  }
}
