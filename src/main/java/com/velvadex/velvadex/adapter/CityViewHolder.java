/*
 * Caches the city name TextView of one CityListAdapter2 row between binds.
 */
package com.velvadex.velvadex.adapter;

import android.widget.TextView;

class CityViewHolder {
    TextView nameView;
    final CityListAdapter2 owner;

    CityViewHolder(CityListAdapter2 owner) {
        this.owner = owner;
    }
}
