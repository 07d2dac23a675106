/*
 * Runs the network lookups for city pickers and reads a bundled city list from an XML resource.
 * The lookups cover hotel hot cities, flight hot cities, tour or hotel-tour hot cities, and tour
 * or attraction city lists. Each load method builds an ATAPIRequest, cancels the earlier
 * subscription of its kind, shows loading and runs the call on the application scheduler. Results
 * arrive on the Android main thread at a dedicated subscriber. Those subscribers read the
 * package-private view field, and one calls back into handleTourDestCities, so setView must come
 * before any load.
 */
package com.velvadex.velvadex.presenter.city;

import android.content.res.XmlResourceParser;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATTourHomeEnum;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.tour.ATTourCityRequest;
import com.velvadex.velvadex.view.hotel2.CityListCallback;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.model.tour.ATTourDestCity;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import rx.Subscription;

public class CityPresenter {
    private Subscription tourCitySubscription;
    /**
     * Shared by both branches of loadHotTourCities, so a tour hot-city load cancels a pending
     * hotel-tour one and the reverse.
     */
    private Subscription hotTourCitySubscription;
    private Subscription flightHotCitySubscription;
    private Subscription hotelHotCitySubscription;
    /**
     * Package-private so the subscribers in this package can reach it. It is null after detach,
     * and every load method and parseCitiesFromXml dereferences it.
     */
    CityListCallback view;

    public void setView(final CityListCallback view) {
        this.view = view;
    }

    /**
     * Passes all four held subscriptions to unsubscribe() before clearing the view.
     */
    public void detach() {
        if (null != hotelHotCitySubscription) {
            hotelHotCitySubscription.unsubscribe();
        }

        if (null != flightHotCitySubscription) {
            flightHotCitySubscription.unsubscribe();
        }

        if (null != tourCitySubscription) {
            tourCitySubscription.unsubscribe();
        }

        if (null != hotTourCitySubscription) {
            hotTourCitySubscription.unsubscribe();
        }

        // Cleared last, so a load call after detach fails on the null view until setView is called
        // again.
        this.view = null;
    }

    /**
     * The code goes to setCode unchanged, and the results reach the view through
     * HotCitySubscriber.
     */
    public void loadHotelHotCities(final String code) {
        final ATAPIRequest request = buildCodeRequest(code);
        if (null == request) {
            return;
        }
        // Cancelling first keeps an older response from arriving after the newer request and
        // overwriting what the view shows.
        if (null != hotelHotCitySubscription) {
            hotelHotCitySubscription.unsubscribe();
        }

        view.showLoading();

        final ATApplication application = ATApplication.from(view.getContext());

        // subscribeOn moves the network call onto the application's scheduler, and observeOn makes
        // the subscriber's view calls run on the main thread, which Android views require.
        hotelHotCitySubscription = application.getNetworkService()
                .getHotelHotCity(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HotCitySubscriber(this));
    }

    /**
     * A homeType equal to ATTourHomeEnum.TOUR's value sends the tour hot-city code, and any other
     * value sends the hotel-tour hot-city code. With no network it returns before showing loading,
     * so the view gets no message.
     */
    public void loadHotTourCities(final int homeType) {
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            return;
        }
        ATAPIRequest request;

        if (homeType == ATTourHomeEnum.TOUR.getValue()) {
            request = buildTourHotCityRequest();
        } else {
            request = buildHotelTourHotCityRequest();
        }

        if (null == request) {
            return;
        }

        if (null != hotTourCitySubscription) {
            hotTourCitySubscription.unsubscribe();
        }

        view.showLoading();

        final ATApplication application = ATApplication.from(view.getContext());

