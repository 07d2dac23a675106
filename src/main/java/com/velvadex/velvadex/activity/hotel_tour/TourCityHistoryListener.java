/*
 * Reloads the city list after a history save succeeds. It picks the tour or hotel-tour data file
 * and history key from the activity's isTourCity flag; a failed save does nothing.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.dialog.cache.SaveCallback;

class TourCityHistoryListener implements SaveCallback {
    final ATTourOrHTCityListActivity activity;

    TourCityHistoryListener(ATTourOrHTCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (activity.isTourCity) {
            activity.loadCityData("tour_city.txt", "tourHistoryCity");
        } else {
            activity.loadCityData("hotel_tour_city.txt", "hotelTourHistoryCity");
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
