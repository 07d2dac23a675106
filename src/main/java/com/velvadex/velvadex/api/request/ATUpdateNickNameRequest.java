/*
 * A two-field bean pairing the member id with the new nick name, both text and null until set.
 */
package com.velvadex.velvadex.api.request;

/**
 * Changes the member's nick name.
 */
public class ATUpdateNickNameRequest {
    private String memberId;
    private String nickName;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
