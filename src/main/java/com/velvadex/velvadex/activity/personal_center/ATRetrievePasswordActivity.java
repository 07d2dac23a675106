/*
 * Password recovery screen, where a mobile number, an SMS security code and a new password are
 * entered. Both buttons validate the fields into an ATAPIRequest and pass it to
 * RetrievePasswordPresenter with an index: 1 asks for the code, 2 submits the new password.
 * showIndexedResult receives each reply and routes it by that index. A countdown timer on the
 * get-code view is created per code request, and onDestroy cancels it.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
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
import com.velvadex.velvadex.api.ATVerificationCodeType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATRetrievePasswordRequest;
import com.velvadex.velvadex.api.request.ATSecurityCodeRequest;
import com.velvadex.velvadex.presenter.member.RetrievePasswordPresenter;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.IndexedResultCallback;
import com.velvadex.velvadex.widget.ATClearEditText;
import com.velvadex.velvadex.widget.CountDownTextTimer;

public class ATRetrievePasswordActivity extends ATTitleActivity implements IndexedResultCallback {

    @Bind(R.id.tv_get_code)
    TextView getCodeTextView;
    @Bind(R.id.et_phone)
    ATClearEditText phoneEditText;
    @Bind(R.id.et_code)
    ATClearEditText codeEditText;
    @Bind(R.id.et_password)
    ATClearEditText passwordEditText;
    /**
     * Created in initView and told about this activity through setView. onDestroy detaches it, so
     * replies stop reaching a destroyed screen.
     */
    private RetrievePasswordPresenter presenter;
    /**
     * Null until the first code request; each later request replaces it with a new timer.
     */
    private CountDownTextTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        presenter = new RetrievePasswordPresenter();
        presenter.setView(this);
        setTitle(R.string.sign_in_modify_password);
        setSubtitleResId(R.string.sign_in_modify_password_get_email_back_password);
        setupInputs();
    }

    /**
     * Callback override that opens ATEmailBackActivity and finishes this screen, replacing it in
     * the back stack.
     */
    @Override
    public void initContent() {
        startActivity(new Intent(this, ATEmailBackActivity.class));
        finish();
    }

    /**
     * The password field gets a password transformation so its characters are masked. The other
     * two fields only receive the shared styling.
     */
    private void setupInputs() {
        styleEditText(phoneEditText);
        styleEditText(codeEditText);
        styleEditText(passwordEditText);
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick(R.id.tv_get_code)
    void getSecurityCode(View v) {
        requestSecurityCode();
    }

    /**
     * buildSecurityCodeRequest shows its own toast when input is invalid, so a null result just
     * stops here. The request is built a second time below for sending.
     */
    private void requestSecurityCode() {
        if (buildSecurityCodeRequest() == null) {
            return;
        }
        //判断网络状态
        if (!NetworkUtils.checkNetworkWithToast(this)) {
            return;
        }
        String light = getResources().getString(R.string.localize_in_minute);
        String formatText = getResources().getString(R.string.lbl_resend);
        // Index 1 tells showIndexedResult that this reply belongs to the code request.
        presenter.retrievePassword(buildSecurityCodeRequest(), 1);
        // 60 * 2 * 1000 = 120000 ms with a 1000 ms tick gives 120 ticks over two minutes. The
        // timer drives getCodeTextView with the two strings above, and it starts as soon as the
        // request is handed off, whatever the reply turns out to be.
        countDownTimer = new CountDownTextTimer(60 * 2 * 1000, 1000, getCodeTextView, light, formatText);
        countDownTimer.start();
    }

    /**
     * Validation order is empty first, then format, and only the first failure is toasted. For
     * example, an empty field reports only "phone is empty" and never reaches isMobile.
     */
    private ATAPIRequest buildSecurityCodeRequest() {
        ATSecurityCodeRequest securityCodeRequest = new ATSecurityCodeRequest();
        String mobile = phoneEditText.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showShortMessage(this, getString(R.string.error_phone_is_empty));
            return null;
        }
        if (!StringUtils.isMobile(mobile)) {
            ToastUtil.showShortMessage(this, getString(R.string.error_format_mobile));
            return null;
        }
        securityCodeRequest.setMobile(mobile);
        securityCodeRequest.setVerificationCodeType(ATVerificationCodeType.MODIFY_PASSWORD.getValue());
        ATAPIRequest<ATSecurityCodeRequest> requestJSONAPI = new ATAPIRequest<>();
        requestJSONAPI.setRequestObject(securityCodeRequest);
        requestJSONAPI.setCode(ATAPICode.REQUEST_SECURITY_CODE.toString());
        requestJSONAPI.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        return requestJSONAPI;
    }

    /**
     * Same flow as requestSecurityCode, but it uses the reset-password request and index 2.
     */
    @OnClick(R.id.id_btn_commit)
    void completeModifyPassword(View v) {
        if (buildResetPasswordRequest() == null) {
            return;
        }
        //判断网络状态
        if (!NetworkUtils.checkNetworkWithToast(this)) {
            return;
        }
        presenter.retrievePassword(buildResetPasswordRequest(), 2);
    }

    /**
     * Checks run in order: mobile empty, mobile format, code empty, password empty, password
     * length. Each failure shows its own toast and returns null.
     */
    private ATAPIRequest buildResetPasswordRequest() {
        ATRetrievePasswordRequest retrievePasswordRequest = new ATRetrievePasswordRequest();
        String mobile = phoneEditText.getText().toString();
        String code = codeEditText.getText().toString();
        String newPassword = passwordEditText.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showShortMessage(this, getString(R.string.error_phone_is_empty));
            return null;
        }
        if (!StringUtils.isMobile(mobile)) {
            ToastUtil.showShortMessage(this, getString(R.string.error_format_mobile));
            return null;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtil.showShortMessage(this, getString(R.string.error_code_is_empty));
            return null;
        }
        if (StringUtils.isEmpty(newPassword)) {
            ToastUtil.showShortMessage(this, getString(R.string.error_password_is_empty));
            return null;
        }
        // Bounds are inclusive: a 6-character or 18-character password passes, while 5 or 19
        // characters fail.
        if (newPassword.length() < 6 || newPassword.length() > 18) {
            ToastUtil.showShortMessage(this, getString(R.string.error_password_is_limit_numbers));
            return null;
        }
        retrievePasswordRequest.setCode(code);
        retrievePasswordRequest.setMobile(mobile);
        retrievePasswordRequest.setNewPassword(passwordEditText.getText().toString());
        ATAPIRequest<ATRetrievePasswordRequest> requestJSONAPI = new ATAPIRequest<>();
        requestJSONAPI.setRequestObject(retrievePasswordRequest);
        requestJSONAPI.setCode(ATAPICode.UN_SIGN_IN_BACK_PASSWORD_CODE.toString());
        requestJSONAPI.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        return requestJSONAPI;
    }

    /**
     * Color.parseColor throws IllegalArgumentException if these string resources are not valid
     * color strings. Padding is 0 dp on the left and 15 dp on the right.
     */
    private void styleEditText(ATClearEditText editText) {
        editText.setHintTextColor(Color.parseColor(getString(R.string.color_edit_hint)));
        editText.setTextColor(Color.parseColor(getString(R.string.color_edit_format)));
        editText.setPadding(ScreenUtils.dpToPx(0.0F), 0, ScreenUtils.dpToPx(15.0F), 0);
    }

    /**
     * Cancelling the timer stops further ticks from writing to getCodeTextView after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Dispatches on the index given to presenter.retrievePassword. For index 2, success shows a
     * toast and closes the screen, while failure shows the server message. For index 1, success
     * confirms the code was sent. Any other index is ignored.
     */
    @Override
    public void showIndexedResult(ATAPIResponse<Object> result, int code) {
        switch (code) {
            case 2:
                if (result.isSuccess()) {
                    ToastUtil.showShortMessage(this, getString(R.string.label_complete_modify_password));
                    finish();
                } else {
                    ToastUtil.showShortMessage(this, result.getMessage());
                }
                break;
            case 1:
                if (result.isSuccess()) {
                    ToastUtil.showShortMessage(this, getString(R.string.error_send_success));
                } else {
                    ToastUtil.showShortMessage(this, result.getMessage());
                }
                break;
            default:
                break;
        }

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

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onResponse(ATAPIResponse<Object> result) {

    }
}
