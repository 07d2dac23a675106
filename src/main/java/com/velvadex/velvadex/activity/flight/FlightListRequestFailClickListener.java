/*
 * Debounced click listener built by ATFlightListActivity's view binder; each click goes to the
 * activity's requestFail. The binder is stored but not used here.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlightListRequestFailClickListener extends DebouncingOnClickListener {
    final ATFlightListActivity$$ViewBinder binder;
    final ATFlightListActivity target;

    FlightListRequestFailClickListener(ATFlightListActivity$$ViewBinder binder, ATFlightListActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.requestFail(view);
    }
}
