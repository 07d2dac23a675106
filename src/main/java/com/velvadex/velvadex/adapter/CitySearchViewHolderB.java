/*
 * Caches a name view, a sub-name view and a divider for one row of a CityListAdapter.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;
import android.widget.TextView;

class CitySearchViewHolderB {
    TextView nameView;
    TextView subNameView;
    View divider;
    final CityListAdapter owner;

    CitySearchViewHolderB(CityListAdapter owner) {
        this.owner = owner;
    }
}
