/*
 * Loads the next page of hot tours when the pull-to-refresh widget asks for more. It sets the
 * activity's isLoadingSuppressed flag, then asks the presenter for the HOTEL_TOUR category at the
 * activity's current page.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class HotelTourRefreshListener implements LoadMoreListener {
    final ATHotelTourActivity activity;

    HotelTourRefreshListener(ATHotelTourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.isLoadingSuppressed = true;
        activity.presenter.loadHotTours(ATTourHomeEnum.HOTEL_TOUR.getValue(), activity.page);
    }
}
