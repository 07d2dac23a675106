/*
 * Sign-in screen. Tapping the sign-in button validates the phone or email and password, wraps them
 * in an ATAPIRequest with the sign-in code, and passes it to SignInPresenter. The presenter
 * answers through the SignInCallback methods: onResponse saves the first returned ATSignIn to
 * AppPreferences, sets result 200 and finishes. The screen can also open the country picker and
 * sign-up screen for a result, where a result code of 200 updates the country label or closes this
 * screen.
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
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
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

import java.util.List;

public class ATSignInActivity extends ATTranslucentActivity implements SignInCallback {
    @Bind(R.id.im_phone)
    ImageView phoneImageView;
    @Bind(R.id.im_email)
    ImageView emailImageView;
    @Bind(R.id.et_phone)
    EditText phoneEditText;
    @Bind(R.id.et_email)
    EditText emailEditText;
    @Bind(R.id.tv_country)
    TextView countryTextView;
    @Bind(R.id.et_password)
    EditText passwordEditText;
    @Bind(R.id.tv_change_email)
    TextView changeEmailTextView;
    @Bind(R.id.tv_change_phone)
    TextView changePhoneTextView;
    @Bind(R.id.iv_line_view)
    ImageView iv_line_view;


    /**
     * Chooses which branch buildSignInRequest validates. It starts true, and nothing shown in this
     * class changes it.
     */
    boolean phoneSignIn = true;
    private SignInPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The listener bindings use views that ButterKnife.bind has just filled, so they must run
     * after it.
     */
    private void initView() {
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        presenter = new SignInPresenter();
        presenter.setView(this);
        bindChangeEmailListener();
        bindChangePhoneListener();
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Request code 1 is matched in onActivityResult to read the chosen country.
     */
    @OnClick(R.id.tv_country)
    void toCountryActivity(View v) {
        Intent intent = new Intent(this, ATCountryActivity.class);
        intent.putExtra("is_show_country_code", true);
        startActivityForResult(intent, 1);
    }

    /**
     * The change-phone and change-email handlers differ only in hiding or showing iv_line_view.
     * Both show the same long toast and leave phoneSignIn as it is.
     */
    private void bindChangePhoneListener() {
        changePhoneTextView.setOnClickListener(view -> {
            iv_line_view.setVisibility(View.GONE);
            ToastUtil.showLongMessage(this, "此功能暂未开放,敬请期待!");
        });
    }

    private void bindChangeEmailListener() {
        changeEmailTextView.setOnClickListener(view -> {
            iv_line_view.setVisibility(View.VISIBLE);
            ToastUtil.showLongMessage(this, "此功能暂未开放,敬请期待!");
        }
        );
    }

    @OnClick(R.id.tv_sign_up)
    void toSignUpActivity(View view) {
        startActivityForResult(new Intent(this, ATSignUpActivity.class), 200);
    }

    /**
     * Results are handled only when resultCode is 200; any other result code, for example a
     * cancelled screen, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            switch (requestCode) {
                case 1:
                    // Requires the result intent to carry extras holding an ATCountry under
                    // "phoneCode".
                    ATCountry country = (ATCountry) data.getExtras().getSerializable("phoneCode");
                    // An empty phone code shows the lbl_china label. Otherwise label_country and
                    // the code are joined, so a code "+44" gives that label followed by "+44".
                    countryTextView.setText(StringUtils.isEmpty(country.getPhoneCode()) ? getString(R.string.lbl_china) : StringUtils.concat(new String[]{getString(R.string.label_country), country.getPhoneCode()}));
                    break;
                // A successful sign-up passes result 200 back to this screen's caller and closes,
                // the same way a sign-in does.
                case 200:
                    setResult(200);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.id_btn_back)
    void finish(View view) {
        finish();
    }

    @OnClick(R.id.tv_modify_password)
    void toModifyPasswordActivity(View view) {
        startActivity(new Intent(this, ATRetrievePasswordActivity.class));
    }

    /**
     * buildSignInRequest toasts its own error, so null just stops here. The request is rebuilt
     * from the same fields for sending.
     */
    @OnClick(R.id.id_btn_sign_in)
    void signIn(View v) {
        if (buildSignInRequest() == null) {
            return;
        }

        //判断网络状态
        if (!NetworkUtils.checkNetworkWithToast(this)) {
            return;
        }
        presenter.signIn(buildSignInRequest());
    }

    /**
     * Saves the sign-in before setResult(200) and finish, so the caller sees the stored data when
     * it handles the result.
     */
    private void onSignInSuccess(ATSignIn signIn) {
        ToastUtil.showShortMessage(this, getString(R.string.error_sign_in_success));
        saveSignInInfo(signIn);
        setResult(200);
        finish();
    }

    /**
     * Writes the "isSignIn" flag and the ATSignIn object through the AppPreferences singleton.
     */
    private void saveSignInInfo(ATSignIn signIn) {
        AppPreferences.getInstance().putValue("isSignIn", true);
        AppPreferences.getInstance().saveSignIn(signIn);
    }

    @Override
    public void showSignInResult(ATAPIResponse<Object> signInInfo) {

    }

    /**
     * In either mode the identifier is checked before the password, and only the first empty field
     * is reported. The request type is ATSignUpRequest, filled with mobile or email plus password.
     */
    private ATAPIRequest buildSignInRequest() {
        ATSignUpRequest userRequest = new ATSignUpRequest();
        if (phoneSignIn) {
            if (StringUtils.isEmpty(phoneEditText.getText().toString())) {
                ToastUtil.showShortMessage(this, getString(R.string.error_phone_is_empty));
                return null;
            } else if (StringUtils.isEmpty(passwordEditText.getText().toString())) {
                ToastUtil.showShortMessage(this, getString(R.string.error_password_is_empty));
                return null;
            } else {
                userRequest.setMobile(phoneEditText.getText().toString());
                userRequest.setPassword(passwordEditText.getText().toString());
                return wrapSignInRequest(userRequest);
            }
        } else {
            if (StringUtils.isEmpty(emailEditText.getText().toString())) {
                ToastUtil.showShortMessage(this, getString(R.string.error_email_is_empty));
                return null;
            } else if (StringUtils.isEmpty(passwordEditText.getText().toString())) {
                ToastUtil.showShortMessage(this, getString(R.string.error_password_is_empty));
                return null;
            } else {
                userRequest.setEmail(emailEditText.getText().toString());
                userRequest.setPassword(passwordEditText.getText().toString());
                return wrapSignInRequest(userRequest);
            }
        }
    }

    /**
     * Sets the SIGN_IN_CODE api code and the Android front-end type on the wrapper.
     */
    private ATAPIRequest wrapSignInRequest(ATSignUpRequest userRequest) {
        ATAPIRequest<ATSignUpRequest> requestJSONAPI = new ATAPIRequest<>();
        requestJSONAPI.setRequestObject(userRequest);
        requestJSONAPI.setCode(ATAPICode.SIGN_IN_CODE.toString());
        requestJSONAPI.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        return requestJSONAPI;
    }


    /**
     * Detaching keeps the presenter from calling back into this activity after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        DialogUtils.showProgress(this, getString(R.string.sign_in_loading), getString(R.string.sign_in_loading_message));
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissProgress();
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtil.showShortMessage(this, this.getResources().getString(R.string.error_technical));
    }

    /**
     * A successful result must hold at least one ATSignIn, since get(0) is read unconditionally. A
     * failed result only shows its message.
     */
    @Override
    public void onResponse(ATAPIResponse<List<ATSignIn>> result) {
        if (result.isSuccess()) {
            onSignInSuccess(result.getData().get(0));
        } else {
            ToastUtil.showShortMessage(this, result.getMessage());
        }
    }
}
