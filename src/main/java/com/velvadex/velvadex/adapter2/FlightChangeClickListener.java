/*
 * Returns the tapped flight option to the hosting screen by putting the detail in a Bundle under
 * "flightticket" and passing the Intent to finishWithResult. The adapter's context must be an
 * ATFlightChangeActivity, or the cast throws ClassCastException.
 */
package com.velvadex.velvadex.adapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.activity.flight_hotel.ATFlightChangeActivity;
import com.velvadex.velvadex.model.flight_hotel.ATFHFlightDetail;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

class FlightChangeClickListener extends ThrottledClickListener {
    final FlightDetailAdapter adapter;
    final ATFHFlightDetail detail;

    FlightChangeClickListener(FlightDetailAdapter adapter, ATFHFlightDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public void onThrottledClick(View view) {
        Bundle b = new Bundle();
        // The receiving screen must read this same key, and putSerializable requires the detail
        // type to be Serializable.
        b.putSerializable("flightticket", detail);
        Intent result = new Intent();
        result.putExtras(b);
        ((ATFlightChangeActivity) adapter.context).finishWithResult(result);
    }
}
