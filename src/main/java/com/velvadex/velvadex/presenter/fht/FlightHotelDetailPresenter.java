/*
 * Builds and sends the three requests of a flight+hotel+tour package detail screen and routes each
 * answer to its own callback on FhtDetailCallback. The create methods fill a request body with the
 * search's cities and dates through fillSearch, add the package, room, tour, flight and hotel
 * selections, and tag it with its API code. The fetch methods pass a request to the matching
 * network call through send, which handles loading and errors the same way for all three. Each
 * fetch kind keeps its own subscription, so a repeat cancels only its own kind, and detachView
 * cancels all three.
 */
package com.velvadex.velvadex.presenter.fht;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTFlightHotelDetailRequest;
import com.velvadex.velvadex.api.request.fht.ATFHTPackageDetailRequest;
import com.velvadex.velvadex.api.request.fht.ATPriceRequest;
import com.velvadex.velvadex.api.request.fht.ATTourFH;
import com.velvadex.velvadex.api.request.hotel_tour.ATRoomDetail;
import com.velvadex.velvadex.callback.fht.FhtDetailCallback;
import com.velvadex.velvadex.model.ATHTRoomData;
import com.velvadex.velvadex.model.datatransmission.ATFlightHotelTransmission;
import com.velvadex.velvadex.model.fht.ATDetailPriceResponse;
import com.velvadex.velvadex.model.fht.ATFHTDetailResponse;
import com.velvadex.velvadex.model.flighthotel.ATFlightHotelDetailResponse;
import com.velvadex.velvadex.util.DateUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the flight+hotel+tour package detail: the package (FHT_DETAILFH_REQUEST), the
 * flight and hotel again after a swap (FHT_RE_DETAILFH_REQUEST) and the prices
 * (FHT_PRICE_REQUEST). A true silent flag shows no loading dialog.
 */
public class FlightHotelDetailPresenter {

    /**
     * Separate subscriptions let a price fetch run while a detail fetch is still pending.
     */
    private Subscription detailSubscription;
    private Subscription flightSubscription;
    private Subscription priceSubscription;
    /**
     * Package-private, and read again on every callback rather than captured.
     */
    FhtDetailCallback view;

    public void attachView(FhtDetailCallback callback) {
        this.view = callback;
    }

    public void detachView() {
        // Any of the three may still be null if that fetch never ran.
        for (Subscription s : new Subscription[] {detailSubscription, flightSubscription, priceSubscription}) {
            if (s != null) {
                s.unsubscribe();
            }
        }
        this.view = null;
    }

    public ATAPIRequest<ATFHTPackageDetailRequest> createRoomRequest(ATFlightHotelTransmission<ATHTRoomData> searchBean,
            int packageId, List<ATRoomDetail> roomDetails) {
        // The package request carries only the search, the package ID and the room details.
        ATFHTPackageDetailRequest detailRequest = new ATFHTPackageDetailRequest();
        fillSearch(detailRequest, searchBean);
        detailRequest.setPackageID(packageId);
        detailRequest.setRoomDetails(roomDetails);
        ATAPIRequest<ATFHTPackageDetailRequest> request = new ATAPIRequest<>();
        request.setRequestObject(detailRequest);
        request.setCode(ATAPICode.FHT_DETAILFH_REQUEST.toString());
        return request;
    }

    public ATAPIRequest<ATFHTFlightHotelDetailRequest> createDetailRequest(ATFlightHotelTransmission<ATHTRoomData> searchBean,
            int packageId, List<ATRoomDetail> roomDetails, List<ATTourFH> tours, int cacheId, int setId, String hotelId) {
        ATFHTFlightHotelDetailRequest detailRequest = new ATFHTFlightHotelDetailRequest();
        fillSearch(detailRequest, searchBean);
        detailRequest.setPackageID(packageId);
        detailRequest.setRoomDetails(roomDetails);
        // Compared with createRoomRequest this adds the tours, the flight cache and set IDs, and
        // the chosen hotel ID, here as text.
        detailRequest.setTours(tours);
        detailRequest.setFlightCacheID(cacheId);
        detailRequest.setFlightSetID(setId);
        detailRequest.setSelectedHotelID(hotelId);
        ATAPIRequest<ATFHTFlightHotelDetailRequest> request = new ATAPIRequest<>();
        request.setRequestObject(detailRequest);
        request.setCode(ATAPICode.FHT_RE_DETAILFH_REQUEST.toString());
        return request;
    }

