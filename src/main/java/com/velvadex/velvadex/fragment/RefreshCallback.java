package com.velvadex.velvadex.fragment;

import com.velvadex.velvadex.model.ATPlayerRecommendResponse;
import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

/**
 * Holds the response given at creation. Each load-more replays handlePageResult with that same
 * object and does not fetch a new page.
 */
class RefreshCallback implements LoadMoreListener {
    final ATHomeFragment homeFragment;
    final ATPlayerRecommendResponse response;

    RefreshCallback(ATHomeFragment fragment, ATPlayerRecommendResponse response) {
        homeFragment = fragment;
        this.response = response;
    }

    @Override
    public void onLoadMore() {
        homeFragment.handlePageResult(response);
    }
}
