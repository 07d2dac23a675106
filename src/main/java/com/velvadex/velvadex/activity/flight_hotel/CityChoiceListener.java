package com.velvadex.velvadex.activity.flight_hotel;

import android.text.TextUtils;
import android.widget.Toast;

import com.velvadex.velvadex.flight.select.CitySelectListener;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.ToastUtil;

/**
 * Handles a city pick on the city list screen. When the listener was built with a city, it
 * finishes the screen with the picked city. Otherwise it checks the first entry of the activity's
 * currentCityList against a resource string and either shows a warning toast or starts a location
 * request.
 */
class CityChoiceListener implements CitySelectListener {

    private final ATFlightHotelOrFHTCityListActivity activity;
    private final ATCity city;

    CityChoiceListener(final ATFlightHotelOrFHTCityListActivity activity, final ATCity city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void onCitySelected(final ATCity city) {
        if (this.city != null) {
            // This passes the method argument, not the field. The field only chooses this path, so
            // any non-null city given to the constructor gives the same result.
            this.activity.finishWithCity(city);
            return;
        }

        // A null or empty list leaves the screen unchanged and shows no toast.
        if (this.activity.currentCityList == null || this.activity.currentCityList.size() <= 0) {
            return;
        }

        final ATCity locatedCity = (ATCity) this.activity.currentCityList.get(0);
        if (locatedCity == null) {
            return;
        }

        final String chineseName = locatedCity.getCityChineseName();
        // The name must equal the resource string exactly. An empty name also takes the warning
        // branch, so requestLocation is never called for it.
        if (TextUtils.isEmpty(chineseName) || !chineseName.equals(ResourceHelper.getString2(2131166046))) {
            ToastUtil.showShortToast(this.activity, ResourceHelper.getString2(2131166049));
            return;
        }

        ToastUtil.showToast(this.activity, ResourceHelper.getString2(2131166047), Toast.LENGTH_SHORT);
        this.activity.requestLocation();
    }
}
