/*
 * Forwards a tap to the input activity's changeToFHT method; the DebouncingOnClickListener base
 * filters out rapid repeat clicks before doClick runs.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeToFhtListener extends DebouncingOnClickListener {
    final ATFlightHotelDataInputActivity$$ViewBinder binder;
    final ATFlightHotelDataInputActivity activity;

    ChangeToFhtListener(ATFlightHotelDataInputActivity$$ViewBinder binder, ATFlightHotelDataInputActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.changeToFHT();
    }
}
