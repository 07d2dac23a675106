/*
 * Forwards a tap on a city row to the adapter's CitySelectListener, passing the city captured when
 * that row was bound.
 */
package com.velvadex.velvadex.flight.select;

import android.view.View;

import com.velvadex.velvadex.model.ATCity;

class CityClickListener implements View.OnClickListener{
    final CityAdapter adapter;
    final ATCity ATCity;

    CityClickListener(CityAdapter cityAdapter, com.velvadex.velvadex.model.ATCity ATCity) {
        this.adapter = cityAdapter;
        this.ATCity = ATCity;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCitySelected(ATCity);
    }
}
