/*
 * Passes the pull-to-refresh widget's load-more signal to the hot play activity, asking it to load
 * the page given by its current totalPages value.
 */
package com.velvadex.velvadex.activity;

import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class HotPlayRefreshListener implements LoadMoreListener {

    final ATHomePageHotPlayActivity activity;

    HotPlayRefreshListener(ATHomePageHotPlayActivity activity) {this.activity = activity;}

    @Override public void onLoadMore() {activity.loadPage(activity.totalPages);}
}
