/*
 * Fetches tour package detail for an ATTourList. loadHotelTourDetail builds a request that carries
 * only the package ID, cancels any earlier request, shows loading and subscribes
 * TourDetailSubscriber, which reports back through the view field. setView must come first, and
 * detachView cancels the request and drops the view.
 */
package com.velvadex.velvadex.presenter.hoteltourpresenter;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATTourRequest;
import com.velvadex.velvadex.view.tour2.TourDetailCallback;
import com.velvadex.velvadex.model.tour.ATTourList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TourDetailPresenter {

    TourDetailCallback view;
    private Subscription subscription;

    public void setView(TourDetailCallback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void loadHotelTourDetail(ATTourList tour) {
        ATAPIRequest request = buildRequest(tour);
        // buildRequest never returns null, so this check always passes.
        if (request != null) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.showLoading();
            ATApplication application = ATApplication.from(view.getContext());
            subscription =
                    application.getNetworkService()
                            .getHotelTourDetail(request)
                            .subscribeOn(application.getScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TourDetailSubscriber(this));
        }
    }

    private ATAPIRequest buildRequest(ATTourList tour) {
        ATAPIRequest request = new ATAPIRequest();

        ATTourRequest atTourRequest = new ATTourRequest();
        // A null tour still produces a request, just without a package ID. The numeric ID is sent
        // as its string form.
        if (tour != null) {
            atTourRequest.setPackageID(String.valueOf(tour.getPackageID()));
        }

        request.setRequestObject(atTourRequest);
        request.setCode(ATAPICode.HOTEL_TOUR_DETAILS.toString());
        return request;
    }
}
