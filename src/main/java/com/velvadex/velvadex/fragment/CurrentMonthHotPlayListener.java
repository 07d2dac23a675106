/*
 * Opens the current month's hot-play list: it sets a title and the CURRENT_MOUTH_HOT_PLAY type on
 * the fragment's hotPlay object, starts ATHomePageHotPlayActivity with it as a parcelable under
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

class CurrentMonthHotPlayListener implements View.OnClickListener {
    final ATHomeFragment homeFragment;

    CurrentMonthHotPlayListener(ATHomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // TicketClickListener writes the same hotPlay fields, so both are set anew on every tap
        // before the activity starts.
        homeFragment.hotPlay.setPlayTitle(ResourceHelper.getString2(R.string.title_fragment_home_page_hot_play));
        homeFragment.hotPlay.setPlayType(ATHotPlayType.CURRENT_MOUTH_HOT_PLAY.getValue());

        AppUtils.startActivityWithParcelable(homeFragment.context, ATHomePageHotPlayActivity.class, homeFragment.hotPlay, "hot_play_data_tag");

        AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page_hot_play", "click", "home_page_hot_play_label", null);
    }
}
