/*
 * Opens the detail of a hot product tapped in ATHotelTourActivity's list through its presenter.
 * The list position is shifted by the header count to index recommends: with one header, position
 * 3 opens index 2. Taps are ignored while recommends is empty.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.util.ListUtils;

class HotelTourItemClickListener implements AdapterView.OnItemClickListener {
    final ATHotelTourActivity activity;

    HotelTourItemClickListener(ATHotelTourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ListUtils.isEmpty(activity.recommends)) {
            activity.logClick("hotel_tour_home_page_hot_products_label");
            activity.presenter.openTourDetail(ATTourHomeEnum.HOTEL_TOUR.getValue(), activity.recommends, position - activity.tourListView.getHeaderViewsCount());
        }
    }
}
