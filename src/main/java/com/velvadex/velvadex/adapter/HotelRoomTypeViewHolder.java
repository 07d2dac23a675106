/*
 * Caches the child views of one room type row for RoomListAdapter: name, bed, prices, cancellation
 * and tax texts, the order button and the detail layout.
 */
package com.velvadex.velvadex.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HotelRoomTypeViewHolder {

    final RoomListAdapter adapter;
    TextView roomName;

    TextView bed;
    TextView originalPrice;
    TextView freeCancellation;

    TextView taxCharges;
    ImageView orderButton;
    LinearLayout detailLayout;

    HotelRoomTypeViewHolder(RoomListAdapter adapter) {
        this.adapter = adapter;
    }

}
