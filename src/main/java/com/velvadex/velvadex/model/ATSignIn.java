/*
 * Holder for the signed-in member's ID and mobile number, set and read without any conversion.
 */
package com.velvadex.velvadex.model;

/**
 * The signed-in member as the sign-in service returns it. AppPreferences stores it as JSON
 * under "userInfo"; callers send memberID (a number in text) with their requests.
 */
public class ATSignIn {
    /**
     * Kept as text, so a caller that needs it as a number must parse it; Integer.parseInt throws
     * on null or non-digit text.
     */
    private String memberID;
    private String mobile;

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
