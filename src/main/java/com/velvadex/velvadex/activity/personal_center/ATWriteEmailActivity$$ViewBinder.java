/*
 * Binds ATWriteEmailActivity's views for ButterKnife: bind looks up the edit field and the save
 * button in source and attaches a WriteEmailSaveClickListener to the button, and unbind clears the
 * field reference.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class ATWriteEmailActivity$$ViewBinder<T extends ATWriteEmailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no such view, so a renamed id
    // shows up as soon as the screen binds.
    view = finder.findRequiredView(source, R.id.edit, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.edit, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.save, "method 'saveEmail'");
    ((View) view).setOnClickListener(new WriteEmailSaveClickListener(this, target));
  }

  /**
   * Only the field is nulled here; the save button's listener stays on that view.
   */
  @Override public void unbind(T target) {
    target.emailEditText = null;
  }
}
