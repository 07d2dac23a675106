/*
 * Starts four independent city-list requests against the same getFlightHotelCity network call and
 * feeds each reply to its own observer, which updates the FlightHotelCityCallback view. Each
 * request kind keeps its own Subscription, so a new load of one kind cancels only the earlier load
 * of that same kind. Requests run on the application's scheduler and results are delivered on the
 * Android main thread. setView must be called before any load, since each load reads the view's
 * context, and release cancels all four and clears the view.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelCityRequest;
import com.velvadex.velvadex.callback.flighthotel.FlightHotelCityCallback;
import com.velvadex.velvadex.util.DateUtils;

import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FlightHotelCityPresenter {

    /**
     * One subscription per request kind; each is null until that kind is first loaded.
     */
    private Subscription cityCall, hotCityCall;
    private Subscription tourCityCall, tourHotCityCall;
    /**
     * Package-private so the observers in this package can reach the view directly.
     */
    FlightHotelCityCallback view;

    public void setView(FlightHotelCityCallback view) {
        this.view = view;
    }

    /**
     * After release the view is null, so setView must be called again before another load, because
     * each load reads the context from the view.
     */
    public void release() {
        if (cityCall != null) {
            cityCall.unsubscribe();
        }
        if (hotCityCall != null) {
            hotCityCall.unsubscribe();
        }
        if (tourCityCall != null) {
            tourCityCall.unsubscribe();
        }
        if (tourHotCityCall != null) {
            tourHotCityCall.unsubscribe();
        }
        view = null;
    }

    public void loadFlightHotelCities(int cityType) {
        if (buildCityRequest(cityType) == null) {
            return;
        }
        // Cancelling the earlier city call keeps a slow older reply from reaching the view after a
        // newer one.
        if (cityCall != null) {
            cityCall.unsubscribe();
        }
        ATApplication app = ATApplication.from(view.getContext());
        // Only the city and tour loads show loading, and their observers hide it again; the
        // hot-city loads run without an indicator.
        view.showLoading();
        cityCall = app.getNetworkService()
                .getFlightHotelCity(buildCityRequest(cityType))
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityListObserver(this, cityType));
    }

    public void loadHotCities(int cityType) {
        if (buildHotCityRequest() == null) {
            return;
        }

        if (hotCityCall != null) {
            hotCityCall.unsubscribe();
        }

        ATApplication app = ATApplication.from(view.getContext());

        hotCityCall = app.getNetworkService()
                .getFlightHotelCity(buildHotCityRequest())
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotCityObserver(this, cityType));
    }

    /**
     * Uses DepartDestCityObserver so the reply is split into departure and destination lists.
     */
    public void loadTourCities(int cityType) {
        if (buildTourCityRequest() == null) {
            return;
        }

        if (tourCityCall != null) {
            tourCityCall.unsubscribe();
        }

        ATApplication app = ATApplication.from(view.getContext());
        view.showLoading();

        tourCityCall = app.getNetworkService()
                .getFlightHotelCity(buildTourCityRequest())
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DepartDestCityObserver(this, cityType));
    }

    public void loadTourHotCities(int cityType) {
        if (buildTourHotCityRequest() == null) {
            return;
        }

        if (tourHotCityCall != null) {
            tourHotCityCall.unsubscribe();
        }

        ATApplication app = ATApplication.from(view.getContext());

        tourHotCityCall = app.getNetworkService()
                .getFlightHotelCity(buildTourHotCityRequest())
                .subscribeOn(app.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotCityInternationalObserver(this, cityType));
    }

    private ATAPIRequest buildCityRequest(int cityType) {
        ATFlightHotelCityRequest requestObject = new ATFlightHotelCityRequest();
        // Only this request carries parameters: the requested city type and the current time
        // formatted by DateUtils.formatTimestamp.
        requestObject.setCityType(cityType);
        requestObject.setLastTime(DateUtils.formatTimestamp((Object) new Date()));

        ATAPIRequest<ATFlightHotelCityRequest> request = new ATAPIRequest<>();
        request.setRequestObject(requestObject);
        request.setCode(ATAPICode.FLIGHT_HOTEL_CITY_CODE.toString());
        return request;
    }

    private ATAPIRequest buildHotCityRequest() {
        // The hot, tour and tour-hot requests send an empty object body and differ only in their
        // API code.
        ATAPIRequest<Object> request = new ATAPIRequest<>();
        request.setRequestObject(new Object());
        request.setCode(ATAPICode.FLIGHT_HOTEL_HOT_CITY_CODE.toString());
        return request;
    }

    private ATAPIRequest buildTourCityRequest() {
        ATAPIRequest<Object> request = new ATAPIRequest<>();
        request.setRequestObject(new Object());
        request.setCode(ATAPICode.FLIGHT_HOTEL_TOUR_CITY_CODE.toString());
        return request;
    }

    private ATAPIRequest buildTourHotCityRequest() {
        ATAPIRequest<Object> request = new ATAPIRequest<>();
        request.setRequestObject(new Object());
        request.setCode(ATAPICode.FLIGHT_HOTEL_TOUR_HOT_CITY_CODE.toString());
        return request;
    }
}
