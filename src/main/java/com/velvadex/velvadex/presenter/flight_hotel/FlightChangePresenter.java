/*
 * Starts flight change list requests through the application's network service, runs them on the
 * application scheduler and delivers results on the Android main thread. The results go to
 * subscribers that call back into the view field. Both request methods share one subscription, so
 * starting either cancels whichever request is still pending. setView must come first, since each
 * request reads the view for its context and loading indicator; detachView drops the view and
 * cancels the pending request.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.fht.ATFChangeRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightToChangeRequest;
import com.velvadex.velvadex.callback.flighthotel.FlightChangeListCallback;

public class FlightChangePresenter {

    /**
     * Package-private so the subscribers in this package can reach the view.
     */
    FlightChangeListCallback view;
    private rx.Subscription subscription;

    public void setView(FlightChangeListCallback view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    public void requestFlightListChange2(ATAPIRequest<ATFlightToChangeRequest> mRequest, boolean isLoadMore) {
        if (mRequest != null) {
            if (this.subscription != null) {
                this.subscription.unsubscribe();
            }

            // Load-more calls skip showLoading, yet the subscriber still calls hideLoading when
            // the stream ends.
            if (!isLoadMore)
                this.view.showLoading();

            ATApplication application = ATApplication.from(this.view.getContext());
            this.subscription = application.getNetworkService()
                    .requestFlightListChange(mRequest)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new FlightListChangeSubscriber(FlightChangePresenter.this));
        }
    }

    /**
     * Same flow as requestFlightListChange2, but it sends an ATFChangeRequest and
     * FHTFlightListChangeSubscriber handles the result.
     */
    public void requestFHTFlightListChange2(ATAPIRequest<ATFChangeRequest> mRequest, boolean isLoadMore) {
        if (mRequest != null) {
            if (this.subscription != null) {
                this.subscription.unsubscribe();
            }
            if (!isLoadMore)
                this.view.showLoading();

            ATApplication application = ATApplication.from(this.view.getContext());
            this.subscription = application.getNetworkService()
                    .requestFHTFlightListChange(mRequest)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new FHTFlightListChangeSubscriber(FlightChangePresenter.this));
        }
    }
}
