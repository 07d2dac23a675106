/*
 * Holder for one page of recommendations, together with the page number and the page count from
 * the same reply.
 */
package com.velvadex.velvadex.model;

import java.util.List;

/**
 * One page of the home page recommendations.
 */
public class ATPlayerRecommendResponse {
    /**
     * The list is null until it is set; the getter returns the stored list itself rather than a
     * copy.
     */
    private List<ATPlayerRecommend> playerRecommendList;
    /**
     * Both page numbers are ints and read as 0 when never set; nothing here checks that pageNo
     * stays within pageCount.
     */
    private int pageNo;
    private int pageCount;

    public List<ATPlayerRecommend> getPlayerRecommendList() {
        return playerRecommendList;
    }

    public void setPlayerRecommendList(List<ATPlayerRecommend> playerRecommendList) {
        this.playerRecommendList = playerRecommendList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
