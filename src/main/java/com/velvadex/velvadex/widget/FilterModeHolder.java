/*
 * Caches the row views found by FilterModeAdapter so a recycled row can be rebound without another
 * findViewById. The dialog reference is stored here but is not read in this class.
 */
package com.velvadex.velvadex.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FilterModeHolder {
    final ATFilterDialog panel;

    TextView titleView;
    ImageView checkIcon;
    View arrowView;
    View badgeView;
    View placeholderView;
    RelativeLayout rootLayout;

    View dividerView;

    FilterModeHolder(ATFilterDialog panel) {
        this.panel = panel;
    }
}
