/*
 * Requests the next page of orders when the list asks for more.
 */
package com.velvadex.velvadex.activity.personal_center;

import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class AllOrderLoadMoreListener implements LoadMoreListener {

  final ATAllOrderActivity activity;

  AllOrderLoadMoreListener(ATAllOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    // The page number advances only when no load is running, so repeated triggers ask for the same
    // page again instead of skipping one.
    if (!activity.isLoading) {
      activity.page++;
    }
    activity.isLoading = true;
    activity.loadOrders(false);
  }
}
