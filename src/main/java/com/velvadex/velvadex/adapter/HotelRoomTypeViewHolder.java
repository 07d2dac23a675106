package com.velvadex.velvadex.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one room type row's child views so they are looked up once. adapter is the owning
 * RoomListAdapter.
 */
class HotelRoomTypeViewHolder {

    final RoomListAdapter adapter;
    TextView title;

    TextView subtitle;
    TextView badge;
    TextView detail;

    TextView tag;
    ImageView image;
    LinearLayout container;

    HotelRoomTypeViewHolder(RoomListAdapter adapter) {
        this.adapter = adapter;
    }

}
