/*
 * A bean of four text fields that stay null until set, so the route not taken is sent as nulls.
 */
package com.velvadex.velvadex.api.request;

/**
 * Resets a forgotten password: by mobile with its security code and the new password, or by email.
 */
public class ATRetrievePasswordRequest {
    private String mobile;
    private String email;
    /**
     * code is the security code sent to the mobile, not the API code of ATAPIRequest.
     */
    private String code;
    private String newPassword;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
