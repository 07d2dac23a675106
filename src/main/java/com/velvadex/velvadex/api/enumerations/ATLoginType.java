/*
 * Pairs each login method with the integer code returned by getValue.
 */
package com.velvadex.velvadex.api.enumerations;

/**
 * 登录方式：0=密码登录 1=验证码登录
 */
public enum ATLoginType {

    USER_LOGIN(0),PHONE_CODE_LOGIN(1);

    private int value;
 
    ATLoginType(int value) {
        this.value = value;
    }
 
    public int getValue() {
        return value;
    }
}
