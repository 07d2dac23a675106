/*
 * Finds a room row's title, subtitle, check icon, detail text and price text once from the row's
 * root view, so rebinding a recycled room row needs no further lookups by ID.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.velvadex.R;

class RoomViewHolder {
    final RoomSelectAdapter adapter;

    TextView titleView;
    TextView subtitleView;
    ImageView iconView;
    TextView detailView;
    TextView priceView;

    RoomViewHolder(RoomSelectAdapter adapter, View rootView) {
        this.adapter = adapter;

        titleView = (TextView) rootView.findViewById(R.id.tv_room_tag);
        subtitleView = (TextView) rootView.findViewById(R.id.tv_room_code);
        iconView = (ImageView) rootView.findViewById(R.id.icon_checked);
        detailView = (TextView) rootView.findViewById(R.id.tv_room_select_label);
        priceView = (TextView) rootView.findViewById(R.id.tv_tag_label);
    }
}
