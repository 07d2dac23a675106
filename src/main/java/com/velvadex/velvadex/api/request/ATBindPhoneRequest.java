/*
 * A plain bean of three text fields, each null until its setter is called.
 */
package com.velvadex.velvadex.api.request;

/**
 * Binds the mobile number to the member, with the verification code sent to it.
 */
public class ATBindPhoneRequest {
    private String memberId;
    private String mobile;
    /**
     * This is the verification code sent to the mobile, not the API code carried by ATAPIRequest.
     */
    private String code;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
