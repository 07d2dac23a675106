/*
 * Confirms the star-rating popup. It copies the working selection into starRatings, builds a
 * separator-joined list of the selected names and stores it in filter.first, then closes the popup
 * and reloads hotels.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.flight_hotel.ATStarRating;
import com.velvadex.velvadex.util.AppLog;

class StarRatingConfirmClickListener implements View.OnClickListener {
    final ATHotelSelectorActivity activity;

    StarRatingConfirmClickListener(ATHotelSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each selected name is added with the separator in front, for example ",3 stars,4 stars"
        // when the separator is a comma.
        String data = "";
        activity.copyStarRatings(activity.selectedStarRatings, activity.starRatings);
        for (int i = 0; i < activity.starRatings.size(); i++) {
            data = ((ATStarRating) activity.starRatings.get(i)).isSelect() ? data + activity.getString(R.string.tt_general_split_comma) + ((ATStarRating) activity.starRatings.get(i)).getStarRatingName() : data;
        }
        // drop the leading separator
        if (data.length() > 1) {
            // The first character is removed, so a one-character separator turns the example into
            // "3 stars,4 stars".
            data = data.substring(1, data.length());
        }

        // When the result equals the stars label text, the star filter is cleared to an empty
        // string.
        activity.filter.first = activity.getString(R.string.tt_athfh_adapter_txtStars).equals(data) ? "" : data;
        AppLog.debug("@@@@@@@@@@@=========>" + data);
        activity.roomPopup.dismissDialog();
        activity.starRatingAdapter.notifyDataSetChanged();
        activity.loadHotels();
    }
}
