/*
 * Caches the tip row's text view so that a recycled tip row is rebound without a repeated lookup.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;
import android.widget.TextView;

import com.velvadex.velvadex.R;

class RoomTipViewHolder {
    final RoomSelectAdapter adapter;

    TextView tipText;

    RoomTipViewHolder(RoomSelectAdapter adapter, View rootView) {
        this.adapter = adapter;

        tipText = (TextView) rootView.findViewById(R.id.tv_room_tip);
    }
}
