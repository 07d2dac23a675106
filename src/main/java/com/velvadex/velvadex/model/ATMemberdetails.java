/*
 * Mutable holder for a member's profile, filled field by field through its setters and read back
 * unchanged through the matching getters. No method converts or checks any value, so every field
 * keeps exactly the form it was given.
 */
package com.velvadex.velvadex.model;

/**
 * The member's profile as the member details service returns it. salutation holds the gender.
 */
public class ATMemberdetails {
    private String nickName;
    private String firstName;
    /**
     * Kept as text; nothing here parses or validates the date, so any reader that needs a real
     * date must parse it and handle text that does not parse.
     */
    private String dateOfBirth;
    private String mobileNo;
    private String emailAddress;
    /**
     * An int code rather than text; a value that was never set reads as 0, which the code here
     * gives no meaning.
     */
    private int salutation;
    /**
     * A link kept as plain text; nothing here checks that it is well formed.
     */
    private String smallHeadImageUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public int getSalutation() {
        return salutation;
    }

    public void setSalutation(int salutation) {
        this.salutation = salutation;
    }

    public String getSmallHeadImageUrl() {
        return smallHeadImageUrl;
    }

    public void setSmallHeadImageUrl(String smallHeadImageUrl) {
        this.smallHeadImageUrl = smallHeadImageUrl;
    }
}
