/*
 * Asks the server for the payment status of a booked hotel, and records analytics for the buttons
 * on the payment result screen. checkPaymentStatus reads the booking from the view attached with
 * setView and sends CHECK_PAYMENT_STATUS on the application's scheduler. PaymentStatusSubscriber
 * receives the answer on the main thread, and detach clears the view and cancels the request. The
 * four tracking methods share the "hotel_payment" category and "click" action and differ only in
 * their label.
 */
package com.velvadex.velvadex.presenter.hotel;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATHotelCheckPaymentStatusRequest;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.model.ATBookHotel;
import com.velvadex.velvadex.view.hotel.HotelPaymentStatusCallback;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotelPaymentStatusPresenter {

    public static final String TAG = HotelPaymentStatusPresenter.class.getName();
    HotelPaymentStatusCallback view;
    /**
     * Holds the latest status request so that detach can stop its callbacks.
     */
    private Subscription subscription;

    public void setView(HotelPaymentStatusCallback view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void trackPaymentSuccessReturn() {
        AnalyticsTracker.getInstance().trackEvent("hotel_payment",
                "click", "hotel_payment_success_return_label");
    }

    public void trackPaymentFailureReturn() {
        AnalyticsTracker.getInstance().trackEvent("hotel_payment",
                "click", "hotel_payment_failure_return_label");
    }

    public void trackPaymentSuccessOrderList() {
        AnalyticsTracker.getInstance().trackEvent("hotel_payment",
                "click", "hotel_payment_success_orderlist_label");
    }

    public void trackPaymentFailureRepay() {
        AnalyticsTracker.getInstance().trackEvent("hotel_payment",
                "click", "hotel_payment_failure_repay_label");
    }

    /**
     * Does nothing without a view. The booking ID, payment gateway ID and payment ID arrive as
     * strings and are parsed as integers. One that is not numeric throws NumberFormatException
     * after loading is already shown, and then no request is sent.
     */
    public void checkPaymentStatus() {
        if (view != null) {
            view.showLoading();

            // 请求的数据
            ATBookHotel atBookHotel = view.getBookHotel();
            ATHotelCheckPaymentStatusRequest statusRequest = new ATHotelCheckPaymentStatusRequest();
            statusRequest.setBookingReferenceNo(atBookHotel.getReferenceNo());
            statusRequest.setBookingID(Integer.parseInt(atBookHotel.getBookingID()));
            statusRequest.setPaymentGatewayID(Integer.parseInt(atBookHotel.getPaymentGatewayID()));
            statusRequest.setPaymentID(Integer.parseInt(atBookHotel.getPaymentID()));

            ATAPIRequest<ATHotelCheckPaymentStatusRequest> request = new ATAPIRequest<>();
            request.setRequestObject(statusRequest);
            request.setCode(ATAPICode.CHECK_PAYMENT_STATUS.toString());
            request.setFrontEndType(ATFrontEndType.ANDROID.getValue());

            ATApplication application = ATApplication.from(view.getContext());
            subscription = application.getNetworkService().hotelPayFinallize(request)
                    .subscribeOn(application.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaymentStatusSubscriber(this));
        }
    }

}
