/*
 * A one-field bean; memberID is text here, unlike the int memberId of ATOrderListRequest.
 */
package com.velvadex.velvadex.api.request;

/**
 * Asks for the details of the member memberID.
 */
public class ATMemberDetailsRequest {
    private String memberID;

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }
}
