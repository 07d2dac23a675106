/*
 * Takes the date chosen in a date picker and shows it, formatted by DateUtils, in the activity's
 * birthday field. It stores the same string under the birthday preference key and then asks the
 * activity to send an update.
 */
package com.velvadex.velvadex.activity.personal_center;

import java.util.Date;

import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DateCallback;
import com.velvadex.velvadex.util.DateUtils;

class BirthdayPickerListener
  implements DateCallback
{
  final ATPersonnalDataActivity activity;

  BirthdayPickerListener(ATPersonnalDataActivity paramATPersonnalDataActivity)
  {
    this.activity = paramATPersonnalDataActivity;
  }

  @Override
  public void onDateSelected(Date paramDate)
  {
    // A null date leaves the field, the stored value and the pending update untouched.
    if (paramDate != null)
    {
      String str = DateUtils.format((Object) paramDate);
      this.activity.birthday.setText(str);
      // UpdateMemberDetailsRequestFactory reads this birthday key, so the value is written here
      // before requestUpdate runs.
      AppPreferences.getInstance().putValue("birthday", str);
      this.activity.requestUpdate();
    }
  }
}
