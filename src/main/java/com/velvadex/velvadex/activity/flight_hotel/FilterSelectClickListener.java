package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import com.velvadex.velvadex.adapter2.SortAdapter;
import com.velvadex.velvadex.util.ListUtils;

import java.util.ArrayList;

/**
 * Turns the sort adapter's selections into integer sort field ids on the activity. It closes the
 * sort popup, sets the badge icon and reloads flights.
 */
class FilterSelectClickListener implements View.OnClickListener {

    private final ATFlightChangeActivity activity;
    private final SortAdapter adapter;

    FilterSelectClickListener(final ATFlightChangeActivity activity, final SortAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        this.activity.sortPopup.dismissDialog();
        final ArrayList<Integer> list = new ArrayList<>();

        // Entries equal to "0" are dropped and the rest are parsed as integers. Example:
        // ["0","2","4"] gives sortFields [2,4] and shows iconTwo; ["0"] alone hides it.
        if (!ListUtils.isEmpty(adapter.getSelected())) {
            for (final String s : adapter.getSelected()) {
                if (!s.equals(String.valueOf(0))) {
                    list.add(Integer.parseInt(s));
                }
            }
        }

        // The list is replaced, not merged. Parsing throws for any non-numeric entry other than
        // "0".
        this.activity.selectedSortFields = list;
        if (ListUtils.isEmpty(this.activity.selectedSortFields)) {
            this.activity.iconTwo.setVisibility(View.GONE);
        } else {
            this.activity.iconTwo.setVisibility(View.VISIBLE);
        }
        this.activity.loadFlights(false, false);
    }
}
