/*
 * Pairs a sort option's text with the int value that identifies it, as a Serializable bean.
 */
package com.velvadex.velvadex.model.fht;

import java.io.Serializable;

/**
 * @Description: 机票酒店 - 酒店 - 酒店列表 - 排序选项
 */
public class FlightSortType implements Serializable {

    private String sortText;
    /**
     * Defaults to 0 when never set.
     */
    private int sortValue;

    public String getSortText() {
        return sortText;
    }

    public void setSortText(String sortText) {
        this.sortText = sortText;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }
}