    public ATAPIRequest<ATPriceRequest> createPriceRequest(ATFlightHotelTransmission<ATHTRoomData> searchBean,
            int packageId, List<ATRoomDetail> roomDetails, List<ATTourFH> tours, int cacheId, int setId, int hotelId,
            int roomId) {
        ATPriceRequest priceRequest = new ATPriceRequest();
        fillSearch(priceRequest, searchBean);
        priceRequest.setPackageID(packageId);
        priceRequest.setRoomDetails(roomDetails);
        priceRequest.setTours(tours);
        priceRequest.setFlightCacheID(cacheId);
        priceRequest.setFlightSetID(setId);
        priceRequest.setSelectedHotelID(hotelId);
        // The price request carries everything the detail request does plus the chosen room, with
        // the hotel ID as an int.
        priceRequest.setSelectedRoomID(roomId);
        ATAPIRequest<ATPriceRequest> request = new ATAPIRequest<>();
        request.setRequestObject(priceRequest);
        request.setCode(ATAPICode.FHT_PRICE_REQUEST.toString());
        return request;
    }

    /** The search's cities and dates (millisecond texts) on any of the FHT requests. */
    private void fillSearch(com.velvadex.velvadex.api.request.flight_hotel.ATFlightHotelBaseRequest request,
            ATFlightHotelTransmission<ATHTRoomData> searchBean) {
        // A null searchBean leaves cities and dates unset. The start and return times are
        // millisecond counts held as text. Long.parseLong throws NumberFormatException on null or
        // non-numeric text, which ends the create call.
        if (searchBean != null) {
            request.setCityCodeFrom(searchBean.startCityCodeFHT);
            request.setCityCodeTo(searchBean.endCityCodeFHT);
            request.setDepartDate(DateUtils.toDate(Long.parseLong(searchBean.startTimeFHT)));
            request.setReturnDate(DateUtils.toDate(Long.parseLong(searchBean.returnTimeFHT)));
        }
    }

    public void fetchRoomDetail(ATAPIRequest request, boolean silent) {
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        // The request passes through unchanged, so its code decides what the server answers; the
        // result goes to onResponse.
        ATApplication application = ATApplication.from(view.getContext());
        detailSubscription = send(application.getNetworkService().requestFHTDetail(request), silent,
                new Delivery<ATFHTDetailResponse>() {
                    @Override
                    public void deliver(ATAPIResponse<ATFHTDetailResponse> response) {
                        view.onResponse(response);
                    }
                });
    }

    public void fetchFlightDetail(ATAPIRequest request, boolean silent) {
        if (flightSubscription != null) {
            flightSubscription.unsubscribe();
        }
        ATApplication application = ATApplication.from(view.getContext());
        // Results go to onFlightHotelDetail, and the new subscription replaces only the earlier
        // flight fetch.
        flightSubscription = send(application.getNetworkService().requestFHTFlightHotelDetail(request), silent,
                new Delivery<ATFlightHotelDetailResponse>() {
                    @Override
                    public void deliver(ATAPIResponse<ATFlightHotelDetailResponse> response) {
                        view.onFlightHotelDetail(response);
                    }
                });
    }

    public void fetchPrices(ATAPIRequest request, boolean silent) {
        if (priceSubscription != null) {
            priceSubscription.unsubscribe();
        }
        ATApplication application = ATApplication.from(view.getContext());
        // Results go to onDetailPrice, and only an earlier price fetch is cancelled.
        priceSubscription = send(application.getNetworkService().requestFHTPriceDetail(request), silent,
                new Delivery<ATDetailPriceResponse>() {
                    @Override
                    public void deliver(ATAPIResponse<ATDetailPriceResponse> response) {
                        view.onDetailPrice(response);
                    }
                });
    }

    /** Where one kind of answer goes on the view. */
    interface Delivery<T> {
        /**
         * Called on the main thread once for each response the call emits.
         */
        void deliver(ATAPIResponse<T> response);
    }

    /**
     * Common pipeline for the three fetches: it shows loading unless silent, subscribes on the
     * application's scheduler, observes on the main thread, and returns the subscription for the
     * caller to keep.
     */
    private <T> Subscription send(Observable<ATAPIResponse<T>> call, boolean silent, final Delivery<T> delivery) {
        if (!silent) {
            view.showLoading();
        }
        // The context is read again here, so the view must still be attached when send runs.
        ATApplication application = ATApplication.from(view.getContext());
        return call.subscribeOn(application.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ATAPIResponse<T>>() {
                    @Override
                    public void onCompleted() {
                        // hideLoading runs on completion and on error even for a silent call. For
                        // example, silent true gives no showLoading yet still one hideLoading.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onError(e);
                    }

                    @Override
                    public void onNext(ATAPIResponse<T> response) {
                        // The Delivery picks the view callback, which keeps send free of response
                        // types.
                        delivery.deliver(response);
                    }
                });
    }
}
