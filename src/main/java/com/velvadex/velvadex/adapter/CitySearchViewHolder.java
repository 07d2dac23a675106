/*
 * Caches the name, spelling and divider views of one search row, so bindItem needs no repeated
 * lookups.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;
import android.widget.TextView;

class CitySearchViewHolder {
    TextView nameView;
    TextView pinyinView;
    View divider;
    final CitySearchAdapter owner;

    CitySearchViewHolder(CitySearchAdapter owner) {
        this.owner = owner;
    }
}
