/*
 * Caches the icon and title views of one IconTextAdapter row between binds.
 */
package com.velvadex.velvadex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconTextViewHolder {
    ImageView iconView;
    TextView titleView;
    final IconTextAdapter owner;

    IconTextViewHolder(IconTextAdapter owner) {
        this.owner = owner;
    }
}
