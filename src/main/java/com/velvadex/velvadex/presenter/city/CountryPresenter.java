package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATCountryRequest;
import com.velvadex.velvadex.view.hotel2.CountryView;
import com.velvadex.velvadex.util.CacheManager2;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.Date;

import rx.s;

/**
 * Loads country info. Unlike the other presenters, it shows no loading indicator, and
 * CountrySubscriber hides none.
 */
public class CountryPresenter {

    private s countrySubscription;

    CountryView view;

    public CountryPresenter() {
    }

    public void setView(CountryView view) {
        this.view = view;
    }

    public void detach() {
        if (null != countrySubscription) {
            countrySubscription.c_();
        }
        this.view = null;
    }

    /**
     * There is no null guard and the view must be set. A held subscription goes through c_()
     * first.
     */
    public void loadCountryInfo() {
        if (null != countrySubscription) {
            countrySubscription.c_();
        }

        final ATApplication application = ATApplication.from(view.getContext());

        countrySubscription = application.getNetworkService()
                .getCountryInfo(buildCountryInfoRequest())
                .b(application.getScheduler())
                .a(rx.a.b.a.a())
                .b(new CountrySubscriber(this));
    }

    /**
     * Stores the formatted current date under "defaultRequestDate" only when nothing is cached
     * yet, so the first call's date is kept. The last-update time sent is a fixed value, not the
     * cached date.
     */
    private ATAPIRequest buildCountryInfoRequest() {
        final ATCountryRequest request = new ATCountryRequest();

        Date currentDate = null;

        String defaultRequestDate = (String) CacheManager2.getInstance().getValue("defaultRequestDate", "");

        if (StringUtils.isEmpty(defaultRequestDate)) {
            currentDate = new Date();
            CacheManager2.getInstance().putValue("defaultRequestDate", DateUtils.format((Object) currentDate));
        }

        request.setLastUpdateTime("2015-10-01");

        final ATAPIRequest atapiRequest = new ATAPIRequest();
        atapiRequest.setRequestObject(request);
        atapiRequest.setCode(ATAPICode.COUNTRY_INFO_CODE.toString());

        return atapiRequest;
    }
}
