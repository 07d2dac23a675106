/*
 * Receives the ATCity whose row was tapped in CityListAdapter2.
 */
package com.velvadex.velvadex.adapter;

import com.velvadex.velvadex.model.ATCity;

public interface CityCallback {
    void onCitySelected(ATCity selattraction);
}
