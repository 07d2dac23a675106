/*
 * Records a tapped airway row as the adapter's selection, storing both its set ID and its list
 * position, then redraws the list so the check mark moves to that row.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;

import com.velvadex.velvadex.model.flighthotel.Airways;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

class AirwaySelectClickListener extends ThrottledClickListener {
    final AirwaysAdapter adapter;
    final Airways airways;
    final int position;

    AirwaySelectClickListener(AirwaysAdapter adapter, Airways airways, int position) {
        this.adapter = adapter;
        this.airways = airways;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View view) {
        adapter.selectedSetId = airways.getAirwaySetID();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
