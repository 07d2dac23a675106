/*
 * Opens the camera through the personal data activity, then dismisses the avatar popup, in that
 * order.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

class PersonalDataSaveListener
  implements View.OnClickListener
{
  final ATPersonnalDataActivity activity;

  PersonalDataSaveListener(ATPersonnalDataActivity paramATPersonnalDataActivity)
  {
    this.activity = paramATPersonnalDataActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.openCamera();
    this.activity.avatarPopup.dismissDialog();
  }
}
