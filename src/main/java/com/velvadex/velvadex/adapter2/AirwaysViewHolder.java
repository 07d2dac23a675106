/*
 * Caches one airway row's child views so that a recycled row can be rebound without looking each
 * view up again.
 */
package com.velvadex.velvadex.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class AirwaysViewHolder {
    final AirwaysAdapter adapter;

    ImageView logoView;
    TextView nameView;
    TextView labelView;
    TextView priceView;
    ImageView selectedIcon;

    AirwaysViewHolder(AirwaysAdapter adapter) {
        this.adapter = adapter;
    }
}
