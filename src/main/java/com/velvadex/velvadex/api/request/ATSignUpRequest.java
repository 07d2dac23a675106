/*
 * One bean serves both sign-up and sign-in, and every field stays null until set.
 */
package com.velvadex.velvadex.api.request;

/**
 * Sign-up and sign-in: a mobile (with its security code on sign-up) or an email, and a password.
 */
public class ATSignUpRequest {
    /**
     * mobile and email are alternatives, and the one not used stays null.
     */
    private String mobile;
    private String email;
    private String password;
    /**
     * code matters only for sign-up by mobile; sign-in leaves it null.
     */
    private String code;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
