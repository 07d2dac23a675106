/*
 * A bean for paged order queries that names either a member or a device, plus the page wanted.
 */
package com.velvadex.velvadex.api.request;

/**
 * Asks for one page of the order list: a signed-in member's orders by memberId, a guest's by
 * deviceId. A page holds pageSize orders, 20 unless set.
 */
public class ATOrderListRequest {
    /**
     * memberId is an int and is 0 until set, while deviceId is null until set. Whichever one the
     * caller fills decides whose orders are asked for.
     */
    private int memberId;
    private String deviceId;
    private int pageIndex;
    /**
     * Set when the object is built, so a caller needs setPageSize only to change the page length;
     * pageIndex starts at 0.
     */
    private int pageSize = 20;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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
