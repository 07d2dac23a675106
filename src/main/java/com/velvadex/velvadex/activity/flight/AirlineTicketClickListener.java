/*
 * Debounced click listener built by ATAirlineTicketActivity's view binder; each click goes to the
 * activity's singleFlight. The binder is stored but not used here.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AirlineTicketClickListener extends DebouncingOnClickListener {
    final ATAirlineTicketActivity$$ViewBinder binder;
    final ATAirlineTicketActivity target;

    AirlineTicketClickListener(ATAirlineTicketActivity$$ViewBinder binder, ATAirlineTicketActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.singleFlight(view);
    }
}
