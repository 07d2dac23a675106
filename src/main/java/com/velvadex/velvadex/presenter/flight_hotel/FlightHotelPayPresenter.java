/*
 * Builds the summary header shown on the payment screen and submits the payment for an order,
 * reading everything from the ATCommonPayModel that the PayCallback view supplies. createPayView
 * picks a layout by the model's type and fills it from the model's ATCommonPayBean, while
 * startPayTrack and endPayTrack report the matching analytics page. submitPayment turns the model
 * into an ATCommonPayRequest and sends it, and PayResponseObserver passes the reply back to the
 * view. setView must come before any other call, because every method reads the model or context
 * through the view. release drops the view and cancels a pending payment.
 */
package com.velvadex.velvadex.presenter.flight_hotel;

import android.view.View;
import android.widget.TextView;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.flight_hotel.ATCommonPayRequest;
import com.velvadex.velvadex.callback.flighthotel.PayCallback;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.io.Serializable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter机票酒店打包支付，包括度假
 */
public class FlightHotelPayPresenter {

    /**
     * Package-private so PayResponseObserver can call back into the view.
     */
    PayCallback view;
    /**
     * Holds the in-flight payment call; only one is kept at a time.
     */
    private Subscription subscription;

    public void setView(PayCallback view) {
        this.view = view;
    }

    /**
     * Unsubscribing stops the pending PayResponseObserver from being called after the view has
     * been cleared.
     */
    public void release() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Flight and flight-hotel orders share the flight layout, and tour and hotel-tour orders share
     * the tour layout. Hotel and flight-hotel-tour orders each have their own layout.
     */
    public View createPayView() {
        ATCommonPayModel model = getPayModel();
        if (model != null) {
            if ((model.modelType == ATCommonPayType.FLIGHT_HOTEL.getCode()) || (model.modelType
                    == ATCommonPayType.FLIGHT.getCode())) {
                return createFlightView(model);
            } else if ((model.modelType == ATCommonPayType.TOUR.getCode()) || (model.modelType
                    == ATCommonPayType.HOTEL_TOUR.getCode())) {
                return createTourView(model);
            } else if (model.modelType == ATCommonPayType.HOTEL.getCode()) {
                return createHotelView(model);
            } else if (model.modelType == ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode()) {
                return createFlightHotelTourView(model);
            }
        }
        // Reached when the model is null or its type matches none of the branches above. The error
        // is logged and an empty View built on the view's context is returned, so the caller still
        // gets a non-null view.
        AppLog.errorWithException(getClass()
                .getName(), new NullPointerException("ATCommonPayModel is null"));
        return new View(view.getContext());
    }

    public ATCommonPayModel getPayModel() {
        return view.getPayModel();
    }

    /**
     * @return 构建支付需要请求参数，返回支付请求对象(paymentMode支付方式需要重新赋值)
     */
    public ATCommonPayRequest buildPayRequest() {
        int paymentMode;
        String currencyCode, bookingRefNo;
        int totalPrice;

        ATCommonPayModel model = getPayModel();
        paymentMode = model.payModel;
        currencyCode = model.currencyCode;
        bookingRefNo = model.bookingRefNo;
        // A zero total on the model falls back to the bean's total. For example, model.totalPrice
        // 0 with a bean total of 1200 gives 1200, while model.totalPrice 900 is used as is without
        // reading the bean.
        totalPrice = model.totalPrice == 0 ? ((ATCommonPayBean) model.bean).getTotalPrice() : model
                .totalPrice;

        // The four values are boxed into a Serializable array. If AppUtils.isAnyEmpty reports any
        // of them empty, no request is built and the caller gets null.
        if (AppUtils.isAnyEmpty(new Serializable[]{paymentMode, currencyCode, bookingRefNo, totalPrice})) {
            return null;
        }

        ATCommonPayRequest payRequest = new ATCommonPayRequest();
        payRequest.setBookingRefNo(bookingRefNo);
        payRequest.setCurrencyCode(currencyCode);
        payRequest.setTotalPrice(totalPrice);
        payRequest.setPaymentMode(paymentMode);

        return payRequest;
    }

