/*
 * A one-field bean whose memberId is text, as in ATBindPhoneRequest.
 */
package com.velvadex.velvadex.api.request;

/**
 * Lists the common travellers of a member.
 */
public class ATTravellerRequest {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
