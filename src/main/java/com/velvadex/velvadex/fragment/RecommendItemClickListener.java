/*
 * Logs a click and opens a tapped recommendation's detail through the fragment's homePresenter.
 */
package com.velvadex.velvadex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.model.ATPlayerRecommend;
import com.velvadex.velvadex.util.AnalyticsTracker;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    final ATHomeFragment homeFragment;

    RecommendItemClickListener(ATHomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 因为是 header 占一项
        ATPlayerRecommend item = (ATPlayerRecommend) homeFragment.playerRecommendAdapter.getItem(position - 1);
        // A null item is ignored, with no event logged.
        if (item != null) {
            AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page", "click", "home_page_recommend_label", null);
            homeFragment.homePresenter.openRecommendDetail(item);
        }
    }
}
