package com.velvadex.velvadex.fragment;

import com.velvadex.velvadex.model.ATPlayerRecommendResponse;
import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

/**
 * Holds the page last shown; a load-more hands it to handlePageResult, which asks for the next one.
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
