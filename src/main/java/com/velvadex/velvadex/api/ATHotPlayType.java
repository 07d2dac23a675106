/*
 * Home-page hot-play sections; getValue gives 1 or 2, which is ordinal plus one.
 */
package com.velvadex.velvadex.api;

public enum ATHotPlayType {

    CURRENT_MOUTH_HOT_PLAY(1),//当季热玩
    CURRENT_ABOUT_TICKET(2);//行程
    private int value;

    ATHotPlayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
