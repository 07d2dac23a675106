/*
 * Fetches the city list of the new city API for a NewCityView and passes only the cities on. The
 * call runs on the application's scheduler and reports on the main thread. Its subscription is not
 * kept, so nothing in this class cancels it. attachView must come first because the view supplies
 * the context.
 */
package com.velvadex.velvadex.presenter.newcity;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.cityandcountry.ATNewCityRequest;
import com.velvadex.velvadex.model.cityandcountry.ATNewCityResponse;
import com.velvadex.velvadex.view.newcity.NewCityView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the cities of the new city API (CITY_INFO_NEW_CODE).
 */
public class NewCityPresenter {

    private NewCityView view;

    public void attachView(NewCityView view) {
        this.view = view;
    }

    public void requestNewCities(ATAPIRequest<ATNewCityRequest> request) {
        ATApplication application = ATApplication.from(view.getViewContext());
        application.getNetworkService().getCity(request)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<ATNewCityResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call itself go straight to onLoadError.
                        view.onLoadError(e);
                    }

                    @Override
                    public void onNext(ATAPIResponse<ATNewCityResponse> response) {
                        // An unsuccessful response, null data or a null city list ends silently:
                        // neither onNewCitiesLoaded nor onLoadError is called.
                        if (response.isSuccess() && response.getData() != null
                                && response.getData().getCities() != null) {
                            view.onNewCitiesLoaded(response.getData().getCities());
                        }
                    }
                });
    }
}
