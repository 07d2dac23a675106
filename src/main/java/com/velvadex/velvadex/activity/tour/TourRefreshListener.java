/*
 * Requests the next page of hot tours when the pull-to-refresh list asks for more, using the
 * activity's current page number.
 */
package com.velvadex.velvadex.activity.tour;

import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class TourRefreshListener implements LoadMoreListener {
    final ATTourActivity activity;

    TourRefreshListener(ATTourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // hasError is raised before the request is issued.
        activity.hasError = true;
        activity.tourPresenter.loadHotTours(ATTourHomeEnum.TOUR.getValue(), activity.currentPage);
    }
}
