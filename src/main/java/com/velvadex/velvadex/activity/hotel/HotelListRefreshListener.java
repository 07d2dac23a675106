/*
 * Fetches another hotel list page when the list asks for more. A new request carries the current
 * sort type and the day count filled in by buildDayCount. suppressLoading is set to true before
 * the presenter is called, and the activity's pageIndex chooses the page to load.
 */
package com.velvadex.velvadex.activity.hotel;

import com.velvadex.velvadex.api.request.ATHotelRequest;
import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class HotelListRefreshListener implements LoadMoreListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelListActivity activity;
  HotelListRefreshListener(ATHotelListActivity activity) {    this.activity = activity;

  }
  @Override public void onLoadMore() {
    ATHotelRequest request = new ATHotelRequest();
    request.setSortType(activity.sortType);
    activity.buildDayCount(request);
    activity.suppressLoading = true;
    activity.presenter.loadHotelList(activity.intent, request, activity.pageIndex);
  }
}
