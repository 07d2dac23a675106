/*
 * Fetches the country list of the new country API for a NewCountryView and passes only the
 * countries on. The call runs on the application's scheduler and reports on the main thread. Its
 * subscription is not kept, so nothing here cancels it. attachView must come first, as the
 * application is looked up from view.showSearchResults().
 */
package com.velvadex.velvadex.presenter.newcountry;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.cityandcountry.ATNewCountryRequest;
import com.velvadex.velvadex.model.cityandcountry.ATNewCountryResponse;
import com.velvadex.velvadex.view.newcountry.NewCountryView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the countries of the new country API (COUNTRY_INFO_NEW_CODE).
 */
public class NewCountryPresenter {

    private NewCountryView view;

    public void attachView(NewCountryView view) {
        this.view = view;
    }

    public void loadNewCountries(ATAPIRequest<ATNewCountryRequest> request) {
        ATApplication application = ATApplication.from(view.showSearchResults());
        application.getNetworkService().getCountry(request)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<ATNewCountryResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError2(e);
                    }

                    @Override
                    public void onNext(ATAPIResponse<ATNewCountryResponse> response) {
                        // An unsuccessful response, null data or a null country list is dropped
                        // with no callback; only failures of the call reach onError2.
                        if (response.isSuccess() && response.getData() != null
                                && response.getData().getCountries() != null) {
                            view.onNewCountriesLoaded(response.getData().getCountries());
                        }
                    }
                });
    }
}