    //机票订单支付
    private View createFlightView(ATCommonPayModel model) {
        // The local view shadows the callback field, so the callback is reached through this.view.
        View view = View.inflate(this.view.getContext(), R.layout.view_flight_cp25_title, null);
        ATCommonPayBean payModel = (ATCommonPayBean) model.bean;

        if (payModel != null) {
            // The child-count text is built up front but only appended below when the child number
            // is non-zero.
            String childNum = StringUtils.join(ATApplication.getAppContext()
                    .getString(R.string.pay_space), String.valueOf(payModel.getChildNum()), ATApplication.getAppContext()
                    .getString(R.string.pay_space), ATApplication.getAppContext()
                    .getString(R.string.public_passenger));

            // A room number of zero yields an empty string, so no room segment is shown.
            String roomNum = payModel.getRoomNum() == 0 ? "" : StringUtils.join(ATApplication.getAppContext()
                    .getString(R.string.pay_space), String.valueOf(payModel.getRoomNum()), ATApplication.getAppContext()
                    .getString(R.string.pay_space), ATApplication.getAppContext()
                    .getString(R.string.public_rooms));

            // The route text is from-city, arrow, to-city, a space, the return type when
            // non-empty, and the flight label. Only a FLIGHT order shows this route as the
            // itinerary name; a flight-hotel order gets the error_network_default string instead.
            String destination = StringUtils.join(payModel.getCityNameFrom(), ATApplication.getAppContext()
                    .getString(R.string.pay_arrow), payModel.getCityNameTo(), ATApplication.getAppContext()
                    .getString(R.string.pay_space), StringUtils.isEmpty(payModel.getReturnType()) ? "" : payModel.getReturnType(), ATApplication
                    .getAppContext()
                    .getString(R.string.global_flight));

            ((TextView) view.findViewById(R.id.tv_itinerary_name)).setText(ATCommonPayType.FLIGHT.getCode()
                    != model.modelType ? ATApplication.getAppContext()
                    .getString(R.string.error_network_default) : destination);
            ((TextView) view.findViewById(R.id.tv_itinerary_departure_date)).setText(StringUtils.join(ATApplication.getAppContext()
                    .getString(R.string.global_departure_simple), ATApplication.getAppContext()
                    .getString(R.string.to), DateUtils.formatDate((Object) DateUtils.formatTimestamp(payModel.getDepartData()))));

            // The return-date line is shown only when the return type equals the
            // flight_search_return string; otherwise the field is hidden.
            if (ATApplication.getAppContext()
                    .getString(R.string.flight_search_return)
                    .equals(payModel.getReturnType())) {
                ((TextView) view.findViewById(R.id.tv_itinerary_return_date)).setText(StringUtils.join(ATApplication.getAppContext()
                        .getString(R.string.flight_order_return), ATApplication.getAppContext()
                        .getString(R.string.to), DateUtils.formatDate((Object) DateUtils.formatTimestamp(payModel.getReturnData()))));
            } else {
                ((TextView) view.findViewById(R.id.tv_itinerary_return_date)).setVisibility(View.GONE);
            }

            ((TextView) view.findViewById(R.id.tv_itinerary_contents)).setText(StringUtils.join(String.valueOf(payModel.getAdultNum()), ATApplication.getAppContext()
                    .getString(R.string.pay_space), ATApplication.getAppContext()
                    .getString(R.string.public_people), payModel.getChildNum() == 0 ? "" : childNum, roomNum));
        }
        // When the bean is null the layout is returned unfilled.
        return view;
    }

