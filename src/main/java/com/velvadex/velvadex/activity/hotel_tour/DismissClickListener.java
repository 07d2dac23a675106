/*
 * Dismisses the hotel selector's room popup dialog when the attached view is clicked.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ATHotelSelectorActivity activity;

    DismissClickListener(ATHotelSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.roomPopup.dismissDialog();
    }
}
