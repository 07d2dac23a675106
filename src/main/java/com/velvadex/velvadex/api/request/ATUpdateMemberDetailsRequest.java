/*
 * A bean of six text fields naming the member and the profile values to store, each null until
 * set.
 */
package com.velvadex.velvadex.api.request;

/**
 * Updates the member's profile. dOB is the date of birth as date text, salutation the gender.
 */
public class ATUpdateMemberDetailsRequest {
    private String memberId;
    private String mobile;
    private String email;
    /**
     * The profile carries only a first name; no last name field exists here.
     */
    private String firstName;
    /**
     * salutation is text, so any gender value passes through unchecked.
     */
    private String salutation;
    /**
     * The accessors are spelled getdOB and setdOB with a lower-case d, so code that calls them
     * must use that spelling. The date is plain text, so its format is the caller's choice.
     */
    private String dOB;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getdOB() {
        return dOB;
    }

    public void setdOB(String dOB) {
        this.dOB = dOB;
    }
}
