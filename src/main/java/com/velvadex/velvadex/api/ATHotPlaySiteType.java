/*
 * Hot-play regions; getValue gives 1 to 4, which is ordinal plus one.
 */
package com.velvadex.velvadex.api;

public enum ATHotPlaySiteType {

    SOUTHEAST_ASIA(1),//东南亚
    HMT(2),//港澳台
    JAPAN_KOREA(3),//日韩
    EUROPE_AMERICA(4);//欧美澳新
    private int value;

    ATHotPlaySiteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
