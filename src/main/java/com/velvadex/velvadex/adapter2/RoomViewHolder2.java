/*
 * Caches the name, detail, price, container and tick views of one room cell for RoomAdapter's view
 * recycling.
 */
package com.velvadex.velvadex.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RoomViewHolder2 {

    final RoomAdapter adapter;

    TextView nameText, detailLabel, priceText;
    LinearLayout container;
    ImageView selectedIcon;

    RoomViewHolder2(RoomAdapter adapter) {
        this.adapter = adapter;
    }
}
