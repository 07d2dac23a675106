/*
 * Caches the views of one holder_filter_button row for FilterCategoryAdapter and
 * FilterValueAdapter. Any field a given adapter does not look up stays null.
 */
package com.velvadex.velvadex.widget.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FilterHolder {
    final FlightFilterDialog dialog;

    TextView titleView;
    ImageView checkIcon;
    View arrowView;
    View badgeView;
    View placeholderView;
    RelativeLayout rootLayout;

    View dividerView;

    FilterHolder(FlightFilterDialog dialog) {
        this.dialog = dialog;
    }

}
