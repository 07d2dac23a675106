/*
 * Opens the overseas-ticket list: it sets a title and the CURRENT_ABOUT_TICKET type on the
 * fragment's hotPlay object, starts ATHomePageHotPlayActivity with it as a parcelable under
 * "hot_play_data_tag", then logs the click.
 */
package com.velvadex.velvadex.fragment;

import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.activity.ATHomePageHotPlayActivity;
import com.velvadex.velvadex.api.ATHotPlayType;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.ResourceHelper;

class TicketClickListener implements View.OnClickListener {
    final ATHomeFragment homeFragment;

    TicketClickListener(ATHomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // CurrentMonthHotPlayListener writes the same hotPlay fields, so both are set anew on
        // every tap before the activity starts.
        homeFragment.hotPlay.setPlayTitle(ResourceHelper.getString2(R.string.home_page_oversea_ticket));
        homeFragment.hotPlay.setPlayType(ATHotPlayType.CURRENT_ABOUT_TICKET.getValue());

        AppUtils.startActivityWithParcelable(homeFragment.context, ATHomePageHotPlayActivity.class, homeFragment.hotPlay, "hot_play_data_tag");

        AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page_destination", "click", "home_page_overseas_ticket_label", null);
    }
}
