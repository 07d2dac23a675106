/*
 * Holds one row's label view together with a reference back to FlightFilterAdapter.
 */
package com.velvadex.velvadex.adapter.tour;

import android.widget.TextView;

class ViewHolder {
    final FlightFilterAdapter adapter;
    TextView label;

    ViewHolder(FlightFilterAdapter flightFilterAdapter) {
        this.adapter = flightFilterAdapter;
    }
}
