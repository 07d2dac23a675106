/*
 * Wires ATSignUpActivity's views and click handlers through Butter Knife's Finder. bind looks up
 * each required view in source, casts it into the matching field of target, and attaches click
 * listeners to four views, two of which are never stored in a field. The local view is reused for
 * every lookup, so each listener is set right after its own lookup. unbind only sets the fourteen
 * view fields back to null; it does not remove the listeners set on the views.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Parameterized on the activity type, so the same binder also serves subclasses of
 * ATSignUpActivity.
 */
public class ATSignUpActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.personal_center.ATSignUpActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when source has no view with that id; the
    // quoted text only names the binding in that failure.
    view = finder.findRequiredView(source, 2131624083, "field 'phoneEditText'");
    // castView turns the found View into the field's declared type, using the same id and label
    // for its failure message.
    target.phoneEditText = finder.castView(view, 2131624083, "field 'phoneEditText'");
    view = finder.findRequiredView(source, 2131624711, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, 2131624711, "field 'codeEditText'");
    view = finder.findRequiredView(source, 2131624712, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, 2131624712, "field 'passwordEditText'");
    view = finder.findRequiredView(source, 2131624378, "field 'phoneImageView'");
    target.phoneImageView = finder.castView(view, 2131624378, "field 'phoneImageView'");
    // This view gets both a field and a listener, so its label names the field and the method
    // together.
    view = finder.findRequiredView(source, 2131624071, "field 'countryTextView' and method 'toCountryActivity'");
    target.countryTextView = finder.castView(view, 2131624071, "field 'countryTextView'");
    // The listener receives this binder and the target, and it must be attached now, before view
    // is reassigned by the next lookup.
    view.setOnClickListener(new SignUpCountryListener(this, target));
    view = finder.findRequiredView(source, 2131624724, "field 'lineCodeTextView'");
    target.lineCodeTextView = finder.castView(view, 2131624724, "field 'lineCodeTextView'");
    view = finder.findRequiredView(source, 2131624715, "field 'lineView'");
    target.lineView = finder.castView(view, 2131624715, "field 'lineView'");
    view = finder.findRequiredView(source, 2131624710, "field 'getCodeTextView' and method 'getSecurityCode'");
    target.getCodeTextView = finder.castView(view, 2131624710, "field 'getCodeTextView'");
    view.setOnClickListener(new SignUpSecurityCodeListener(this, target));
    view = finder.findRequiredView(source, 2131624721, "field 'emailSignUpTextView'");
    target.emailSignUpTextView = finder.castView(view, 2131624721, "field 'emailSignUpTextView'");
    view = finder.findRequiredView(source, 2131624085, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, 2131624085, "field 'emailEditText'");
    view = finder.findRequiredView(source, 2131624725, "field 'emailPasswordEditText'");
    target.emailPasswordEditText = finder.castView(view, 2131624725, "field 'emailPasswordEditText'");
    view = finder.findRequiredView(source, 2131624726, "field 'confirmPasswordEditText'");
    target.confirmPasswordEditText = finder.castView(view, 2131624726, "field 'confirmPasswordEditText'");
    view = finder.findRequiredView(source, 2131624376, "field 'emailImageView'");
    target.emailImageView = finder.castView(view, 2131624376, "field 'emailImageView'");
    view = finder.findRequiredView(source, 2131624722, "field 'phoneSignUpTextView'");
    target.phoneSignUpTextView = finder.castView(view, 2131624722, "field 'phoneSignUpTextView'");
    // This view and the next are never stored in a field, only given click listeners, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, 2131624364, "method 'finish'");
    view.setOnClickListener(new SignUpFinishClickListener(this, target));
    view = finder.findRequiredView(source, 2131624727, "method 'SignUpUser'");
    view.setOnClickListener(new SignUpUserClickListener(this, target));
  }

  /**
   * Clears exactly the fields assigned in bind; the listeners stay on the views and keep their
   * reference to the target.
   */
  @Override
  public void unbind(T target) {
    target.phoneEditText = null;
    target.codeEditText = null;
    target.passwordEditText = null;
    target.phoneImageView = null;
    target.countryTextView = null;
    target.lineCodeTextView = null;
    target.lineView = null;
    target.getCodeTextView = null;
    target.emailSignUpTextView = null;
    target.emailEditText = null;
    target.emailPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.emailImageView = null;
    target.phoneSignUpTextView = null;
  }
}
