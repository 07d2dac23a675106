/*
 * Lets a user request a password-recovery email. onCreate sets the layout, binds views, creates
 * the presenter and styles the email field. complete builds a request from the typed address and
 * hands it to the presenter with result index 3; an empty or malformed address shows a toast
 * instead. showIndexedResult receives the indexed reply, and the presenter is detached in
 * onDestroy.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATRetrievePasswordRequest;
import com.velvadex.velvadex.presenter.member.RetrievePasswordPresenter;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.IndexedResultCallback;
import com.velvadex.velvadex.widget.ATClearEditText;

public class ATEmailBackActivity extends ATTitleActivity implements IndexedResultCallback {

    @Bind(R.id.email_edit_text)
    ATClearEditText emailEditText;
    private RetrievePasswordPresenter passwordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_at_email_back);
        ButterKnife.bind(this);
        passwordPresenter = new RetrievePasswordPresenter();
        passwordPresenter.setView(this);
        setTitle(R.string.huoquedenglumima);
        setSubtitleResId(R.string.send);
        setupEmailField();
    }


    /**
     * Replaces this screen with ATRetrievePasswordActivity; calling finish keeps the back stack
     * from returning here.
     */
    @Override
    public void initContent() {
        startActivity(new Intent(this, ATRetrievePasswordActivity.class));
        finish();
    }

    private void setupEmailField() {
        styleEmailField(emailEditText);
    }

    @OnClick(R.id.submit_button)
    void complete(View v) {
        // The null check doubles as validation: when buildRetrieveRequest returns null it has
        // already shown the matching toast, so nothing is sent.
        if (buildRetrieveRequest() != null) {
            passwordPresenter.retrievePassword(buildRetrieveRequest(), 3);
        }
    }

    /**
     * Empty input and a failed StringUtils.isEmail check each show a different toast and return
     * null. Only a valid address yields a request carrying the email,
     * UN_SIGN_IN_BACK_PASSWORD_CODE and the Android front-end type.
     */
    private ATAPIRequest buildRetrieveRequest() {
        ATRetrievePasswordRequest retrievePasswordRequest = new ATRetrievePasswordRequest();
        String email = emailEditText.getText().toString();
        if (StringUtils.isEmpty(email)) {
            ToastUtil.showShortMessage(this, getString(R.string.email_address_is_empty));
        } else if (StringUtils.isEmail(email)) {
            retrievePasswordRequest.setEmail(email);

            ATAPIRequest<ATRetrievePasswordRequest> request = new ATAPIRequest<>();
            request.setRequestObject(retrievePasswordRequest);
            request.setCode(ATAPICode.UN_SIGN_IN_BACK_PASSWORD_CODE.toString());
            request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
            return request;
        } else {
            ToastUtil.showShortMessage(this, getString(R.string.please_check_the_format_of_your_email_address));
        }
        return null;
    }


    private void styleEmailField(ATClearEditText emailEditText) {
        // Colors come from string resources parsed by Color.parseColor, which throws
        // IllegalArgumentException on an invalid color string. Horizontal padding is 10 dp on each
        // side, converted to pixels.
        emailEditText.setHintTextColor(Color.parseColor(getString(R.string.email_hint_color)));
        emailEditText.setTextColor(Color.parseColor(getString(R.string.email_text_color)));
        emailEditText.setPadding(ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // passwordPresenter is always created in initViews during onCreate, so it is non-null
        // here.
        passwordPresenter.detachView();
    }

    @Override
    public void showIndexedResult(ATAPIResponse<Object> atapiResponse, int resultIndex) {
        // On success the confirmation toast is shown and the screen closes; otherwise the server's
        // message is shown and the user can retry.
        if (atapiResponse.isSuccess()) {
            ToastUtil.showShortMessage(this, getString(R.string.email_has_been_successfully_sent));
            finish();
        } else {
            ToastUtil.showShortMessage(this, atapiResponse.getMessage());
        }
    }

    @Override
    public void onResponse(ATAPIResponse<Object> responses) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
