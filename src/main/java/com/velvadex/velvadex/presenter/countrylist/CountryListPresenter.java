/*
 * Fetches the whole country list for a CountryView and splits off the hot ones. loadCountries
 * cancels any earlier call and sends a COUNTRY_INFO_CODE request with a fixed last-update time. On
 * the main thread it passes the hot subset and then the full list to the view. detachView cancels
 * the call and drops the view.
 */
package com.velvadex.velvadex.presenter.countrylist;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATCountryRequest;
import com.velvadex.velvadex.model.ATCountryModel;
import com.velvadex.velvadex.view.country.CountryView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads all countries (COUNTRY_INFO_CODE); the ones marked hot go to onHotCountriesLoaded.
 */
public class CountryListPresenter {

    private CountryView view;
    private Subscription subscription;

    public void attachView(CountryView view) {
        this.view = view;
    }

    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view = null;
    }

    public void loadCountries() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The application is looked up from what view.showSearchResults() returns, so a view must
        // be attached first.
        ATApplication application = ATApplication.from(view.showSearchResults());
        ATCountryRequest request = new ATCountryRequest();
        // The last-update time is a constant, so every call asks for the same data set.
        request.setLastUpdateTime("2015-10-01");
        ATAPIRequest atapiRequest = new ATAPIRequest();
        atapiRequest.setRequestObject(request);
        atapiRequest.setCode(ATAPICode.COUNTRY_INFO_CODE.toString());
        // showNoResult runs before the call, and showCityList runs once any response arrives, even
        // an unsuccessful one.
        view.showNoResult();
        subscription = application.getNetworkService().getCountryInfo(atapiRequest)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<List<ATCountryModel>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onError2(e);
                        }
                    }

                    @Override
                    public void onNext(ATAPIResponse<List<ATCountryModel>> response) {
                        if (view == null) {
                            return;
                        }
                        view.showCityList();
                        // A failed response or null data ends here with nothing delivered and no
                        // error callback.
                        if (response.isSuccess() && response.getData() != null) {
                            List<ATCountryModel> hot = new ArrayList<>();
                            for (ATCountryModel model : response.getData()) {
                                // Only entries with isHot equal to 1 count. For [A hot, B not,
                                // null] the hot list is [A], while the full list keeps all three,
                                // null included.
                                if (model != null && model.getIsHot() == 1) {
                                    hot.add(model);
                                }
                            }
                            view.onHotCountriesLoaded(hot);
                            view.onCountriesLoaded(response.getData());
                        }
                    }
                });
    }
}
