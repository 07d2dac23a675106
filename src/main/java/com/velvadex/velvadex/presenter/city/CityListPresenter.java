package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.view.tour.TourCityView;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * City lists of the new pickers: the bundled XML lists and the hot cities of a request code.
 */
public class CityListPresenter {

    private TourCityView view;
    private Subscription hotCitySubscription;

    public void attachView(TourCityView view) {
        this.view = view;
    }

    public void detachView() {
        if (hotCitySubscription != null) {
            hotCitySubscription.unsubscribe();
        }
        view = null;
    }

    /**
     * The cities of a bundled XML list, in document order.
     */
    public List<ATCity> parseCityXml(int xmlId) throws XmlPullParserException, IOException {
        final TourCityView current = view;
        CityResolver resolver = new CityResolver();
        resolver.setView(() -> current.getViewContext());
        return resolver.parseCityList(xmlId);
    }

    /**
     * The hot cities of the given request code (NATIVE_HOT_CITY, INTERNATIONAL_HOT_CITY).
     */
    public void loadHotCities(String code) {
        if (hotCitySubscription != null) {
            hotCitySubscription.unsubscribe();
        }
        ATAPIRequest request = new ATAPIRequest();
        request.setCode(code);
        view.onLoadStart();
        ATApplication application = ATApplication.from(view.getViewContext());
        hotCitySubscription = application.getNetworkService().getHotelHotCity(request)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<List<ATCity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoadError(e);
                        }
                    }

                    @Override
                    public void onNext(ATAPIResponse<List<ATCity>> response) {
                        if (view != null) {
                            view.onLoadFinish();
                            view.onHotCitiesLoaded(response);
                        }
                    }
                });
    }
}
