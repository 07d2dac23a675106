/*
 * Debounced click listener built by ATPositionActivity's view binder; each click goes to
 * reserveOnClick. The binder is stored but not used here.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PositionReserveClickListener extends DebouncingOnClickListener {
    final ATPositionActivity$$ViewBinder binder;
    final ATPositionActivity target;

    PositionReserveClickListener(ATPositionActivity$$ViewBinder binder, ATPositionActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.reserveOnClick(view);
    }
}
