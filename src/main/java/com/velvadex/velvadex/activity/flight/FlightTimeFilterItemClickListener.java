/*
 * Applies a chosen departure-time filter: it moves the selected mark to the tapped mode, updates
 * the label, refreshes and closes the dialog, then reloads the flights.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFlightfilterTimeMode;

import java.util.List;

class FlightTimeFilterItemClickListener implements AdapterView.OnItemClickListener {
    final ATFlightListActivity activity;
    final List timeModes;

    FlightTimeFilterItemClickListener(ATFlightListActivity activity, List list) {
        this.activity = activity;
        this.timeModes = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The previous mode is unmarked before the new one is marked, so only one mode stays
        // selected; timeFilterMode must already be set.
        this.activity.timeFilterMode.isSelected = false;
        this.activity.timeFilterMode = (ATFlightfilterTimeMode) this.timeModes.get(position);
        this.activity.timeFilterMode.isSelected = true;
        // The generic fly_time and fly_start_time entries show the fly_time_down label; any other
        // mode shows its own changeText.
        if (this.activity.getString(R.string.fly_time).equals(this.activity.timeFilterMode.changeText)
                || this.activity.getString(R.string.fly_start_time).equals(this.activity.timeFilterMode.changeText)) {
            this.activity.timeText.setText(this.activity.getString(R.string.fly_time_down));
        } else {
            this.activity.timeText.setText(this.activity.timeFilterMode.changeText);
        }
        // The dialog is refreshed so it shows the new mark, then closed before loadFlights runs.
        this.activity.timeFilterDialog.refresh();
        this.activity.timeFilterDialog.dismissDialog();
        this.activity.loadFlights(false, false);
    }
}
