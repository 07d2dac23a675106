/*
 * Caches the check icon, title and container views of one order row; HotelOrderAdapter creates it
 * and stores it as the row's tag.
 */
package com.velvadex.velvadex.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HotelOrderViewHolder {

    final HotelOrderAdapter adapter;
    ImageView checkIcon;
    TextView titleView;
    RelativeLayout container;

    HotelOrderViewHolder(HotelOrderAdapter adapter) {
        this.adapter = adapter;
    }

}
