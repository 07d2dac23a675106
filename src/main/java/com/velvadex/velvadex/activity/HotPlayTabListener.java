/*
 * Forwards tab selections from the hot play TabLayout to the activity's onTabSelected after
 * logging the position. Unselect and reselect do nothing, so tapping the current tab again
 * triggers no reload.
 */
package com.velvadex.velvadex.activity;

import android.support.design.widget.TabLayout;

import com.velvadex.velvadex.util.AppLog;

class HotPlayTabListener implements TabLayout.OnTabSelectedListener {

    final ATHomePageHotPlayActivity activity;

    HotPlayTabListener(ATHomePageHotPlayActivity activity) {this.activity = activity;}

    @Override public void onTabSelected(TabLayout.Tab tab) {

        AppLog.debug("tab.getPosition() = " + tab.getPosition());
        activity.onTabSelected(tab);
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {}

    @Override public void onTabReselected(TabLayout.Tab tab) {}
}