    //景点门票，度假订单支付
    private View createTourView(ATCommonPayModel model) {
        View view = View.inflate(this.view.getContext(), R.layout.view_voucher_cp25_title, null);
        // The package name is set as the title even when the bean is null.
        ATCommonPayBean payBean = (ATCommonPayBean) model.bean;
        ((TextView) view.findViewById(R.id.tv_itinerary_name)).setText(model.packageName);

        if (payBean != null) {
            // Hotel-tour orders show a from–to date range built from the bean's departure and
            // return timestamps; plain tour orders hide the date field.
            if (ATCommonPayType.TOUR.getCode() != model.modelType) {
                String startData = payBean.getDepartData(), endData = payBean.getReturnData();

                // Each date string is parsed as a long and reformatted with
                // DateUtils.formatTimestamp before being joined with the order_to_date_check_until
                // separator.
                startData = DateUtils.formatTimestamp(Long.valueOf(Long.parseLong(StringUtils.isEmpty(startData) ?
                        "" : startData)));
                endData = DateUtils.formatTimestamp(Long.valueOf(Long.parseLong(StringUtils.isEmpty(endData) ?
                        "" : endData)));

                ((TextView) view.findViewById(R.id.tv_itinerary_date)).setText(StringUtils.join(startData, ATApplication.getAppContext()
                        .getString(R.string.order_to_date_check_until), endData));
            } else {
                view.findViewById(R.id.tv_itinerary_date).setVisibility(View.GONE);
            }

            // Room text ends up in the contents line only for non-tour orders, and only when the
            // room count is non-zero.
            String roomNum = payBean.getRoomNum() == 0 ? "" : StringUtils.join(ATApplication.getAppContext()
                    .getString(R.string.pay_space), String.valueOf(payBean.getRoomNum()), ATApplication.getAppContext()
                    .getString(R.string.pay_space), ATApplication.getAppContext()
                    .getString(R.string.public_rooms));


            // Appended to the contents line only when the child count is non-zero.
            String childNum = StringUtils.join(ATApplication.getAppContext()
                    .getString(R.string.pay_space), String.valueOf(payBean.getChildNum()), ATApplication.getAppContext()
                    .getString(R.string.pay_space), ATApplication.getAppContext()
                    .getString(R.string.public_passenger));

            ((TextView) view.findViewById(R.id.tv_itinerary_contents)).setText(StringUtils.join(ATApplication.getAppContext()
                    .getString(R.string.order_subject_number), ATApplication.getAppContext()
                    .getString(R.string.to), ATApplication.getAppContext()
                    .getString(R.string.pay_space), String.valueOf(payBean.getAdultNum()), ATApplication.getAppContext()
                    .getString(R.string.pay_space), ATApplication.getAppContext()
                    .getString(R.string.public_people), payBean.getChildNum() == 0 ? "" : childNum, ATCommonPayType.TOUR.getCode() == model.modelType ? "" : roomNum));
        }
        return view;
    }

    //酒店订单支付
    private View createHotelView(ATCommonPayModel model) {
        View view = View.inflate(this.view.getContext(), R.layout.view_hotel_cp25_title, null);
        return view;
    }


    //机票酒店打包订单支付
    private View createFlightHotelTourView(ATCommonPayModel model) {
        // Fills the check-in and check-out dates from the bean's departure and return timestamps,
        // parsed as longs. It also fills a guest line of adults, optional children and rooms.
        View view = View.inflate(this.view.getContext(), R.layout.view_hotel_tour, null);
        ATCommonPayBean payBean = (ATCommonPayBean) model.bean;
        if (payBean != null) {
            // Unlike the other layouts, the room segment is always added here, even for a count of
            // zero. The child segment also has no space before the passenger label.
            String roomNum = StringUtils.join(ATApplication.getAppContext()
                    .getString(R.string.pay_space), String.valueOf(payBean.getRoomNum()), ATApplication.getAppContext()
                    .getString(R.string.pay_space), ATApplication.getAppContext()
                    .getString(R.string.public_rooms));
            String childNum = StringUtils.join(ATApplication.getAppContext()
                    .getString(R.string.pay_space), String.valueOf(payBean.getChildNum()), ATApplication.getAppContext()
                    .getString(R.string.public_passenger));

            ((TextView) view.findViewById(R.id.tv_check_in_date)).setText(DateUtils.formatDate(Long.valueOf(Long.parseLong(payBean.getDepartData()))));
            ((TextView) view.findViewById(R.id.tv_check_out_date)).setText(DateUtils.formatDate(Long.valueOf(Long.parseLong(payBean.getReturnData()))));
            ((TextView) view.findViewById(2131624867)).setText(StringUtils.join(String.valueOf(payBean.getAdultNum()), ATApplication.getAppContext()
                    .getString(R.string.public_people), payBean.getChildNum() == 0 ? "" : childNum, roomNum));
        }
        return view;
    }

    private void startAttractionPayTrack() {
        // 景点支付页面Track
        AnalyticsTracker.getInstance().onPageStart("MobileAttractionPayment");
    }

