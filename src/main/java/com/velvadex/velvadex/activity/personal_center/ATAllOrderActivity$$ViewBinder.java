/*
 * Connects the order list screen's layout to its fields and its order-now button to a handler.
 * bind looks each view up by resource id in source and casts it into the matching field, and
 * ButterKnife fails the bind if a required view is absent. unbind clears only the three fields.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATAllOrderActivity$$ViewBinder<T extends ATAllOrderActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624122, "field 'orderList'");
    target.orderList = finder.castView(view, 2131624122, "field 'orderList'");
    view = finder.findRequiredView(source, 2131624123, "field 'requestEmptyFL'");
    target.requestEmptyFL = finder.castView(view, 2131624123, "field 'requestEmptyFL'");
    view = finder.findRequiredView(source, 2131624121, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, 2131624121, "field 'ptrLayout'");
    view = finder.findRequiredView(source, 2131624124, "method 'makeOrderNow'");
    // A debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.makeOrderNow(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.orderList = null;
    target.requestEmptyFL = null;
    target.ptrLayout = null;
  }
}
