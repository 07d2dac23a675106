/*
 * ButterKnife view binder for ATSignInActivity. It binds nine view fields, and for the country
 * text and four other views it attaches click listeners that route taps into the activity's
 * navigation and sign-in methods. unbind clears the fields.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATSignInActivity$$ViewBinder<T extends ATSignInActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Views bound as fields only, with no listener. The change-email and change-phone views get
    // their click listeners in the activity's initView instead of here.
    view = finder.findRequiredView(source, 2131624378, "field 'phoneImageView'");
    target.phoneImageView = finder.castView(view, 2131624378, "field 'phoneImageView'");
    view = finder.findRequiredView(source, 2131624071, "field 'countryTextView' and method 'toCountryActivity'");
    target.countryTextView = finder.castView(view, 2131624071, "field 'countryTextView'");
    view.setOnClickListener(new SignInCountryListener(this, target));
    view = finder.findRequiredView(source, 2131624083, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, 2131624083, "field 'phoneEditText'");
    view = finder.findRequiredView(source, 2131624718, "field 'changeEmailTextView'");
    target.changeEmailTextView = finder.castView(view, 2131624718, "field 'changeEmailTextView'");
    view = finder.findRequiredView(source, 2131624712, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, 2131624712, "field 'passwordEditText'");
    view = finder.findRequiredView(source, 2131624376, "field 'emailImageView'");
    target.emailImageView = finder.castView(view, 2131624376, "field 'emailImageView'");
    view = finder.findRequiredView(source, 2131624085, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, 2131624085, "field 'emailEditText'");
    view = finder.findRequiredView(source, 2131624719, "field 'changePhoneTextView'");
    target.changePhoneTextView = finder.castView(view, 2131624719, "field 'changePhoneTextView'");
    view = finder.findRequiredView(source, 2131624715, "field 'iv_line_view'");
    target.iv_line_view = finder.castView(view, 2131624715, "field 'iv_line_view'");
    // These four views are located only to attach listeners for sign-up, back, modify password and
    // sign-in. None of them is kept in a field.
    view = finder.findRequiredView(source, 2131624714, "method 'toSignUpActivity'");
    view.setOnClickListener(new SignUpNavigationListener(this, target));
    view = finder.findRequiredView(source, 2131624713, "method 'finish'");
    view.setOnClickListener(new SignInFinishListener(this, target));
    view = finder.findRequiredView(source, 2131624717, "method 'toModifyPasswordActivity'");
    view.setOnClickListener(new SignInModifyPasswordListener(this, target));
    view = finder.findRequiredView(source, 2131624720, "method 'signIn'");
    view.setOnClickListener(new SignInButtonListener(this, target));
  }

  /**
   * Nulls all nine fields that bind assigned; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.phoneImageView = null;
    target.countryTextView = null;
    target.phoneEditText = null;
    target.changeEmailTextView = null;
    target.passwordEditText = null;
    target.emailImageView = null;
    target.emailEditText = null;
    target.changePhoneTextView = null;
    target.iv_line_view = null;
  }
}
