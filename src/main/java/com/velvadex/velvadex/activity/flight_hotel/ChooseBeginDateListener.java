/*
 * Forwards a tap to the input activity's chooseBeginData, passing the tapped view; the
 * DebouncingOnClickListener base filters out rapid repeat clicks before doClick runs.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseBeginDateListener extends DebouncingOnClickListener {
    final ATFlightHotelDataInputActivity$$ViewBinder binder;
    final ATFlightHotelDataInputActivity activity;

    ChooseBeginDateListener(ATFlightHotelDataInputActivity$$ViewBinder binder, ATFlightHotelDataInputActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.chooseBeginData(view);
    }
}
