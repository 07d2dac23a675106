/*
 * Returns the tapped search match to the booking screen under the same pickup_point extra and
 * result code 200 as the default list, then schedules the list activity to finish.
 */
package com.velvadex.velvadex.activity.tour;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class PickUpHistoryClickListener implements AdapterView.OnItemClickListener {
    final ATPickUpListActivity activity;


    PickUpHistoryClickListener(ATPickUpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ATTourBookingActivity.class);
        // The position indexes searchResults directly, so the search list must show exactly those
        // entries in order.
        intent.putExtra("pickup_point", (Serializable) activity.searchResults.get(position));
        activity.setResult(200, intent);
        activity.scheduleFinish();
    }
}
