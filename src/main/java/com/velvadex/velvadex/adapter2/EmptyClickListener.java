/*
 * Click handler whose throttled callback does nothing, so tapping a price header row changes no
 * selection or state.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;

class EmptyClickListener extends ThrottledClickListener {
    final FlightDetailAdapter adapter;

    EmptyClickListener(FlightDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onThrottledClick(View view) {
        // do nothing
    }
}
