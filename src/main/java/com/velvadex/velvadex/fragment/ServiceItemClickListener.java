/*
 * Turns a tap on the home-page service grid into the matching service screen. The tapped
 * HomeEntry's title is compared in turn with serviceTitles[0] to [4], and the first match logs its
 * own analytics event and starts its activity with no result expected.
 */
package com.velvadex.velvadex.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.activity.flight.ATAirlineTicketActivity;
import com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelDataInputActivity;
import com.velvadex.velvadex.activity.hotel.ATHotelSearchActivity;
import com.velvadex.velvadex.activity.hotel_tour.ATHotelTourActivity;
import com.velvadex.velvadex.activity.tour.ATTourActivity;
import com.velvadex.velvadex.util.AnalyticsTracker;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    final ATHomeFragment homeFragment;

    ServiceItemClickListener(ATHomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes serviceItems directly, with no header slot, unlike the offset of
        // one in RecommendItemClickListener.
        final HomeEntry entry = homeFragment.serviceItems.get(position);
        String serviceName = "";
        if (entry != null) {
            serviceName = entry.getTitle();
        }
        // A null entry, or a null or empty title, ends the tap with nothing logged or started.
        if (TextUtils.isEmpty(serviceName)) {
            return;
        }
        // Matching is by title text, so an entry titled like serviceTitles[2] opens ATTourActivity
        // wherever it sits in the grid. A title equal to none of the five does nothing, after
        // reading indexes 0 to 4, so serviceTitles needs at least five elements.
        if (serviceName.equals(homeFragment.serviceTitles[0])) {
            AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page", "click", "home_page_hotel_label", null);
            Intent hotelIntent = new Intent(homeFragment.getActivity(), ATHotelSearchActivity.class);
            homeFragment.startActivity(hotelIntent);
        } else if (serviceName.equals(homeFragment.serviceTitles[1])) {
            AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page", "click", "home_page_flight_label", null);
            Intent flightIntent = new Intent(homeFragment.getActivity(), ATAirlineTicketActivity.class);
            homeFragment.startActivity(flightIntent);
        } else if (serviceName.equals(homeFragment.serviceTitles[2])) {
            AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page", "click", "home_page_attraction_label", null);
            Intent tourIntent = new Intent(homeFragment.getActivity(), ATTourActivity.class);
            homeFragment.startActivity(tourIntent);
        } else if (serviceName.equals(homeFragment.serviceTitles[3])) {
            AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page", "click", "home_page_free_walk_label", null);
            //跳转到自由行页面
            Intent freeWalkIntent = new Intent(homeFragment.getActivity(), ATFlightHotelDataInputActivity.class);
            homeFragment.startActivity(freeWalkIntent);
        } else if (serviceName.equals(homeFragment.serviceTitles[4])) {
            AnalyticsTracker.getInstance().trackEventWithExtra("app_home_page", "click", "home_page_hotel_tour_label", null);
            //酒店+行程
            Intent internetIntent = new Intent(homeFragment.getActivity(), ATHotelTourActivity.class);
            homeFragment.startActivity(internetIntent);
        }
    }
}
