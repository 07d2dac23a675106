/*
 * Handles a tap on the hot play list. It fetches the row's model through the activity's adapter
 * and, when that model is not null, logs a click event and asks the activity's presenter to open
 * the item's detail. A null item is ignored and nothing is tracked.
 */
package com.velvadex.velvadex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.model.ATHomeHotPlayMode;

class HotPlayItemClickListener implements AdapterView.OnItemClickListener {

    final ATHomePageHotPlayActivity activity;

    HotPlayItemClickListener(ATHomePageHotPlayActivity activity) {this.activity = activity;}

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ATHomeHotPlayMode model = (ATHomeHotPlayMode) activity.adapter.getItem(position);
        if (model != null) {
            AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page_hot_play", "click", "home_page_hot_play_detail_label", null);
            activity.presenter.openHotPlayDetail(model);
        }
    }
}
