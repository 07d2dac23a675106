/*
 * Pairs a sort option's display text with its integer value; the two are set independently, with
 * null text and a 0 value until set.
 */
package com.velvadex.velvadex.model.flight;

/**
 * 对应产品App排序筛选-排序 实体类
 */
public class OrderMapper {
    private String sortText;
    private int sortValue;

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public String getSortText() {
        return sortText;
    }

    public void setSortText(String sortText) {
        this.sortText = sortText;
    }
}
