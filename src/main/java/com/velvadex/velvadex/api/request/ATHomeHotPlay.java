/*
 * Paging request with a site type. PageNo and PageSize are capitalized fields with ordinary
 * camel-case accessors, and all three ints stay 0 until set.
 */
package com.velvadex.velvadex.api.request;

public class ATHomeHotPlay{

    private int PageNo;

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    private int PageSize;
    private int siteType;

    public int getSiteType() {
        return siteType;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }
}
