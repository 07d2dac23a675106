/*
 * When clicked, closes the personal data activity's avatar popup and does nothing else.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

class PersonalDataDismissListener
  implements View.OnClickListener
{
  final ATPersonnalDataActivity activity;

  PersonalDataDismissListener(ATPersonnalDataActivity paramATPersonnalDataActivity)
  {
    this.activity = paramATPersonnalDataActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.avatarPopup.dismissDialog();
  }
}
