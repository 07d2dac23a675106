/*
 * Holds the looked-up child views of one room row for RoomAdapter. It is stored as the row's tag
 * and filled once when the row is inflated.
 */
package com.velvadex.velvadex.adapter.hoteltour;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RoomItemViewHolder {
    TextView roomTitle;
    TextView roomNameView;
    TextView markUpView;
    LinearLayout container;
    ImageView selectIcon;
    final RoomAdapter adapter;

    RoomItemViewHolder(RoomAdapter adapter) {
        this.adapter = adapter;
    }
}
