/*
 * Handles a tap on one row of FlightFilterAdapter's list by toggling that row's text in the
 * adapter's selectedItems and redrawing the list. The all-airline entry and the specific entries
 * exclude each other.
 */
package com.velvadex.velvadex.adapter.tour;

import android.view.View;

import com.velvadex.velvadex.R;

class ToggleClickListener implements View.OnClickListener {
    final FlightFilterAdapter adapter;
    final int position;

    ToggleClickListener(FlightFilterAdapter flightFilterAdapter, int position) {
        this.adapter = flightFilterAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Choosing the all-airline entry clears every other choice. The collection is empty after
        // clear, so the contains check fails and the entry is added, leaving it as the only
        // selection.
        if (adapter.displayItems.get(position).equals(adapter.context.getString(R.string.flight_all_airline))) {
            adapter.selectedItems.clear();
            if (adapter.selectedItems.contains(adapter.displayItems.get(position))) {
                adapter.selectedItems.remove(adapter.displayItems.get(position));
            } else {
                adapter.selectedItems.add(adapter.displayItems.get(position));
            }
        } else {
            // A specific entry first drops the all-airline choice and then toggles itself on or
            // off. The contains check keeps it from being added twice.
            adapter.selectedItems.remove(adapter.context.getString(R.string.flight_all_airline));
            if (adapter.selectedItems.contains(adapter.displayItems.get(position))) {
                adapter.selectedItems.remove(adapter.displayItems.get(position));
            } else {
                adapter.selectedItems.add(adapter.displayItems.get(position));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
