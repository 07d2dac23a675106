/*
 * Handles the back tap on the airline filter screen. It returns the chosen airline to the caller
 * when one is selected, and otherwise closes the screen with no result.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Intent;
import android.view.View;

import com.velvadex.velvadex.model.flighthotel.Airways;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

class AirwaysBackClickListener extends ThrottledClickListener {

    private final ATFlightChangeFilterActivity activity;

    AirwaysBackClickListener(final ATFlightChangeFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(final View v) {
        // With no selection, the activity finishes without calling setResult, so the caller gets
        // Android's default RESULT_CANCELED.
        if (this.activity.adapter.getSelectedAirways() == null) {
            this.activity.finish();
        } else {
            final Airways selectedAirway = this.activity.adapter.getSelectedAirways();
            final Intent intent = new Intent();
            intent.putExtra("airSetId", selectedAirway.getAirwaySetID());
            intent.putExtra("airCacheId", selectedAirway.getAirwayCacheID());
            // Result code 101 with the airSetId and airCacheId extras is what the caller reads
            // back in onActivityResult.
            this.activity.setResult(101, intent);
            this.activity.finish();
        }
    }
}
