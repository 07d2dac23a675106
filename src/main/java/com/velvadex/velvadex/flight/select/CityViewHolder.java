/*
 * Caches a city row's label view; it is kept as the row view's tag for reuse.
 */
package com.velvadex.velvadex.flight.select;

import android.widget.TextView;

class CityViewHolder {
    final CityAdapter adapter;
    TextView label;

    CityViewHolder(CityAdapter cityAdapter) {
        this.adapter = cityAdapter;
    }
}
