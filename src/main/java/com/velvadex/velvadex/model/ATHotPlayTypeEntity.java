/*
 * Pairs a title string with an int flag, both set and read through plain accessors; the flag's
 * values are not defined here, and it reads 0 until set.
 */
package com.velvadex.velvadex.model;

public class ATHotPlayTypeEntity {
    private String hotPlayTypeTitle;
    private int hotPlayTypeFlag;
    public String getHotPlayTypeTitle() {
        return hotPlayTypeTitle;
    }

    public void setHotPlayTypeTitle(String hotPlayTypeTitle) {
        this.hotPlayTypeTitle = hotPlayTypeTitle;
    }

    public int getHotPlayTypeFlag() {
        return hotPlayTypeFlag;
    }

    public void setHotPlayTypeFlag(int hotPlayTypeFlag) {
        this.hotPlayTypeFlag = hotPlayTypeFlag;
    }
}