    private void endAttractionPayTrack() {
        // 景点支付页面Track
        AnalyticsTracker.getInstance().onPageEnd("MobileAttractionPayment");
    }

    private void startFlightPayTrack() {
        // 机票支付页面Track
        AnalyticsTracker.getInstance().onPageStart("MobileFlightPayment");
    }

    private void endFlightPayTrack() {
        // 机票支付页面Track
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightPayment");
    }

    private void startHotelTourPayTrack() {
        // 度假支付页面Track
        AnalyticsTracker.getInstance().onPageStart("MobileHotelTourPayment");
    }

    private void endHotelTourPayTrack() {
        // 度假支付页面Track
        AnalyticsTracker.getInstance().onPageEnd("MobileHotelTourPayment");
    }

    private void startFlightHotelPayTrack() {
        // 机票酒店支付页面Track
        AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelPayment");
    }

    private void endFlightHotelPayTrack() {
        // 机票酒店支付页面Track
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelPayment");
    }

    private void startFlightHotelTourPayTrack() {
        // 机票酒店打包支付页面Track
        AnalyticsTracker.getInstance().onPageStart("MobileFlightHotelTourPayment");
    }

    private void endFlightHotelTourPayTrack() {
        // 机票酒店打包支付页面Track
        AnalyticsTracker.getInstance().onPageEnd("MobileFlightHotelTourPayment");
    }

    /**
     * Maps the model type to one of five analytics pages; a hotel order or any unlisted type
     * starts no page.
     */
    public void startPayTrack() {
        ATCommonPayModel model = view.getPayModel();
        int status = model.modelType;
        if (ATCommonPayType.FLIGHT.getCode() == status) {
            startFlightPayTrack();
        } else if (ATCommonPayType.TOUR.getCode() == status) {
            startAttractionPayTrack();
        } else if (ATCommonPayType.HOTEL_TOUR.getCode() == status) {
            startHotelTourPayTrack();
        } else if (ATCommonPayType.FLIGHT_HOTEL.getCode() == status) {
            startFlightHotelPayTrack();
        } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == status) {
            startFlightHotelTourPayTrack();
        }
    }

    /**
     * Uses the same type mapping as startPayTrack, so each started page is ended under the same
     * name.
     */
    public void endPayTrack() {
        ATCommonPayModel model = view.getPayModel();
        int status = model.modelType;
        if (ATCommonPayType.FLIGHT.getCode() == status) {
            endFlightPayTrack();
        } else if (ATCommonPayType.TOUR.getCode() == status) {
            endAttractionPayTrack();
        } else if (ATCommonPayType.HOTEL_TOUR.getCode() == status) {
            endHotelTourPayTrack();
        } else if (ATCommonPayType.FLIGHT_HOTEL.getCode() == status) {
            endFlightHotelPayTrack();
        } else if (ATCommonPayType.FLIGHT_HOTEL_TOUR.getCode() == status) {
            endFlightHotelTourPayTrack();
        }
    }

    /**
     * Does nothing if the view has been released or buildPayRequest returns null. Otherwise the
     * chosen payment mode replaces the one copied from the model.
     */
    public void submitPayment(int paymentMode) {
        if (view != null) {
            ATCommonPayRequest payRequest = buildPayRequest();
            if (payRequest != null) {
                payRequest.setPaymentMode(paymentMode);
                // Cancels a previous payment call so at most one reply reaches the view.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                ATAPIRequest<ATCommonPayRequest> request = new ATAPIRequest<>();
                request.setRequestObject(payRequest);
                // The API code is chosen by AppUtils.getPayApiCode from the model type, and the
                // request is marked as coming from the Android front end.
                request.setCode(AppUtils.getPayApiCode(getPayModel().modelType));
                request.setFrontEndType(ATFrontEndType.ANDROID.getValue());

                // Loading is shown here and hidden by PayResponseObserver on completion or error.
                view.showLoading();
                ATApplication app = ATApplication.from(view.getContext());
                subscription = app.getNetworkService()
                        .flightHotelPay(request)
                        .subscribeOn(app.getScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PayResponseObserver(this));

            }
        }
    }
}
