/*
 * Generated ButterKnife binder for one hot-country row. bind finds the name and phone-code text
 * views and the divider view inside the row, and unbind nulls all three fields. Every lookup is
 * required, so a row layout lacking any of the three ids fails at bind time.
 */
package com.velvadex.velvadex.activity.citylist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATCountryNewActivity$HotCountryViewGenerentor$$ViewBinder<T extends ATCountryNewActivity.HotCountryViewGenerentor> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_country_name_textView, "field 'countryName'");
    target.countryName = finder.castView(view, R.id.hot_country_name_textView, "field 'countryName'");
    view = finder.findRequiredView(source, R.id.hot_phone_code_textView, "field 'countryCode'");
    target.countryCode = finder.castView(view, R.id.hot_phone_code_textView, "field 'countryCode'");
    view = finder.findRequiredView(source, R.id.view_hot_country_line, "field 'countryHotLine'");
    // The divider is kept as a plain View, so no cast is needed.
    target.countryHotLine = view;
  }

  @Override
  public void unbind(T target) {
    target.countryName = null;
    target.countryCode = null;
    target.countryHotLine = null;
  }
}
