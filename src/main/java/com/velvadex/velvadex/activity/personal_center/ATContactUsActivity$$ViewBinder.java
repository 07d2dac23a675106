/*
 * Wires the contact screen's phone-number view so that a click calls showPhoneDialog through a
 * debouncing listener. The view is found by resource id and must exist. unbind does nothing
 * because no field is bound.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATContactUsActivity$$ViewBinder<T extends ATContactUsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624377, "method 'showPhoneDialog'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.showPhoneDialog();
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
