/*
 * Callbacks from ATListenedScrollView about scroll movement and about scrolling coming to a stop;
 * ScrollHandler passes 0 as scrollY.
 */
package com.velvadex.velvadex.widget;

public interface OnScrollChangedListener {

    void onScrollIdle();

    void onScrollSettled(ATListenedScrollView view,int scrollY);

    void onScroll(int l, int t, int oldl, int oldt);

}
