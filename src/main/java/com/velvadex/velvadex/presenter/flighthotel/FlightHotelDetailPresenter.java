/*
 * Loads flight-hotel detail for an attached view. loadFlightHotelDetail logs the serialized
 * request to analytics, drops any earlier request and shows loading unless the load is quiet. It
 * then runs the network call on the application's scheduler and delivers results on the Android
 * main thread to a DetailSubscriber, which reports back through the view field. detachView clears
 * the view and unsubscribes the pending request.
 */
package com.velvadex.velvadex.presenter.flighthotel;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelDetailRequest;
import com.velvadex.velvadex.callback.flighthoteldetail.FlightHotelDetailCallback;
import com.velvadex.velvadex.util.AnalyticsTracker;

import rx.Subscription;

public class FlightHotelDetailPresenter {

    FlightHotelDetailCallback view;

    private Subscription subscription;

    public void setView(FlightHotelDetailCallback view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        if (subscription != null)
            subscription.unsubscribe();
    }

    public void loadFlightHotelDetail(ATAPIRequest<ATFlightHotelDetailRequest> request, boolean quiet) {
        // A null request returns before anything else happens, so no loading indicator is shown
        // and any earlier subscription keeps running.
        if (request == null)
            return;

        try {

            String body = JSON.toJSONString(request.getRequestObject());
            AnalyticsTracker.getInstance().trackEventWithExtra("flight_hotel_tour_search", "click", "flight_hotel_search_label", body);
        } catch (Exception e) {
            // analytics failures do not stop the request
        }


        // The previous subscription gets unsubscribe() before it is replaced, so only the newest one is
        // held.
        if (subscription != null)
            subscription.unsubscribe();

        // The loading indicator is shown unless the load is quiet.
        if (!quiet) {
            view.showLoading();
        }

        // The application and its network service are reached through the view's context, so a
        // view has to be attached when this runs.
        ATApplication app = ATApplication.from(view.getContext());
        subscription = app.getNetworkService().requestFlightHotelDetail(request)
                .subscribeOn(app.getScheduler()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DetailSubscriber(this));
    }

}