        hotTourCitySubscription = application.getNetworkService()
                .getHotTourCity(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TourHotCitySubscriber(this));
    }

    /**
     * Called by TourHotCitySubscriber.onNext. The cities are shown only when the call succeeded
     * and the destination list is non-empty. A successful but empty list falls through to
     * showMessage with the response's message.
     */
    void handleTourDestCities(final ATAPIResponse<ATTourDestCity> response) {
        if (response.isSuccess() && !ListUtils.isEmpty(response.getData().getDestCities())) {
            view.showTourCities(response.getData().getDestCities());
        } else {
            view.showMessage(response.getMessage());
        }
    }

    /**
     * Same flow as loadHotelHotCities, but the results go through FlightCitySubscriber, which
     * shows the flight response only when its city list is non-empty.
     */
    public void loadFlightHotCities(final String code) {
        final ATAPIRequest request = buildCodeRequest(code);
        if (null == request) {
            return;
        }
        if (null != flightHotCitySubscription) {
            flightHotCitySubscription.unsubscribe();
        }

        view.showLoading();

        final ATApplication application = ATApplication.from(view.getContext());

        flightHotCitySubscription = application.getNetworkService()
                .getFlightHotCity(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FlightCitySubscriber(this));
    }

    /**
     * When isTour is true, the request carries the tour city code and an ATTourCityRequest for
     * sub-product "All". When it is false, it carries the hotel attractions city-list code and no
     * request object.
     */
    public void loadTourCities(boolean isTour) {
        final ATAPIRequest request = buildTourCityRequest(isTour);
        if (null == request) {
            return;
        }
        if (null != tourCitySubscription) {
            tourCitySubscription.unsubscribe();
        }

        view.showLoading();

        final ATApplication application = ATApplication.from(view.getContext());

        tourCitySubscription = application.getNetworkService()
                .getTourCity(request)
                .subscribeOn(application.getScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TourCitySubscriber(this));
    }

    /**
     * Wraps a caller-supplied API code in a request that has no request object.
     */
    private ATAPIRequest buildCodeRequest(final String code) {
        final ATAPIRequest request = new ATAPIRequest();
        request.setCode(code);

        return request;
    }

    /**
     * The two hot-city builders differ only in the API code they set, and both ask for sub-product
     * "All".
     */
    private ATAPIRequest buildTourHotCityRequest() {
        ATAPIRequest request;
        final ATTourCityRequest cityRequest = new ATTourCityRequest();
        cityRequest.setSubProduct("All");

        request = new ATAPIRequest();
        request.setRequestObject(cityRequest);
        request.setCode(ATAPICode.TOUR_HOT_CITY_CODE.toString());

        return request;
    }

    private ATAPIRequest buildHotelTourHotCityRequest() {
        ATAPIRequest request;
        final ATTourCityRequest cityRequest = new ATTourCityRequest();
        cityRequest.setSubProduct("All");

        request = new ATAPIRequest();
        request.setRequestObject(cityRequest);
        request.setCode(ATAPICode.HOTEL_TOUR_HOT_CITY_CODE.toString());

        return request;
    }

    private ATAPIRequest buildTourCityRequest(boolean isTour) {
        ATAPIRequest request = new ATAPIRequest();

        if (isTour) {
            final ATTourCityRequest cityRequest = new ATTourCityRequest();
            cityRequest.setSubProduct("All");
            request.setRequestObject(cityRequest);
            request.setCode(ATAPICode.TOUR_CITY_CODE.toString());
        } else {
            request.setCode(ATAPICode.HOTEL_ATTRACTIONS_CITY_LIST.toString());
        }

        return request;
    }

    // Reads a plist-style resource: an <array> of <dict> entries with <key>/<string> pairs per city
    public List<ATCity> parseCitiesFromXml(final int id) throws XmlPullParserException, IOException {
        // Reads the resource through the view's context, so the view must be set.
        final XmlResourceParser parser = view.getContext().getResources().getXml(id);
        final List<ATCity> cities = new ArrayList<>();
        int eventType = parser.getEventType();
        String key = null;
        ATCity city = null;
        // A dict starts a city only inside an array, and key/string pairs fill a city only while
        // inside a dict.
        boolean arrayEntered = false;
        boolean dictEntered = false;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    final String name = parser.getName();
                    if (name.contentEquals("array")) {
                        arrayEntered = true;
                    }

                    if (name.contentEquals("dict") && arrayEntered) {
                        city = new ATCity();
                        dictEntered = true;
                    }

                    // For <dict><key>cityCode</key><string>XYZ</string></dict>, the key tag sets
                    // key to "cityCode", the string tag's text goes to setCityCode, and the dict
                    // end tag appends the city.
                    if (dictEntered && null != city) {
                        if (name.contentEquals("key")) {
                            // nextText reads the element's text and leaves the parser on that
                            // element's end tag, so the loop's next() steps past it.
                            key = parser.nextText();
                        }

                        if (name.contentEquals("string")) {
                            final String value = parser.nextText();
                            // A key not listed here is ignored, and that field of the city stays
                            // unset.
                            switch (key) {
                                case "cityCode":
                                    city.setCityCode(value);
                                    break;
                                case "cityChineseName":
                                    city.setCityChineseName(value);
                                    break;
                                case "cityEnglishName":
                                    city.setCityEnglishName(value);
                                    break;
                                case "countryCode":
                                    city.setCountryCode(value);
                                    break;
                                case "countryChineseName":
                                    city.setCountryChineseName(value);
                                    break;
                                case "countryEnglishName":
                                    city.setCountryEnglishName(value);
                                    break;
                                case "fullSpellingName":
                                    city.setFullSpellingName(value);
                                    break;
                                case "simpleSpellingName":
                                    city.setSimpleSpellingName(value);
                                    break;
                            }
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    final String endName = parser.getName();
                    // Each closing dict appends the current city, in document order, then clears
                    // it so the next dict starts fresh.
                    if (endName.contentEquals("dict")) {
                        cities.add(city);
                        city = null;
                        dictEntered = false;
                    }
                    if (endName.contentEquals("string")) {
                        key = null;
                    }
                    if (endName.contentEquals("array")) {
                        arrayEntered = false;
                    }
                    break;
            }
            eventType = parser.next();
        }
        return cities;
    }
}
