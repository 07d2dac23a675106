/*
 * Selects one page of hot products and whether the international list is wanted.
 */
package com.velvadex.velvadex.api.request.tour;

/**
 * One page of the hot tours or hot hotel+tour products of the home screens.
 */
public class ATTourRequest {
    /**
     * pageNo and pageSize stay 0 until they are set.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Defaults to false, so a request that never calls setInternational asks for the
     * non-international list.
     */
    private boolean international;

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

    public boolean isInternational() {
        return international;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }
}
