/*
 * Caches the price, name, type name, indicator and content views of one room row, and keeps a
 * reference to the RoomListAdapter that made it.
 */
package com.velvadex.velvadex.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HotelRoomViewHolder {

    final RoomListAdapter adapter;

    TextView price;

    TextView originalPrice;
    TextView name;
    TextView typeName;
    ImageView indicator;

    LinearLayout content;

    HotelRoomViewHolder(RoomListAdapter adapter) {
        this.adapter = adapter;
    }

}
