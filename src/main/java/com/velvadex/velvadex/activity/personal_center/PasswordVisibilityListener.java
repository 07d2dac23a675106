/*
 * Toggles whether the modify-password activity's current, new and confirm password fields show
 * their text. It keeps the activity's passwordVisible flag and the selected state of the eye icon
 * in step with the input type. Each click flips the state.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

class PasswordVisibilityListener
  implements View.OnClickListener
{
  final ATModifyPasswordActivity activity;

  PasswordVisibilityListener(ATModifyPasswordActivity paramATModifyPasswordActivity)
  {
    this.activity = paramATModifyPasswordActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // 144: visible password text, 129: hidden password text
    if (!this.activity.passwordVisible)
    {
      // The return at the end of this branch keeps the hide branch below from immediately undoing
      // the show.
      this.activity.imgShowPassword.setSelected(true);
      this.activity.passwordVisible = true;
      this.activity.currentPassword.setInputType(144);
      this.activity.newPassword.setInputType(144);
      this.activity.certainPassword.setInputType(144);
      return;
    }
    // All three fields get the same input type, so they never disagree about whether text is
    // shown.
    this.activity.passwordVisible = false;
    this.activity.imgShowPassword.setSelected(false);
    this.activity.currentPassword.setInputType(129);
    this.activity.newPassword.setInputType(129);
    this.activity.certainPassword.setInputType(129);
  }
}
