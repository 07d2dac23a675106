/*
 * Returns the tapped default pickup point to the booking screen as the activity result, then asks
 * the list activity to schedule its own finish.
 */
package com.velvadex.velvadex.activity.tour;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class PickUpDefaultClickListener implements AdapterView.OnItemClickListener {
    final ATPickUpListActivity activity;


    PickUpDefaultClickListener(ATPickUpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ATTourBookingActivity.class);
        // The position indexes pickupInfos directly, so rows must map one to one onto that list
        // with no header offset.
        intent.putExtra("pickup_point", (Serializable) activity.pickupInfos.get(position));
        activity.setResult(200, intent);
        activity.scheduleFinish();
    }
}
