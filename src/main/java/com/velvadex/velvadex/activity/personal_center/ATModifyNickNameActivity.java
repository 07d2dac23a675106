/*
 * Lets a signed-in member change their nickname. The screen prefills the current name from the
 * launching intent and validates the trimmed input on save. It then checks connectivity and hands
 * a built request to ModifyNickNamePresenter, which reports back through showLoading, hideLoading
 * and onResponse. A successful response returns the new name to the caller and closes the screen.
 * The presenter is attached in onCreate and detached in onDestroy.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATUpdateNickNameRequest;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.presenter.member.ModifyNickNamePresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.MemberUpdateCallback;
import com.velvadex.velvadex.widget.ATClearEditText;

/**
 * 会员>>修改昵称
 */
public class ATModifyNickNameActivity extends ATTitleActivity implements MemberUpdateCallback {

  @Bind(R.id.nick_name)
  ATClearEditText nickName;
  @Bind(R.id.tv_tip)
  TextView textViewTip;

  /**
   * Holds the trimmed text from the last save click; buildUpdateRequest and onResponse both read
   * it, so it has to be set before submitNickName runs.
   */
  private String nickNameText;
  private ModifyNickNamePresenter presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_modify_nick_name);
    // Binding has to follow setContentView and precede initViews, which touches the bound views.
    ButterKnife.bind(this);
    presenter = new ModifyNickNamePresenter();
    presenter.setView(this);
    initViews();
  }

  @Override public void initContent() {

  }

  private void initViews() {
    setTitle(getString(R.string.nick_name_title));
    textViewTip.setVisibility(View.VISIBLE);
    textViewTip.setText(getString(R.string.modify_nick_name_hint));

    // This local shadows the field, so prefilling leaves nickNameText unset until the first save
    // click.
    String nickNameText = getIntent().getStringExtra("nickName");
    if(!StringUtils.isEmpty(nickNameText)) {
      nickName.setText(nickNameText);
    }
  }

  @OnClick(R.id.button_save)
  void buttonSave(View v) {
    // Trimming makes whitespace-only input such as "   " count as empty, so it shows the
    // empty-name toast and sends nothing.
    nickNameText = nickName.getText().toString().trim();
    if(StringUtils.isNotEmpty(nickNameText)) {
      submitNickName();
    } else {
      ToastUtil.showShortToast(this, getString(R.string.modify_nick_name_empty));
    }
  }

  private void submitNickName() {
    if(NetworkUtils.isNetworkAvailable(ATModifyNickNameActivity.this)) {
      presenter.modifyNickName2(buildUpdateRequest());
    } else {
      showWifiError();
    }
  }

  private ATAPIRequest buildUpdateRequest() {
    ATSignIn bean = AppPreferences.getInstance().getSignIn();
    ATUpdateNickNameRequest resqDto = new ATUpdateNickNameRequest();
    // Without a stored sign-in, the request goes out with no member id set.
    if(bean != null) {
      resqDto.setMemberId(bean.getMemberID());
    }
    if(!StringUtils.isEmpty(nickNameText)) {
      resqDto.setNickName(nickNameText);
      // The name is written to preferences while the request is built, before any server response
      // arrives.
      AppPreferences.getInstance().putValue("nickName", nickNameText);
    }
    ATAPIRequest request = new ATAPIRequest<ATUpdateNickNameRequest>();
    request.setRequestObject(resqDto);
    // The DTO is wrapped in a generic request tagged with the update-nickname code and the Android
    // front-end type.
    request.setCode(ATAPICode.UPDATE_NICKNAME.toString());
    request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
    return request;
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

  @Override public void showLoading() {
    DialogUtils.showProgress(this, getString(R.string.waiting_tips), getString(R.string.update_loading_tip));
  }

  @Override public void hideLoading() {
    DialogUtils.dismissProgress();
  }

  @Override public void onError(Throwable error) {
  }

  @Override public void onResponse(ATAPIResponse<Object> response) {
    // The progress dialog is dismissed here as well as in hideLoading, so the dialog closes on
    // either path.
    DialogUtils.dismissProgress();
    if(response.isSuccess()) {
      ToastUtil.showShortToast(this, getString(R.string.modify_success));
      //返回修改后的昵称
      Intent intent = new Intent();
      intent.putExtra("nickName", nickNameText);
      // The caller gets result code 200 with the new name under "nickName", the same extra key
      // this screen reads when prefilling.
      this.setResult(200, intent);
      this.finish();
    } else {
      ToastUtil.showShortToast(this, response.getMessage());
    }
  }
}
