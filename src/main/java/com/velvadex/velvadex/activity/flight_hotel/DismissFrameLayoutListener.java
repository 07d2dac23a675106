/*
 * Forwards a tap to the detail activity's dismissFrameLayout, passing the tapped view; the
 * DebouncingOnClickListener base filters out rapid repeat clicks before doClick runs.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DismissFrameLayoutListener extends DebouncingOnClickListener {
    final ATFlightHotelDetailActivity$$ViewBinder binder;
    final ATFlightHotelDetailActivity activity;

    DismissFrameLayoutListener(ATFlightHotelDetailActivity$$ViewBinder binder, ATFlightHotelDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.dismissFrameLayout(view);
    }
}
