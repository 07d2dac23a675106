/*
 * Binds a mobile number in two steps. A send-code button asks the presenter to send a verification
 * code to the entered number, and a save button sends a bind request carrying the member id, the
 * number and the code. The presenter reports the send-code result through showResult and the bind
 * result through onResponse, which closes the screen on success. phoneNum is captured only on the
 * send-code click and is reused by the bind step.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATTitleActivity;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.ATVerificationCodeType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATBindPhoneRequest;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.presenter.member.BindPhonePresenter;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ToastUtil;
import com.velvadex.velvadex.view.ResultCallback;

/**
 * 绑定手机号界面
 */
public class ATBindPhoneActivity extends ATTitleActivity implements ResultCallback {
    /**
     * 填写手机号
     */
    @Bind(R.id.input_phone_num)
    EditText inputPhoneNum;
    /**
     * 验证码
     */
    @Bind(R.id.identfy_code)
    EditText identfyCode;

    /**
     * Set in sendIdentfyCode and read again by buildBindRequest.
     */
    private String phoneNum;
    private String verifyCode;
    private BindPhonePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_app_bindphone);
        ButterKnife.bind(this);
        presenter = new BindPhonePresenter();
        presenter.setView(this);
        // 标题名字绑定手机号
        setTitle(getString(R.string.bind_phone_number));

    }

    @Override
    public void initContent() {

    }

    @OnClick(R.id.send_identfy_code)
    void sendIdentfyCode(View view) {
        // 处理发送验证码信息
        phoneNum = inputPhoneNum.getText().toString().trim();
        // A blank number sends no request and shows no message.
        if (!StringUtils.isEmpty(phoneNum)) {
            requestVerificationCode();
        }
    }

    @OnClick(R.id.save_phone_num)
    void savePhoneNum(View view) {
        // Only the code is read here; the number is the one stored by the last send-code click.
        // Editing the number field afterwards without sending a code again changes nothing in the
        // request.
        verifyCode = identfyCode.getText().toString().trim();
        submitBind();
    }

    public void submitBind() {
        presenter.bindPhone2(buildBindRequest());
    }

    public void requestVerificationCode() {
        SecurityCodeRequestFactory requestFactory = new SecurityCodeRequestFactory(this);
        presenter.sendCode2(requestFactory.buildSecurityCodeRequest(phoneNum,
            ATVerificationCodeType.BIND_MOBILE.getValue()));
    }


    /**
     * 构建绑定请求
     */
    private ATAPIRequest buildBindRequest() {
        ATBindPhoneRequest bindRequest = new ATBindPhoneRequest();
        // The stored userInfo JSON is parsed back into a sign-in record; when that yields null,
        // the member id stays unset.
        ATSignIn signInRes = JSON.parseObject((String) AppPreferences.getInstance().getValue("userInfo", ""), ATSignIn.class);
        if (null != signInRes) {
            bindRequest.setMemberId(signInRes.getMemberID());
        }
        // The number and the code are set together or not at all; if either is blank, the request
        // goes out without them.
        if (!StringUtils.isEmpty(phoneNum) && !StringUtils.isEmpty(verifyCode)) {
            bindRequest.setMobile(phoneNum);
            bindRequest.setCode(verifyCode);
        }
        ATAPIRequest bindAPIRequest = new ATAPIRequest<ATBindPhoneRequest>();
        bindAPIRequest.setRequestObject(bindRequest);
        bindAPIRequest.setCode(ATAPICode.BIND_MOBILE.toString());
        bindAPIRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());
        return bindAPIRequest;
    }

    /**
     * destroy presenter
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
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
    public void onError(Throwable e) {

    }


    @Override
    public void onResponse(ATAPIResponse<Object> response) {
        // A successful bind shows a confirmation and closes the screen; a failure shows the
        // response message and leaves the screen open.
        if (response.isSuccess()) {
            ToastUtil.showShortMessage(this, getString(R.string.bind_successfully));
            finish();
        } else {
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }


    @Override
    public void showResult(ATAPIResponse<Object> response) {
        if (response.isSuccess()) {
            ToastUtil.showShortMessage(this, getString(R.string.code_send_successfully));
        } else {
            ToastUtil.showShortToast(this, response.getMessage());
        }
    }
}
