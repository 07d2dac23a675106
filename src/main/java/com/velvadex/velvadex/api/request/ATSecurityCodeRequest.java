/*
 * Carries a mobile number and a code type; fastjson's JSONField names map them to the JSON keys
 * Mobile and VerificationCodeType.
 */
package com.velvadex.velvadex.api.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 发送验证码请求
 */

public class ATSecurityCodeRequest {

    @JSONField(name = "Mobile")
    private String mobile;

    /**
     * An int, so if never set it holds 0 and is written to JSON as 0.
     */
    @JSONField(name = "VerificationCodeType")
    private int verificationCodeType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getVerificationCodeType() {
        return verificationCodeType;
    }

    public void setVerificationCodeType(int verificationCodeType) {
        this.verificationCodeType = verificationCodeType;
    }
}
