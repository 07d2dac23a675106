/*
 * Opens the detail of a tapped product on the tour home list, recording a tracking event first.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.util.ListUtils;

class TourItemClickListener implements AdapterView.OnItemClickListener {
    final ATTourActivity activity;


    TourItemClickListener(ATTourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the scenic list is empty, so no event is tracked and no detail
        // opens.
        if (!ListUtils.isEmpty(activity.scenicList)) {
            activity.trackEvent("attraction_home_page_products_label");
            // Header rows shift adapter positions, so the header count is subtracted: with two
            // headers, a tap at position 5 opens item 3.
            activity.tourPresenter.openTourDetail(ATTourHomeEnum.TOUR.getValue(), activity.scenicList,
                    position - activity.tourListView.getHeaderViewsCount());
        }
    }
}
