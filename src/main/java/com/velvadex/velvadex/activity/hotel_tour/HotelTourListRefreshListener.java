/*
 * Requests the next hotel tour page when the list asks for more.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class HotelTourListRefreshListener implements LoadMoreListener {
  final ATHotelTourListActivity activity;

  HotelTourListRefreshListener(ATHotelTourListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    // loading is set first, so it is already true when loadTourList starts; the call uses the
    // activity's current cityCode and page.
    activity.loading = true;
    activity.presenter.loadTourList(activity.buildRequest(), activity.cityCode, activity.page,
        ATTourHomeEnum.HOTEL_TOUR.getValue());
  }
}
