/*
 * On pull-to-refresh, reloads the order list from page 1 unless a refresh is already running.
 */
package com.velvadex.velvadex.activity.personal_center;

import com.velvadex.velvadex.widget.pulltorefresh.RefreshListener;

class AllOrderRefreshListener implements RefreshListener {

  final ATAllOrderActivity activity;

  AllOrderRefreshListener(ATAllOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    if (!activity.isRefreshing) {
      activity.isRefreshing = true;
      activity.page = 1;
      // Later refreshes are ignored until the activity clears isRefreshing again.
      activity.loadOrders(true);
    }
  }
}
