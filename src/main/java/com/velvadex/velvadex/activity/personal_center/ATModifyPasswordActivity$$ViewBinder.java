/*
 * Binds the five password-screen views into the activity's fields and hooks one click listener to
 * the completion button. That button is the same view stored as buttonComplete. Unbind releases
 * all five fields.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATModifyPasswordActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.personal_center.ATModifyPasswordActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624705, "field 'currentPassword'");
    target.currentPassword = finder.castView(view, 2131624705, "field 'currentPassword'");
    view = finder.findRequiredView(source, 2131624706, "field 'newPassword'");
    target.newPassword = finder.castView(view, 2131624706, "field 'newPassword'");
    view = finder.findRequiredView(source, 2131624707, "field 'certainPassword'");
    target.certainPassword = finder.castView(view, 2131624707, "field 'certainPassword'");
    view = finder.findRequiredView(source, 2131624708, "field 'imgShowPassword'");
    target.imgShowPassword = finder.castView(view, 2131624708, "field 'imgShowPassword'");
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the view is missing.
    view = finder.findRequiredView(source, 2131624709, "field 'buttonComplete' and method 'buttonComleteClick'");
    target.buttonComplete = finder.castView(view, 2131624709, "field 'buttonComplete'");
    view.setOnClickListener(
      new ModifyPasswordCompleteListener( this, target));
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled, but the click listener set on the completion view is left
    // in place.
    target.currentPassword = null;
    target.newPassword = null;
    target.certainPassword = null;
    target.imgShowPassword = null;
    target.buttonComplete = null;
  }
}
