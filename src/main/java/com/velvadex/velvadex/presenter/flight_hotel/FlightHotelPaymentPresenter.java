/*
 * Finalizes payment for combined flight-and-hotel bookings and reports analytics for the payment
 * result page. The attached PayFinalizeCallback supplies the pay model. finalizePayment builds a
 * finalize request from the model's booking reference and its pgtid value. It runs the request on
 * the application's scheduler and hands results on the Android main thread to a
 * PayFinalizeSubscriber built around this presenter. The tracking methods pick page names and a
 * transaction category from the model's type code. The view must be attached with setView before
 * any tracking call or showPaymentResult, since those read it without a null check; detachView
 * clears it and cancels a pending request.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonPayFinalizeRequest;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.model.flight_hotel.ATCommonPayFinalizeRes;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.tracking.TrackingItem;
import com.velvadex.velvadex.tracking.TrackingTransaction;
import com.velvadex.velvadex.callback.flighthotel.PayFinalizeCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FlightHotelPaymentPresenter {

    /**
     * Null until setView and again after detachView; finalizePayment checks it, while the tracking
     * methods and showPaymentResult dereference it directly.
     */
    PayFinalizeCallback view;

    /**
     * The single in-flight finalize request; it is cancelled before a new one is started and on
     * detach, so at most one result stream is live.
     */
    private Subscription subscription;

    public void setView(PayFinalizeCallback view) {
        this.view = view;
    }

    /**
     * Unsubscribing stops the pending finalize result from being delivered once the view has been
     * cleared.
     */
    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Passes a finalize response straight to the view; it throws NullPointerException if called
     * after detachView.
     */
    public void showPaymentResult(ATAPIResponse<ATCommonPayFinalizeRes> response) {
        view.onFinalizeResponse(response);
    }

    public void pay() {
        finalizePayment();
    }

    private void trackFlightHotelPaymentStart() {
        AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelPaymentResult");
    }

    private void trackFlightHotelPaymentEnd() {
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelPaymentResult");
    }

    private void trackFlightHotelTourPaymentStart() {
        AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelTourPaymentResult");
    }

    private void trackFlightHotelTourPaymentEnd() {
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelTourPaymentResult");
    }

    /**
     * A page-start event is sent only when the type is none of FLIGHT, TOUR or HOTEL_TOUR and
     * equals FLIGHT_HOTEL or FLIGHT_HOTEL_TOUR; any other code sends nothing. The pay model must
     * be non-null here, unlike in trackPaymentInfo, which checks it.
     */
    public void trackPaymentStart() {
        ATCommonPayModel model = view.getPayModel();
        int type = model.modelType;

        if (ATCommonPayType.FLIGHT.getCode() != type &&
                ATCommonPayType.TOUR.getCode() != type &&
                ATCommonPayType.HOTEL_TOUR.getCode() != type) {

            if (ATCommonPayType.FLIGHT_HOTEL.getCode() == type) {
                trackFlightHotelPaymentStart();
            } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == type) {
                trackFlightHotelTourPaymentStart();
            }
        }
    }

    /**
     * Uses the same type test as trackPaymentStart, so a start and end pair made with the same
     * model type reports matching page names.
     */
    public void trackPaymentEnd() {
        ATCommonPayModel model = view.getPayModel();
        int type = model.modelType;

        if (ATCommonPayType.FLIGHT.getCode() != type &&
                ATCommonPayType.TOUR.getCode() != type &&
                ATCommonPayType.HOTEL_TOUR.getCode() != type) {

            if (ATCommonPayType.FLIGHT_HOTEL.getCode() == type) {
                trackFlightHotelPaymentEnd();
            } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == type) {
                trackFlightHotelTourPaymentEnd();
            }

        }
    }

    /**
     * Builds a one-item transaction in which the booking reference serves as both the transaction
     * id and the item id. Currency, package name and total price come from the same model.
     */
    public void trackPaymentInfo() {
        ATCommonPayModel model = view.getPayModel();
        if (model != null) {
            TrackingTransaction transaction = new TrackingTransaction();
            transaction.setTransactionType(ATApplication.sAppTag);
            transaction.setProductName(AppUtils.getUmengChannel());
            transaction.setCurrency(model.currencyCode);

            transaction.setTransactionId(model.bookingRefNo);

            List<TrackingItem> items = new ArrayList<>();
            TrackingItem item = new TrackingItem();
            item.setItemCurrency(model.currencyCode);
            item.setItemName(model.packageName);
            item.setAmount(model.totalPrice);
            item.setItemId(model.bookingRefNo);

            // The category is the matching type's toString(); a code matching none of the five
            // types keeps this initial value.
            String type = "";

            if (ATCommonPayType.FLIGHT.getCode() == model.modelType) {
                type = ATCommonPayType.FLIGHT.toString();
            } else if (ATCommonPayType.TOUR.getCode() == model.modelType) {
                type = ATCommonPayType.TOUR.toString();
            } else if (ATCommonPayType.HOTEL_TOUR.getCode() == model.modelType) {
                type = ATCommonPayType.HOTEL_TOUR.toString();
            } else if (ATCommonPayType.FLIGHT_HOTEL.getCode() == model.modelType) {
                type = ATCommonPayType.FLIGHT_HOTEL.toString();
            } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == model.modelType) {
                type = ATCommonPayType.FLIGHT_HOTEL_TOUR.toString();
            }

            item.setItemCategory(type);
            items.add(item);
            transaction.setItems(items);

            AnalyticsTracker.getInstance().track(transaction);
        }
    }

    /**
     * Returns silently when no view is attached, the pay model is null, or pgtid is empty. Any
     * earlier request is still cancelled first, even when no new request is sent.
     */
    public void finalizePayment() {
        if (view != null) {
            if (subscription != null) {
                subscription.unsubscribe();
            }

            ATCommonPayModel payModel = view.getPayModel();

            if (payModel != null) {
                ATCommonPayFinalizeRequest request = new ATCommonPayFinalizeRequest();
                request.setBookingRefNo(payModel.bookingRefNo);
                String gtid = payModel.pgtid;

                if (!StringUtils.isEmpty(gtid)) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric pgtid such
                    // as "12a", before loading is shown.
                    request.setGtid(Integer.parseInt(gtid));

                    ATAPIRequest<ATCommonPayFinalizeRequest> orderRequest = new ATAPIRequest<>();
                    orderRequest.setRequestObject(request);
                    // The API code is chosen from the model type, so one request path serves every
                    // pay type.
                    orderRequest.setCode(AppUtils.getFinalizeApiCode(payModel.modelType));
                    orderRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());

                    // Loading is shown only after the request has been fully built, so the
                    // empty-pgtid and null-model exits never leave a spinner on screen.
                    view.showLoading();

                    ATApplication application = ATApplication.from(view.getContext());
                    // Network work runs on the application's scheduler, and observeOn moves the
                    // callbacks to the main thread so the subscriber can touch views.
                    subscription = application.getNetworkService().flightHotelPayFinalize(orderRequest)
                            .subscribeOn(application.getScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PayFinalizeSubscriber(this));
                }
            }
        }
    }
}
