/*
 * Opens the country list with country codes shown.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Intent;
import android.view.View;

import com.velvadex.velvadex.activity.personal_center.ATCountryActivity;

class CountryPickClickListener implements View.OnClickListener {

    private final ATFlightHotelOrderActivity activity;

    CountryPickClickListener(final ATFlightHotelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity, ATCountryActivity.class);
        intent.putExtra("is_show_country_code", true);
        // Request code 3 identifies this launch, so the activity's onActivityResult must handle
        // the picked country under that code.
        this.activity.startActivityForResult(intent, 3);
    }
}
