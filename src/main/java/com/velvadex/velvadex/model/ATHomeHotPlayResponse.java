/*
 * Wraps one page of hot-play products with its page number and the total number of pages.
 */
package com.velvadex.velvadex.model;

import java.util.List;

/**
 * One page of a hot-play list.
 */
public class ATHomeHotPlayResponse {
    /**
     * The setter keeps the given list without copying it; pageNo and pageCount stay 0 unless set.
     */
    private List<ATHomeHotPlayMode> hotPlayList;
    private int pageNo;
    private int pageCount;

    public List<ATHomeHotPlayMode> getHotPlayList() {
        return hotPlayList;
    }

    public void setHotPlayList(List<ATHomeHotPlayMode> hotPlayList) {
        this.hotPlayList = hotPlayList;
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
