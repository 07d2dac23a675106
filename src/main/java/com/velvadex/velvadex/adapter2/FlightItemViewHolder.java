/*
 * Keeps the outbound and return section roots of a flight row; FlightDetailAdapter binds both
 * sections with the same lookups.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;

import com.velvadex.velvadex.R;

class FlightItemViewHolder {
    final FlightDetailAdapter adapter;

    View leaveSection;
    View returnSection;

    public FlightItemViewHolder(FlightDetailAdapter adapter, View rootView) {
        this.adapter = adapter;
        leaveSection = rootView.findViewById(R.id.flight_info_leave);
        returnSection = rootView.findViewById(R.id.flight_info_back);
    }
}
