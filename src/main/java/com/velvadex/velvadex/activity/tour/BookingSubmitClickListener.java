/*
 * Dismisses the booking activity's popup dialog on click. Unlike the Butter Knife listeners, it
 * does not debounce taps.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

class BookingSubmitClickListener implements View.OnClickListener {
    final ATTourBookingActivity activity;


    BookingSubmitClickListener(ATTourBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismissDialog();
    }
}
