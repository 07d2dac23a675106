/*
 * A per-row click handler that passes its fixed ATCity to the owning adapter's CityCallback when
 * the name view is tapped.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;

import com.velvadex.velvadex.model.ATCity;

class CityClickListener implements View.OnClickListener {
    final CityListAdapter2 owner;
    final ATCity city;

    CityClickListener(CityListAdapter2 owner, ATCity city) {
        this.owner = owner;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onCitySelected(city);
    }
}
