/*
 * Lets a member change their password. On a completion click it checks connectivity, reads and
 * validates the three password fields, and passes the built request to ModifyPasswordPresenter.
 * buildRequest enforces the length bounds on the current and new passwords and requires the
 * confirmation to match. On the first failed check it shows a toast and returns null. The
 * presenter reports back through onResponse, which toasts and closes the screen on success.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATModifyPasswordRequest;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.presenter.member.ModifyPasswordPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.MemberDeleteCallback;

/**
 * 会员>>修改密码。
 */
public class ATModifyPasswordActivity extends ATTitleActivity implements MemberDeleteCallback {

  /**
   * Both bounds are inclusive: lengths 6 through 20 pass, so "abc12" (5 characters) and any
   * 21-character entry are rejected.
   */
  private final int minPasswordLength = 6;
  private final int maxPasswordLength = 20;

  @Bind(R.id.current_password)
  EditText currentPassword;
  @Bind(R.id.new_password)
  EditText newPassword;
  @Bind(R.id.certain_password)
  EditText certainPassword;
  @Bind(R.id.img_show_password)
  ImageView imgShowPassword;
  @Bind(R.id.button_complete)
  Button buttonComplete;

  /**
   * These are refreshed from the edit texts on every buildRequest call.
   */
  private String currentPasswordText;
  private String newPasswordText;
  private String certainPasswordText;
  boolean passwordVisible;

  private ModifyPasswordPresenter presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modify_password);
    ButterKnife.bind(this);
    presenter = new ModifyPasswordPresenter();
    presenter.setView(this);
    initViews();
  }

  @Override public void initContent() {

  }

  @OnClick(R.id.button_complete)
  void buttonComleteClick(View view) {
    submit();
  }

  public void submit() {
    // The network check runs before validation, so with no connection the wifi error shows even
    // for invalid input.
    if(NetworkUtils.isNetworkAvailable(ATModifyPasswordActivity.this)) {
      presenter.modifyPassword2(buildRequest());
    } else {
      showWifiError();
    }
  }

  private void initViews() {
    setTitle(getString(R.string.modify_title));
    imgShowPassword.setOnClickListener(new PasswordVisibilityListener(this));
  }

  private ATAPIRequest buildRequest() {
    ATModifyPasswordRequest request = new ATModifyPasswordRequest();
    // Values are trimmed before checking, so "  abc123  " becomes "abc123" and passes with 6
    // characters.
    currentPasswordText = currentPassword.getText().toString().trim();
    newPasswordText = newPassword.getText().toString().trim();
    certainPasswordText = certainPassword.getText().toString().trim();

    if(currentPasswordText.length() < minPasswordLength || currentPasswordText.length() > maxPasswordLength) {
      ToastUtil.showShortToast(this, getString(R.string.password_length_invalid));
      return null;
    }
    if(newPasswordText.length() < minPasswordLength || newPasswordText.length() > maxPasswordLength) {
      ToastUtil.showShortToast(this, getString(R.string.password_length_invalid));
      return null;
    }
    // Only the new password and its confirmation are compared; the current password is checked for
    // length alone.
    if(!newPasswordText.equals(certainPasswordText)) {
      ToastUtil.showShortToast(this, getString(R.string.certain_password_not_same));
      return null;
    }

    // The member id comes from the stored sign-in; if none is stored, the request is built without
    // one.
    ATSignIn bean = AppPreferences.getInstance().getSignIn();
    if(bean != null) {
      request.setMemberID(bean.getMemberID());
    }
    request.setCultureName("");
    request.setNewPassword(newPasswordText);
    request.setPassword(currentPasswordText);
    // The password DTO is wrapped in a generic request tagged with the change-password code and
    // the Android front-end type.
    ATAPIRequest<ATModifyPasswordRequest> request1 = new ATAPIRequest<ATModifyPasswordRequest>();
    request1.setRequestObject(request);
    request1.setCode(ATAPICode.CHANGE_PASSWORD_CODE.toString());
    request1.setFrontEndType(ATFrontEndType.ANDROID.getValue());
    return request1;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(presenter != null) {
      presenter.detachView();
    }
  }

  @Override public Context getContext() {
    return this;
  }

  /**
   * Both loading callbacks are empty, so this screen shows no progress indicator of its own while
   * the request runs.
   */
  @Override public void showLoading() {
  }

  @Override public void hideLoading() {
  }


  @Override public void onError(Throwable error) {
  }

  /**
   * On success the screen finishes without setting a result, so the caller receives no data back.
   */
  @Override public void onResponse(ATAPIResponse<Object> response) {
    if(response.isSuccess()) {
      ToastUtil.showShortMessage(this, getString(R.string.password_have_updated));
      finish();
    } else {
      ToastUtil.showShortMessage(this, response.getMessage());
    }
  }
}
