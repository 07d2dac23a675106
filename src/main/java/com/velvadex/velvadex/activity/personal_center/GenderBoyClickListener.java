/*
 * Selects the male gender button and deselects the female one, then stores the male gender value
 * in preferences and asks the activity to send an update. It may swap in a default avatar, and it
 * sets the activity result to 200 on every click.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import com.velvadex.velvadex.api.ATGenderType;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.StringUtils;

class GenderBoyClickListener
  implements View.OnClickListener
{
  final ATPersonnalDataActivity activity;

  GenderBoyClickListener(ATPersonnalDataActivity paramATPersonnalDataActivity)
  {
    this.activity = paramATPersonnalDataActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.genderBoy.setSelected(true);
    this.activity.genderGirl.setSelected(false);
    // Stored as the decimal string of the enum value. UpdateMemberDetailsRequestFactory reads this
    // gender key back and sends it as the salutation.
    AppPreferences.getInstance().putValue("gender", String.valueOf(ATGenderType.MALE.getValue()));
    this.activity.requestUpdate();
    // without an uploaded or cropped avatar, show the default one
    if ((this.activity.memberDetails != null) && (StringUtils.isEmpty(this.activity.memberDetails.getSmallHeadImageUrl())) && (!this.activity.cropPortraitFile.exists()))
      this.activity.imageUserAvatar.setImageResource(2130837612);
    // Set even when the same gender was already selected, so any click marks the result as 200.
    this.activity.setResult(200);
  }
}
