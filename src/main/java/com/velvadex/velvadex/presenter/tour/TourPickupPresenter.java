/*
 * Requests the pickup list for a package and hands the result to TourPickupView through
 * TourPickupSubscriber on the main thread. A new load cancels the pending one, and detachView
 * cancels it before dropping the view.
 */
package com.velvadex.velvadex.presenter.tour;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.tour.ATTourPickupListRequest;
import com.velvadex.velvadex.view.tour.TourPickupView;

/**
 * Presenter for the pickup list. Requests are sent without checking the network first.
 */
public class TourPickupPresenter {
    /**
     * Holds only the latest pickup request.
     */
    private rx.Subscription subscription;

    TourPickupView view;

    public void setView(TourPickupView tourPickupView) {
        this.view = tourPickupView;
    }

    public void detachView() {
        if (subscription != null) subscription.unsubscribe();
        this.view = null;
    }

    public void loadPickupList(String packageId) {
        ATAPIRequest pickupRequest = buildPickupRequest(packageId);
        if (pickupRequest != null) {
            // Cancelling first keeps an older response from overwriting a newer one.
            if (subscription != null) subscription.unsubscribe();
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            subscription = application.getNetworkService().getPickUpList(pickupRequest)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new TourPickupSubscriber(this));
        }
    }

    public ATAPIRequest buildPickupRequest(String packageId) {
        ATAPIRequest request = new ATAPIRequest();
        ATTourPickupListRequest tourPickupListRequest = new ATTourPickupListRequest();
        // packageId must be a decimal integer string. For example, "42" becomes 42, while null or
        // "abc" makes parseInt throw NumberFormatException before any request is sent.
        tourPickupListRequest.setPackageID(Integer.parseInt(packageId));
        request.setRequestObject(tourPickupListRequest);
        request.setCode(ATAPICode.TOUR_PICKUP.toString());
        return request;
    }
}
