/*
 * Handles a tap on the user center tab: it logs a click with its own label, then selects tab index
 * 1 and asks the activity to switch tabs.
 */
package com.velvadex.velvadex;

import android.view.View;

import com.velvadex.velvadex.util.AnalyticsTracker;

class UserCenterClickListener implements View.OnClickListener {

    final MainActivity activity;

    UserCenterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page", "click", "home_page_user_center_label", null);

        activity.selectedIndex = 1;
        activity.switchTab();
    }

}
