package com.velvadex.velvadex.adapter.city;

import com.velvadex.velvadex.model.tour.ATTourCity;

/**
 * Told which hot city was tapped in the city grid.
 */
public interface OnCitySelectListener {
    void onCitySelected(ATTourCity city);
}
