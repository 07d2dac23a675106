/*
 * ButterKnife view binder for ATRetrievePasswordActivity. bind looks up each required view in the
 * source, casts it into the activity's field and attaches click listeners that call back into the
 * activity. unbind clears those fields again.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATRetrievePasswordActivity$$ViewBinder<T extends ATRetrievePasswordActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the view is absent, and the description string is
    // what appears in that error. castView then casts to the field's declared type.
    view = finder.findRequiredView(source, 2131624710, "field 'getCodeTextView' and method 'getSecurityCode'");
    target.getCodeTextView = finder.castView(view, 2131624710, "field 'getCodeTextView'");
    view.setOnClickListener(new RetrievePasswordSecurityCodeListener(this, target));
    view = finder.findRequiredView(source, 2131624083, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, 2131624083, "field 'phoneEditText'");
    view = finder.findRequiredView(source, 2131624711, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, 2131624711, "field 'codeEditText'");
    view = finder.findRequiredView(source, 2131624712, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, 2131624712, "field 'passwordEditText'");
    // This view gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131624384, "method 'completeModifyPassword'");
    view.setOnClickListener(new CompleteModifyPasswordListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the four field references are nulled here; the click listeners attached in bind stay on
    // their views.
    target.getCodeTextView = null;
    target.phoneEditText = null;
    target.codeEditText = null;
    target.passwordEditText = null;
  }
}
