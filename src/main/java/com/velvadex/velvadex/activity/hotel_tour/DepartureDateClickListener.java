/*
 * Handles a tap on the departure date in ATHotelTourDetailActivity. It opens the date picker and
 * refreshes the price, or shows a toast when the tour's valid departure range ends too soon.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ToastUtil;

class DepartureDateClickListener implements View.OnClickListener {
    final ATHotelTourDetailActivity activity;

    DepartureDateClickListener(ATHotelTourDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps before tourInfo is loaded do nothing.
        if (activity.tourInfo != null) {
            // When departValidTo is earlier than DateUtils.getDateAfterDays(7), a toast is shown instead of
            // the picker.
            if (DateUtils.getDateAfterDays(7).getTime() > DateUtils.toDate(activity.tourInfo.getDepartValidTo())
                    .getTime()) {
                ToastUtil.showShortMessage(activity, activity.getString(R.string.note_checkin_less_than_checkout));
            } else {
                activity.showDatePicker();
                activity.refreshPrice();
            }
        }
    }
}
