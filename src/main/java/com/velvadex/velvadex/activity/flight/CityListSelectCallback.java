/*
 * Handles taps in the current-city grid. If it was built with a city matched from the lists, the
 * tapped city is returned through finishWithCity. Otherwise the single built entry is checked: the
 * no-location name triggers a reload prompt and a new location request, and any other name shows
 * the no_location_get_tip message.
 */
package com.velvadex.velvadex.activity.flight;

import android.text.TextUtils;
import android.widget.Toast;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.flight.select.CitySelectListener;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.ToastUtil;

class CityListSelectCallback implements CitySelectListener {
    final ATFlightTicketCityListActivity activity;
    final ATCity city;

    CityListSelectCallback(final ATFlightTicketCityListActivity activity, final ATCity city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void onCitySelected(final ATCity city) {

        // The field only says whether the location matched; the parameter of the same name is the
        // tapped city that is returned.
        if (this.city != null) {
            this.activity.finishWithCity(city);
        } else if (this.activity.selectedCities != null && this.activity.selectedCities.size() > 0) {
            ATCity city1 = this.activity.selectedCities.get(0);
            if (city1 != null) {
                String cityName = city1.getCityChineseName();
                // The name is compared with the same no_location string that
                // setupCurrentCityAdapter writes when the location has no city name.
                if (!TextUtils.isEmpty(cityName) && cityName.equals(ResourceHelper.getString2(R.string.no_location))) {
                    ToastUtil.showToast(this.activity, ResourceHelper.getString2(R.string.reload_location), Toast.LENGTH_SHORT);
                    this.activity.requestLocation();
                } else {
                    ToastUtil.showShortToast(this.activity, ResourceHelper.getString2(R.string.no_location_get_tip));
                }
            }
        }
    }
}
