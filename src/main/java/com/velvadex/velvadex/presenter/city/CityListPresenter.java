/*
 * Loads the city lists that a TourCityView shows: cities parsed from a bundled XML resource, hot
 * cities by request code, flight hot cities, and the full or hot tour city lists. Every network
 * method calls onLoadStart and runs on the application's scheduler. On the main thread it then
 * calls onLoadFinish before the matching data callback, or onLoadError on failure. Each request
 * kind keeps its own subscription; a repeat of that kind cancels it, and detachView cancels all of
 * them at once. attachView must come first because the view supplies the context.
 */
package com.velvadex.velvadex.presenter.city;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.tour.ATTourCityRequest;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.ATFlightCityResponse;
import com.velvadex.velvadex.model.tour.ATTourDestCityNew;
import com.velvadex.velvadex.view.tour.TourCityView;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * City lists of the new pickers: the bundled XML lists, the hot cities of a request code, and the
 * flight and tour city lists.
 */
public class CityListPresenter {

    private TourCityView view;
    /**
     * One subscription per request kind, so restarting hot cities never cancels a flight or tour
     * city load that is still running.
     */
    private Subscription hotCitySubscription;
    private Subscription flightCitySubscription;
    private Subscription tourCitySubscription;
    private Subscription tourHotCitySubscription;

    public void attachView(TourCityView view) {
        this.view = view;
    }

    public void detachView() {
        if (hotCitySubscription != null) {
            hotCitySubscription.unsubscribe();
        }
        if (flightCitySubscription != null) {
            flightCitySubscription.unsubscribe();
        }
        if (tourCitySubscription != null) {
            tourCitySubscription.unsubscribe();
        }
        if (tourHotCitySubscription != null) {
            tourHotCitySubscription.unsubscribe();
        }
        view = null;
    }

    /**
     * The cities of a bundled XML list, in document order.
     */
    public List<ATCity> parseCityXml(int xmlId) throws XmlPullParserException, IOException {
        // The view is copied to a local so the lambda uses the view seen now rather than
        // re-reading the field, which detachView sets to null.
        final TourCityView current = view;
        CityResolver resolver = new CityResolver();
        // The resolver gets its context only through this lambda, so a view must be attached
        // before this call.
        resolver.setView(() -> current.getViewContext());
        return resolver.parseCityList(xmlId);
    }

    /**
     * The hot cities of the given request code (NATIVE_HOT_CITY, INTERNATIONAL_HOT_CITY).
     */
    public void loadHotCities(String code) {
        // This overload takes a code and posts to the hotel hot city endpoint, while the int
        // overload below posts to the tour city endpoint.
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
                    // Nothing here: loading ends through onLoadFinish in onNext or onLoadError in
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is checked again at delivery, since callbacks run later on the
                        // main thread.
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

    /**
     * The flight hot cities of both regions (FLIGHT_HOT_CITY_CODE); they arrive in onFlightCityLoaded.
     */
    public void requestHotCities(String code) {
        if (flightCitySubscription != null) {
            flightCitySubscription.unsubscribe();
        }
        ATAPIRequest request = new ATAPIRequest();
        request.setCode(code);
        view.onLoadStart();
        ATApplication application = ATApplication.from(view.getViewContext());
        flightCitySubscription = application.getNetworkService().getFlightHotCity(request)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<ATFlightCityResponse>>() {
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
                    public void onNext(ATAPIResponse<ATFlightCityResponse> response) {
                        if (view != null) {
                            view.onLoadFinish();
                            // Only the response's data reaches the view, unlike
                            // loadHotCities(String), which passes the whole response.
                            view.onFlightCityLoaded(response.getData());
                        }
                    }
                });
    }

    /**
     * The full tour city list (TOUR_CITY_CODE) or hotel and tour one (HOTEL_ATTRACTIONS_CITY_LIST);
     * it arrives in onTourDestCityLoaded.
     */
    public void loadCities(boolean isTourCity) {
        // For example, true picks TOUR_CITY_CODE and false picks HOTEL_ATTRACTIONS_CITY_LIST; both
        // go to the same endpoint and the same callback.
        String code = isTourCity ? ATAPICode.TOUR_CITY_CODE.toString() : ATAPICode.HOTEL_ATTRACTIONS_CITY_LIST.toString();
        if (tourCitySubscription != null) {
            tourCitySubscription.unsubscribe();
        }
        // fullList true routes the answer to onTourDestCityLoaded. The subscription is kept in
        // tourCitySubscription, separate from the hot tour cities.
        tourCitySubscription = loadTourCities(code, true);
    }

    /**
     * The hot cities of a tour home type (TOUR_HOT_CITY_CODE for TOUR, else
     * HOTEL_TOUR_HOT_CITY_CODE); they arrive in onTourDestCityRefreshed.
     */
    public void loadHotCities(int homeType) {
        // A homeType equal to ATTourHomeEnum.TOUR's value picks TOUR_HOT_CITY_CODE; any other
        // value, including unknown ones, picks HOTEL_TOUR_HOT_CITY_CODE.
        String code = homeType == ATTourHomeEnum.TOUR.getValue() ? ATAPICode.TOUR_HOT_CITY_CODE.toString() : ATAPICode.HOTEL_TOUR_HOT_CITY_CODE.toString();
        if (tourHotCitySubscription != null) {
            tourHotCitySubscription.unsubscribe();
        }
        // fullList false sends the answer to onTourDestCityRefreshed instead.
        tourHotCitySubscription = loadTourCities(code, false);
    }

    /**
     * Shared by loadCities and loadHotCities(int). It wraps a city request with sub-product "All"
     * under the given code and posts it to the tour city endpoint. It returns the subscription for
     * the caller to store and later cancel, and cancels nothing itself.
     */
    private Subscription loadTourCities(String code, final boolean fullList) {
        ATTourCityRequest cityRequest = new ATTourCityRequest();
        cityRequest.setSubProduct("All");
        ATAPIRequest request = new ATAPIRequest();
        request.setRequestObject(cityRequest);
        request.setCode(code);
        view.onLoadStart();
        ATApplication application = ATApplication.from(view.getViewContext());
        return application.getNetworkService().getHotTourCityNew(request)
                .subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<ATTourDestCityNew>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to onLoadError alone; onLoadFinish is not called on this path.
                        if (view != null) {
                            view.onLoadError(e);
                        }
                    }

                    @Override
                    public void onNext(ATAPIResponse<ATTourDestCityNew> response) {
                        if (view != null) {
                            view.onLoadFinish();
                            // fullList, fixed when the request was made, alone chooses which view
                            // callback gets the data.
                            if (fullList) {
                                view.onTourDestCityLoaded(response.getData());
                            } else {
                                view.onTourDestCityRefreshed(response.getData());
                            }
                        }
                    }
                });
    }
}
