/*
 * Requests country information from the network service and passes the result to
 * CountrySubscriber, which reads the view field to show it. detach cancels the request and clears
 * the view.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATCountryRequest;
import com.velvadex.velvadex.view.hotel2.CountryView;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.Date;

import rx.Subscription;

public class CountryPresenter {

    private Subscription countrySubscription;

    /**
     * Package-private so CountrySubscriber can reach it, and null after detach.
     */
    CountryView view;

    public CountryPresenter() {
    }

    public void setView(CountryView view) {
        this.view = view;
    }

    public void detach() {
        if (null != countrySubscription) {
            countrySubscription.unsubscribe();
        }
        this.view = null;
    }

    /**
     * There is no null guard and the view must be set. A held subscription goes through unsubscribe()
     * first.
     */
    public void loadCountryInfo() {
        if (null != countrySubscription) {
            countrySubscription.unsubscribe();
        }

        final ATApplication application = ATApplication.from(view.getContext());

        countrySubscription = application.getNetworkService()
                .getCountryInfo(buildCountryInfoRequest())
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CountrySubscriber(this));
    }

    /**
     * Builds the country-info request with a fixed last-update time. The defaultRequestDate
     * preference gets today's formatted date only when it is empty, so the first stored value is
     * kept on later calls.
     */
    private ATAPIRequest buildCountryInfoRequest() {
        final ATCountryRequest request = new ATCountryRequest();

        Date currentDate = null;

        String defaultRequestDate = (String) AppPreferences.getInstance().getValue("defaultRequestDate", "");

        if (StringUtils.isEmpty(defaultRequestDate)) {
            currentDate = new Date();
            AppPreferences.getInstance().putValue("defaultRequestDate", DateUtils.format((Object) currentDate));
        }

        request.setLastUpdateTime("2015-10-01");

        final ATAPIRequest atapiRequest = new ATAPIRequest();
        atapiRequest.setRequestObject(request);
        atapiRequest.setCode(ATAPICode.COUNTRY_INFO_CODE.toString());

        return atapiRequest;
    }
}
