/*
 * Runs one sign-up screen holding two forms, phone and email, that share a layout and are swapped
 * by toggling view visibility. The isPhoneSignUp flag records which form is showing, and
 * buildSignUpRequest reads it to validate and read only that form. Asking for a verification code
 * sends a request through SignInPresenter and starts a 120-second countdown on the get-code view.
 * Sign-up wraps the checked fields in an ATAPIRequest for the presenter, which reports back
 * through the SignInCallback methods. A successful sign-up stores the first returned sign-in and
 * closes the screen with result 200.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTranslucentActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATVerificationCodeType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATSecurityCodeRequest;
import com.velvadex.velvadex.api.request.ATSignUpRequest;
import com.velvadex.velvadex.model.ATCountry;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.presenter.member.SignInPresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.NetworkUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.SignInCallback;
import com.velvadex.velvadex.widget.CountDownTextTimer;

import java.util.List;

/**
 * Implements SignInCallback so SignInPresenter can report loading state, errors and responses back
 * to this screen.
 */
public class ATSignUpActivity extends ATTranslucentActivity implements SignInCallback {

    @Bind(R.id.sign_in_et_mobile)
    EditText phoneEditText;

    @Bind(R.id.sign_up_et_code)
    EditText codeEditText;

    @Bind(R.id.sign_up_et_password)
    EditText passwordEditText;

    @Bind(R.id.sign_up_iv_mobile)
    ImageView phoneImageView;

    @Bind(R.id.sign_up_tv_country)
    TextView countryTextView;

    @Bind(R.id.sign_up_tv_2line)
    TextView lineCodeTextView;

    @Bind(R.id.sign_in_top_line_img)
    ImageView lineView;

    @Bind(R.id.sign_up_tv_security)
    TextView getCodeTextView;

    @Bind(R.id.sign_in_tv_email)
    TextView emailSignUpTextView;

    @Bind(R.id.sign_in_et_email)
    EditText emailEditText;

    @Bind(R.id.sign_in_et_password_tow)
    EditText emailPasswordEditText;

    @Bind(R.id.sign_in_et_confirm_pwd)
    EditText confirmPasswordEditText;

    @Bind(R.id.sign_in_iv_sec)
    ImageView emailImageView;

    @Bind(R.id.sign_in_tv_mobile)
    TextView phoneSignUpTextView;

    // true while the phone sign-up form is shown, false for the email form
    private boolean isPhoneSignUp = true;

    /**
     * Created in initViews with this activity set as its view, so all later callbacks arrive here.
     */
    private SignInPresenter presenter;

    /**
     * Replaced on each code request and cancelled in onDestroy; it stays null until the first
     * request.
     */
    private CountDownTextTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding looks views up in the
     * inflated layout; the listener and masking calls below need those bound fields.
     */
    private void initViews() {
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        presenter = new SignInPresenter();
        presenter.setView(this);

        //set click listeners
        setEmailSignUpListener();
        setPhoneSignUpListener();
        setPasswordsMasked();
    }

