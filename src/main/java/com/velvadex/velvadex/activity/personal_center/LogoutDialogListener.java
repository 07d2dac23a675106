/*
 * Handles the two buttons of a confirmation dialog for the personal data activity. The first
 * button only dismisses the dialog. The second clears the stored sign-in, dismisses the dialog,
 * shows a short toast, sets the activity result to 200 and finishes the activity.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.DialogInterface;

import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogButtonCallback;
import com.velvadex.velvadex.util.ToastUtil;

class LogoutDialogListener
  implements DialogButtonCallback
{
  final ATPersonnalDataActivity activity;

  LogoutDialogListener(ATPersonnalDataActivity paramATPersonnalDataActivity)
  {
    this.activity = paramATPersonnalDataActivity;
  }

  @Override
  public void onFirstButtonClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }

  @Override
  public void onSecondButtonClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The sign-in is cleared before the activity finishes, so whatever reads AppPreferences after
    // this screen closes finds no stored sign-in.
    AppPreferences.getInstance().clearSignIn();
    paramDialogInterface.dismiss();
    // The toast text is a string resource looked up through the activity.
    ToastUtil.showShortToast((Context) this.activity, (CharSequence) this.activity.getString(2131166053));
    this.activity.setResult(200);
    this.activity.finish();
  }
}
