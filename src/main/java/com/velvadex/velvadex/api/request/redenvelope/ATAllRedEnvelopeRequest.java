/*
 * Names the member and the page window for the red envelope listing.
 */
package com.velvadex.velvadex.api.request.redenvelope;

/**
 * One page of the member's red envelopes (getAllReduction); pages start at 1.
 */
public class ATAllRedEnvelopeRequest {
    private int memberId;
    /**
     * Until set, this stays 0, which is below the first page, so callers set it to 1 or higher;
     * pageSize likewise stays 0 until set.
     */
    private int pageIndex;
    private int pageSize;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
