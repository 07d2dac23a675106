/*
 * Throttled click handler for a city chip. A tap on a city other than the selected one makes it
 * selected, redraws the chips and asks the list activity to switch destination. A tap on the
 * already selected city does nothing. The adapter's context must be an ATFHTTourListActivity.
 */
package com.velvadex.velvadex.adapter.tour;

import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTTourListActivity;
import com.velvadex.velvadex.model.fht.RecommendCity;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

class CityClickListener extends ThrottledClickListener {
    final CityAdapter adapter;

    CityClickListener(CityAdapter cityadapter) {
        adapter = cityadapter;
    }

    @Override
    public void onThrottledClick(View v) {
        RecommendCity city = (RecommendCity) v.getTag();
        if (!adapter.selectedCityCode.equals(city.getCityCode())) {
            adapter.selectedCityCode = city.getCityCode();
            adapter.notifyDataSetChanged();
            ((ATFHTTourListActivity) (adapter.context)).changeDestCity(city);
        }
    }
}
