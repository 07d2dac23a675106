/*
 * Screen for entering and submitting an email address. A save tap validates the text, stores it in
 * preferences, then asks MemberDataPresenter to update member details, and onResponse hands the
 * address back to the caller. onCreate must bind views and create the presenter before any tap,
 * because saveEmail and submitModify use both. The email field links the tap to the later
 * response, so the result intent carries the text that was sent.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATMemberdetails;
import com.velvadex.velvadex.model.person_center.ATPortraitModel;
import com.velvadex.velvadex.presenter.member.MemberDataPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.MemberListCallback;
import com.velvadex.velvadex.widget.ATClearEditText;

import java.util.List;

/**
 * 填写邮箱
 */
public class ATWriteEmailActivity extends ATTitleActivity implements MemberListCallback {

    private MemberDataPresenter presenter;

    private UpdateMemberDetailsRequestFactory request;

    /**
     * Set on every save tap, before validation, and read in onResponse to fill the result intent.
     */
    private String email;

    @Bind(R.id.edit)
    ATClearEditText emailEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968671);
        ButterKnife.bind(this);
        presenter = new MemberDataPresenter();
        presenter.setView(this);
        // Prefills the field from the caller's modifyEmail extra; the same key names the stored
        // preference and the result extra.
        String modifyEmail = getIntent().getStringExtra("modifyEmail");
        emailEditText.setText(modifyEmail);
        setTitle(getString(2131166070));
    }

    @OnClick(R.id.save)
    void saveEmail(View view) {
        // Not trimmed. The empty check runs first, so isEmail only ever sees non-empty text.
        email = emailEditText.getText().toString();
        if (StringUtils.isEmpty(email)) {
            ToastUtil.showShortMessage(this, getString(2131165820));
        } else if (!StringUtils.isEmail(email)) {
            ToastUtil.showShortMessage(this, getString(2131166356));
        } else {
            // The preference is written before the network check, so it holds the new address even
            // when nothing is sent or the server refuses it.
            AppPreferences.getInstance().putValue("modifyEmail", email);
            submitModify();
        }
    }

    @Override
    public void initContent() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void submitModify() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // A new request factory is built for each submit. When offline, no request is made and
            // only the toast is shown.
            request = new UpdateMemberDetailsRequestFactory(this);
            presenter.updateMemberData(request.buildUpdateMemberDetailsRequest());
        } else {
            ToastUtil.showShortMessage(this, getString(2131165725));
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showMembers(ATAPIResponse<List<ATMemberdetails>> response) {

    }

    @Override
    public void onResponse(ATAPIResponse<List<ATMemberdetails>> response) {
        // On success the caller gets result code 200 with the email under modifyEmail, and this
        // screen closes. On failure the server's message is toasted and the screen stays open for
        // another try.
        if (response.isSuccess()) {
            ToastUtil.showShortToast(this, getString(2131166288));
            Intent intent = new Intent();
            intent.putExtra("modifyEmail", email);
            setResult(200, intent);
            this.finish();
        } else {
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }

    @Override
    public void showPortraits(List<ATPortraitModel> portraitModels) {

    }
}
