/*
 * Handles a tap on the home tab: it logs a click event, then sets the activity's selected tab
 * index to 0 and asks the activity to switch tabs.
 */
package com.velvadex.velvadex;

import android.view.View;

import com.velvadex.velvadex.util.AnalyticsTracker;

class HomeClickListener implements View.OnClickListener {

    final MainActivity activity;

    HomeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page", "click", "home_page_label", null);

        activity.selectedIndex = 0;
        activity.switchTab();
    }

}
