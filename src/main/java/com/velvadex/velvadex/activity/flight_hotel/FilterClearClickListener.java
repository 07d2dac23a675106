/*
 * Clears every selected entry in the sort adapter and redraws the rows as unselected. It does not
 * close the popup or reload flights; that happens only when the selection is applied.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import com.velvadex.velvadex.adapter2.SortAdapter;

class FilterClearClickListener implements View.OnClickListener {

    private final ATFlightChangeActivity activity;
    private final SortAdapter adapter;

    FilterClearClickListener(final ATFlightChangeActivity activity, final SortAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.selected.clear();
        this.adapter.notifyDataSetChanged();
    }
}
