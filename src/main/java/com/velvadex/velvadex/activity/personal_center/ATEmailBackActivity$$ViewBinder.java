/*
 * Binds ATEmailBackActivity: the email field is found by id and cast into emailEditText, and the
 * submit view gets an EmailBackCompleteListener for complete. unbind clears only the field.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATEmailBackActivity$$ViewBinder<T extends ATEmailBackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624085, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, 2131624085, "field 'emailEditText'");
    view = finder.findRequiredView(source, 2131624384, "method 'complete'");
    view.setOnClickListener(new EmailBackCompleteListener(this, target));
  }

  @Override public void unbind(T target) {
    target.emailEditText = null;
  }
}
