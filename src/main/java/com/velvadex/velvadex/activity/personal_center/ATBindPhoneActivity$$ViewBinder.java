/*
 * Connects the phone-binding screen. The two input fields are looked up by resource id and cast
 * into the activity, and two buttons are wired to the send-code and save handlers. A missing
 * required view makes ButterKnife fail during bind.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATBindPhoneActivity$$ViewBinder<T extends ATBindPhoneActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624657, "field 'inputPhoneNum'");
    target.inputPhoneNum = finder.castView(view, 2131624657, "field 'inputPhoneNum'");
    view = finder.findRequiredView(source, 2131624658, "field 'identfyCode'");
    target.identfyCode = finder.castView(view, 2131624658, "field 'identfyCode'");
    view = finder.findRequiredView(source, 2131624659, "method 'sendIdentfyCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.sendIdentfyCode(v);
        }
      });
    // The view variable is reassigned here, so each button keeps its own debouncing listener.
    view = finder.findRequiredView(source, 2131624660, "method 'savePhoneNum'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.savePhoneNum(v);
        }
      });
  }

  /**
   * Only the fields are cleared; the two click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.inputPhoneNum = null;
    target.identfyCode = null;
  }
}
