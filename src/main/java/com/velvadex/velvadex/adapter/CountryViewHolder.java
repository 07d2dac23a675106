/*
 * Caches the letter header, name, phone prefix and divider views of one country row.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;
import android.widget.TextView;

class CountryViewHolder {
    TextView letterView;
    TextView nameView;
    TextView phoneView;
    View divider;
    final CountryListAdapter owner;

    CountryViewHolder(CountryListAdapter owner) {
        this.owner = owner;
    }
}
