/*
 * Load-more callback for the tour list: requests the page that pageIndex holds with the list's
 * current city, sort and theme.
 */
package com.velvadex.velvadex.activity.tour;

import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class TourListRefreshListener implements LoadMoreListener {
  final ATTourListActivity activity;
  
  TourListRefreshListener(ATTourListActivity activity) { this.activity = activity; }
  
  @Override
  public void onLoadMore() {
    // Set first so showLoading skips the dialog for this append.
    activity.refreshing = true;
    activity.presenter.loadTourList(activity.buildRequest(), activity.cityCode, activity.pageIndex, ATTourHomeEnum.TOUR.getValue());
  }
}
