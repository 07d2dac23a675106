/*
 * Holds the title and check views of one FlightTimeAdapter row so the row can be reused.
 */
package com.velvadex.velvadex.widget;

import android.widget.ImageView;
import android.widget.TextView;

class FlightTimeHolder {
    final FlightTimePopup owner;

    TextView titleView;
    ImageView checkIcon;

    FlightTimeHolder(FlightTimePopup owner) {
        this.owner = owner;
    }
}
