/*
 * Opens the hotel detail screen from the flight-hotel detail activity. It first logs an analytics
 * event, then builds an Intent that carries hotelPrice as an extra and carries the flight detail,
 * search bean, hotel info and selected room in a Bundle.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.AnalyticsTracker;

class OpenHotelDetailListener extends ThrottledClickListener {
    final ATFlightHotelDetailActivity activity;

    OpenHotelDetailListener(ATFlightHotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        AnalyticsTracker.getInstance().trackEvent("flight_hotel_detail", "click", "flight_hotel_hotel_detail_label");
        Intent intent = new Intent(activity, ATFlightHotelHDetailActivity.class);
        intent.putExtra("hotelPrice", activity.hotelPrice);
        Bundle bundle = new Bundle();
        // putSerializable needs each value to be Serializable, and the receiving activity must
        // read the same keys.
        bundle.putSerializable("flightticket", activity.flightDetail);
        bundle.putSerializable("at_flight_search_bean", activity.searchBean);
        bundle.putSerializable("chooseHotel", activity.hotelInfo);
        bundle.putSerializable("selectRoomInfo", activity.roomAdapter.getSelectedRoom());
        intent.putExtras(bundle);
        // Started for result, so any reply returns to the activity's onActivityResult with request
        // code 300.
        activity.startActivityForResult(intent, 300);
    }
}