    /**
     * All three password inputs are masked, including the email form's two fields, so whichever
     * form is showing hides typed text.
     */
    private void setPasswordsMasked() {
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        emailPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Request code 100 is what onActivityResult checks for when the country picker returns.
     */
    @OnClick(R.id.sign_up_tv_country)
    void toCountryActivity(View view) {
        Intent intent = new Intent(this, ATCountryActivity.class);
        intent.putExtra("is_show_country_code", true);

        this.startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 on request 100 is handled; any other result, such as leaving the
        // picker without choosing, leaves the country text unchanged.
        if (requestCode == 100 && resultCode == 200) {
            ATCountry country = (ATCountry) data.getExtras().getSerializable("phoneCode");
            // A non-empty phone code, for example "86", becomes the sign_up_tv_acl text followed
            // by "86"; an empty code falls back to the plain sign_in_tv_country text.
            String phoneCode = StringUtils.isEmpty(country.getPhoneCode()) ? getString(R.string.sign_in_tv_country)
                    : StringUtils.concat(new String[]{getString(R.string.sign_up_tv_acl), country.getPhoneCode()});
            countryTextView.setText(phoneCode);
        }
    }

    private void setPhoneSignUpListener() {
        // phoneSignUpTextView is visible only in email mode, so its listener is the way back to
        // the phone form.
        phoneSignUpTextView.setOnClickListener(new SignUpActionClickListener(this));
    }

    /**
     * Package-private so other classes in this package can switch modes. It clears the email
     * inputs so a later switch back starts them empty, and it sets the flag that
     * buildSignUpRequest reads.
     */
    final void showPhoneSignUpMode() {
        emailSignUpTextView.setVisibility(View.VISIBLE);
        phoneImageView.setVisibility(View.VISIBLE);
        phoneEditText.setVisibility(View.VISIBLE);
        codeEditText.setVisibility(View.VISIBLE);
        lineCodeTextView.setVisibility(View.VISIBLE);
        getCodeTextView.setVisibility(View.VISIBLE);
        passwordEditText.setVisibility(View.VISIBLE);
        countryTextView.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        phoneSignUpTextView.setVisibility(View.INVISIBLE);
        emailImageView.setVisibility(View.INVISIBLE);
        emailEditText.setVisibility(View.INVISIBLE);
        emailPasswordEditText.setVisibility(View.INVISIBLE);
        confirmPasswordEditText.setVisibility(View.INVISIBLE);
        emailEditText.setText("");
        emailPasswordEditText.setText("");
        confirmPasswordEditText.setText("");
        isPhoneSignUp = true;
    }

    private void setEmailSignUpListener() {
        emailSignUpTextView.setOnClickListener(new SignUpSecondActionClickListener(this));
    }

    /**
     * Phone views are made INVISIBLE and keep their layout space, but lineView becomes GONE and
     * takes none; showPhoneSignUpMode makes it VISIBLE again.
     */
    final void showEmailSignUpMode() {
        emailSignUpTextView.setVisibility(View.INVISIBLE);
        phoneImageView.setVisibility(View.INVISIBLE);
        phoneEditText.setVisibility(View.INVISIBLE);
        codeEditText.setVisibility(View.INVISIBLE);
        lineCodeTextView.setVisibility(View.INVISIBLE);
        getCodeTextView.setVisibility(View.INVISIBLE);
        passwordEditText.setVisibility(View.INVISIBLE);
        countryTextView.setVisibility(View.INVISIBLE);
        phoneEditText.setText("");
        codeEditText.setText("");
        passwordEditText.setText("");
        lineView.setVisibility(View.GONE);
        phoneSignUpTextView.setVisibility(View.VISIBLE);
        emailImageView.setVisibility(View.VISIBLE);
        emailEditText.setVisibility(View.VISIBLE);
        emailPasswordEditText.setVisibility(View.VISIBLE);
        confirmPasswordEditText.setVisibility(View.VISIBLE);
        isPhoneSignUp = false;
    }

    @OnClick(R.id.sign_up_tv_security)
    void getSecurityCode(View view) {
        // Only emptiness is checked here; the phone number's format is checked later, in
        // buildPhoneSignUpRequest.
        if (!StringUtils.isEmpty(phoneEditText.getText().toString())) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                String finishText = getResources().getString(R.string.get_security_code);
                String tickText = getResources().getString(R.string.seconds_get_security_code);
                // 120 second countdown, ticking every second
                countDownTimer = new CountDownTextTimer(120000L, 1000L, getCodeTextView, finishText, tickText);
                // The code request is dispatched first and the countdown starts right after,
                // whatever the response turns out to be.
                presenter.fetchSignInData(buildSecurityCodeRequest(phoneEditText.getText().toString()));
                countDownTimer.start();
            } else {
                ToastUtil.showShortMessage(this, getString(R.string.network_warning));
            }
        } else {
            ToastUtil.showShortMessage(this, getString(R.string.input_phone_number));
        }
    }

    /**
     * This overload for the click binding hands over to Activity.finish().
     */
    @OnClick(R.id.iv_finish)
    void finish(View view) {
        finish();
    }

    @OnClick(R.id.sign_up_bt_signup)
    void SignUpUser(View view) {
        // The first build call only tests validity and shows any validation toast; the network
        // check runs only when that passes, and then a fresh request is built for the presenter.
        if (buildSignUpRequest() != null && NetworkUtils.checkNetworkWithToast(this)) {
            presenter.signIn(buildSignUpRequest());
        }
    }

    /**
     * Result 200 tells the calling activity that sign-up succeeded; the sign-in is saved before
     * finish so it is stored when the caller resumes.
     */
    private void saveSignInAndFinish(ATSignIn signIn) {
        AppPreferences.getInstance().saveSignIn(signIn);
        setResult(200);
        ToastUtil.showShortMessage(this, getString(R.string.tips_sign_up_successfully));
        finish();
    }

    /**
     * A new ATSignUpRequest is made on every call, and null is returned whenever the active form
     * fails validation.
     */
    private ATAPIRequest buildSignUpRequest() {
        ATSignUpRequest request = new ATSignUpRequest();
        return isPhoneSignUp ? buildPhoneSignUpRequest(request) : buildEmailSignUpRequest(request);
    }

    /**
     * Checks run in order and only the first failure shows a toast. Passwords must be 6 to 18
     * characters inclusive: "abc12" (5) is rejected, 18 characters pass and 19 fail.
     */
    private ATAPIRequest buildEmailSignUpRequest(ATSignUpRequest request) {
        String email = emailEditText.getText().toString();
        String password = emailPasswordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();
        if (StringUtils.isEmpty(email)) {
            ToastUtil.showShortMessage(this, getString(R.string.sign_in_email));
        } else if (!StringUtils.isValidEmail(email)) {
            ToastUtil.showShortMessage(this, getString(R.string.email_is_not_in_good_format));
        } else if (StringUtils.isEmpty(password)) {
            ToastUtil.showShortMessage(this, getString(R.string.input_password));
        } else if (password.length() < 6 || password.length() > 18) {
            ToastUtil.showShortMessage(this, getString(R.string.password_warning));
        } else if (StringUtils.isEmpty(confirmPassword)) {
            ToastUtil.showShortMessage(this, getString(R.string.confirm_password_warning));
        } else if (password.equals(confirmPassword)) {
            request.setEmail(emailEditText.getText().toString());
            request.setPassword(emailPasswordEditText.getText().toString());
            return wrapSignUpRequest(request);
        } else {
            ToastUtil.showShortMessage(this, getString(R.string.password_not_same));
        }
        return null;
    }

    /**
     * The verification code is only checked for being non-empty; the phone number must pass
     * isValidPhoneNumber.
     */
    private ATAPIRequest buildPhoneSignUpRequest(ATSignUpRequest request) {
        String phone = phoneEditText.getText().toString();
        String code = codeEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showShortMessage(this, getString(R.string.input_phone_number));
        } else if (!StringUtils.isValidPhoneNumber(phone)) {
            ToastUtil.showShortMessage(this, getString(R.string.phone_number_is_not_in_good_format));
        } else if (StringUtils.isEmpty(code)) {
            ToastUtil.showShortMessage(this, getString(R.string.input_code));
        } else if (StringUtils.isEmpty(password)) {
            ToastUtil.showShortMessage(this, getString(R.string.input_password));
        } else if (password.length() < 6 || password.length() > 18) {
            ToastUtil.showShortMessage(this, getString(R.string.password_warning));
        } else {
            request.setMobile(phoneEditText.getText().toString());
            request.setCode(codeEditText.getText().toString());
            request.setPassword(passwordEditText.getText().toString());
            return wrapSignUpRequest(request);
        }
        return null;
    }

    /**
     * Both forms share the SIGN_UP_CODE API code; the inner request carries either email and
     * password or mobile, code and password.
     */
    private ATAPIRequest wrapSignUpRequest(ATSignUpRequest request) {
        ATAPIRequest apiRequest = new ATAPIRequest();
        apiRequest.setRequestObject(request);
        apiRequest.setCode(ATAPICode.SIGN_UP_CODE.toString());
        return apiRequest;
    }

    /**
     * Tags the code request with the SIGN_UP verification type and the REQUEST_SECURITY_CODE API
     * code, and takes the mobile number as typed.
     */
    private ATAPIRequest buildSecurityCodeRequest(String mobile) {
        ATSecurityCodeRequest request = new ATSecurityCodeRequest();
        request.setMobile(mobile);
        request.setVerificationCodeType(ATVerificationCodeType.SIGN_UP.getValue());
        ATAPIRequest apiRequest = new ATAPIRequest();
        apiRequest.setRequestObject(request);
        apiRequest.setCode(ATAPICode.REQUEST_SECURITY_CODE.toString());
        return apiRequest;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        DialogUtils.showProgress(this, getString(R.string.loading), getString(R.string.loading_message));
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissProgress();
    }

    /**
     * Every failure shows the same response_is_empty toast, whatever the throwable is.
     */
    @Override
    public void onError(Throwable throwable) {
        ToastUtil.showShortMessage(this, getResources().getString(R.string.response_is_empty));
    }

    @Override
    public void onResponse(ATAPIResponse<List<ATSignIn>> response) {
        // Only the first element of the returned list is kept; a success response is taken to
        // carry at least one sign-in.
        if (response.isSuccess()) {
            saveSignInAndFinish(response.getData().get(0));
        } else {
            // On failure the server's message is shown as it is.
            ToastUtil.showShortMessage(this, response.getMessage());
        }
    }

    @Override
    public void showSignInResult(ATAPIResponse<Object> response) {
        if (response.isSuccess()) {
            // A success here shows the ATReceivedVerificationCodeStr toast and does not close the
            // screen.
            ToastUtil.showShortMessage(this, getString(R.string.ATReceivedVerificationCodeStr));
        } else {
            ToastUtil.showShortMessage(this, response.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating getCodeTextView after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
