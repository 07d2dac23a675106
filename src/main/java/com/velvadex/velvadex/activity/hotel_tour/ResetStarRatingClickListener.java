/*
 * Resets the working star-rating choices so that only the first entry is selected, then redraws
 * the star-rating list. An empty list just triggers the redraw.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import com.velvadex.velvadex.model.flight_hotel.ATStarRating;

class ResetStarRatingClickListener implements View.OnClickListener {
    final ATHotelSelectorActivity activity;

    ResetStarRatingClickListener(ATHotelSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.selectedStarRatings.size(); i++) {
            if (i == 0) {
                ((ATStarRating) activity.selectedStarRatings.get(i)).setSelect(true);
            } else {
                ((ATStarRating) activity.selectedStarRatings.get(i)).setSelect(false);
            }
        }
        activity.starRatingAdapter.notifyDataSetChanged();
    }
}
