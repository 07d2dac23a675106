/*
 * Caches the tick icon and label of one sort row for SortAdapter's recycled views.
 */
package com.velvadex.velvadex.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class SortViewHolder {

    final SortAdapter adapter;

    ImageView icon;
    TextView label;

    SortViewHolder(SortAdapter adapter) {
        this.adapter = adapter;
    }
}
