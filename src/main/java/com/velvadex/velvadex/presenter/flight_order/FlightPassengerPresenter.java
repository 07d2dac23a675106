/*
 * Sends a flight passenger amendment request for the attached FlightPassengerCallback view.
 * loadPassengerInfo shows loading, builds an ATFlightPassengerReq from the view's values with the
 * FLIGHT_PASSENGER_REQUEST code, and runs it on the application's scheduler.
 * FlightPassengerSubscriber returns the result to the view on the main thread. detachView clears
 * the view and cancels the pending request.
 */
package com.velvadex.velvadex.presenter.flight_order;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATFlightPassengerReq;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.view.order.FlightPassengerCallback;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FlightPassengerPresenter {
    public static final String TAG = FlightPassengerPresenter.class.getName();

    /**
     * Package-private so FlightPassengerSubscriber can reach it; null before setView and after
     * detachView.
     */
    FlightPassengerCallback view;

    private Subscription subscription;

    public void setView(FlightPassengerCallback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void trackContactServiceClick() {
        AnalyticsTracker.getInstance().trackEvent("flight_order_detail", "click", "flight_contact_customer_service_send_label");
    }

    /**
     * Skipped entirely without a view; the previous request is cancelled so only the newest
     * response is delivered.
     */
    public void loadPassengerInfo() {
        if (null != view) {
            ATAPIRequest<ATFlightPassengerReq> request = new ATAPIRequest<>();

            if (subscription != null) {
                subscription.unsubscribe();
            }

            view.showLoading();
            ATFlightPassengerReq requestObject = new ATFlightPassengerReq();
            // The view's passenger id is sent as the booking reference and its passenger name as
            // the amendment request text.
            requestObject.setBookingRefNo(view.getPassengerId());
            requestObject.setAmendmentRequestText(view.getPassengerName());

            request.setRequestObject(requestObject);
            request.setCode(ATAPICode.FLIGHT_PASSENGER_REQUEST.toString());

            ATApplication application = ATApplication.from(view.getContext());
            subscription = application.getNetworkService().requestFlightServiceData(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FlightPassengerSubscriber(this));
        }
    }
}
