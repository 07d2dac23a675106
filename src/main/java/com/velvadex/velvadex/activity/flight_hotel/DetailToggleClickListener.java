package com.velvadex.velvadex.activity.flight_hotel;

import android.view.LayoutInflater;
import android.view.View;

import com.velvadex.velvadex.util.KeyboardUtil;

/**
 * Opens or closes the price detail panel on each tap. It hides the soft keyboard in both cases.
 */
class DetailToggleClickListener implements View.OnClickListener {

    private final ATFlightHotelOrderActivity activity;

    DetailToggleClickListener(final ATFlightHotelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The view is inflated and added only when the field is null. The close-animation listener
        // nulls it, so every reopen after a close builds a fresh view.
        if (this.activity.priceDetailView == null) {
            this.activity.priceDetailView = LayoutInflater.from(this.activity.getApplicationContext())
                                                          .inflate(2130968796, null);
            this.activity.detailLayout.addView(this.activity.priceDetailView);
        }
        if (this.activity.isDetailShown) {
            this.activity.hidePriceDetail();
        } else {
            // The refresh runs after showing so the panel displays current prices. Hiding skips
            // it.
            this.activity.showPriceDetail();
            this.activity.refreshPriceDetail();
        }
        KeyboardUtil.hideSoftKeyboard(this.activity.getContext(), this.activity.arrowImageView);
    }
}
