/*
 * A bean of four text fields, each null until its setter is called, carrying member, culture and
 * both passwords in one request.
 */
package com.velvadex.velvadex.api.request;

/**
 * Changes the member's password from password to newPassword.
 */
public class ATModifyPasswordRequest {
    private String memberID;
    /**
     * cultureName travels with the passwords, as it does in the hotel requests.
     */
    private String cultureName;
    /**
     * password holds the current password and newPassword its replacement; both are plain strings.
     */
    private String password;
    private String newPassword;

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getCultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
