/*
 * A two-int bean naming which page of recommendations to fetch and how many items that page holds.
 */
package com.velvadex.velvadex.api.request;

/**
 * Asks for one page of the home page recommendations.
 */
public class ATHomePlayerRecommend {
    /**
     * Both fields are 0 until set.
     */
    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
