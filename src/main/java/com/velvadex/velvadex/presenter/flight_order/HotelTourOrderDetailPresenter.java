/*
 * Loads tour and hotel-tour order details and turns a loaded order into a payment model.
 * loadOrderDetail picks the API code from the view's product type and sends the request on the
 * application's scheduler. HotelTourOrderDetailSubscriber returns the response to the view on the
 * main thread. buildPaymentModel combines that response with the view's order info and total price
 * into an ATCommonPayModel, which it hands to view.showPayModel. detachView clears the view and
 * cancels the pending request.
 */
package com.velvadex.velvadex.presenter.flight_order;

import android.text.TextUtils;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.ATProductType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATAllOrderDetailRequest;
import com.velvadex.velvadex.constant.ATCommonPayType;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.model.pay.ATCommonPayBean;
import com.velvadex.velvadex.model.pay.ATCommonPayModel;
import com.velvadex.velvadex.model.tour.ATSearchOrderDetailHotelDetailsRes;
import com.velvadex.velvadex.model.tour.ATSearchOrderDetailRes;
import com.velvadex.velvadex.view.order.TourPayView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotelTourOrderDetailPresenter {
    static final String TAG = HotelTourOrderDetailPresenter.class.getName();
    /**
     * Package-private so HotelTourOrderDetailSubscriber can reach it; null before setView and
     * after detachView.
     */
    TourPayView view;
    private Subscription subscription;

    public void setView(TourPayView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void buildPaymentModel(ATSearchOrderDetailRes orderDetailRes) {

        // The currency is taken from the first charge detail, so the charge list must be non-null
        // and non-empty here.
        String currencyCode = (orderDetailRes.getChargeDetails()).get(0).getCurrencyCode();
        String packageName = orderDetailRes.getPackageName();
        int modelType;
        // The type comes from view.getOrderInfo(), whereas loadOrderDetail reads
        // view.getProductType(). PACKAGE_T maps to TOUR and anything else to HOTEL_TOUR.
        if (ATProductType.PACKAGE_T.toString().equals(view.getOrderInfo().getProductType())) {
            modelType = ATCommonPayType.TOUR.getCode();
        } else {
            modelType = ATCommonPayType.HOTEL_TOUR.getCode();
        }
        ATCommonPayModel.Builder builder = new ATCommonPayModel.Builder();
        ATCommonPayBean bean = new ATCommonPayBean();

        bean.setCurrencyCode(currencyCode);
        // The int cast drops any fraction of the view's total; for a floating value, 1999.9
        // becomes 1999. The same cast is applied to the model's totalPrice.
        bean.setTotalPrice((int) view.getTotalPrice());

        // Hotel details are optional. When present, the room count is the number of rooms, and
        // check-in and check-out are stored as millisecond-epoch strings in departData and
        // returnData respectively.
        if (null != orderDetailRes.getHotelDetails()) {
            ATSearchOrderDetailHotelDetailsRes hotelDetail = orderDetailRes.getHotelDetails();
            bean.setRoomNum(hotelDetail.getRooms().size());
            bean.setReturnData(String.valueOf(DateUtils.parseDate(hotelDetail.getCheckoutDate()).getTime()));
            bean.setDepartData(String.valueOf(DateUtils.parseDate(hotelDetail.getCheckinDate()).getTime()));
        }

        bean.setAdultNum(countPassengers(orderDetailRes, "ADULT"));
        bean.setChildNum(countPassengers(orderDetailRes, "CHILD"));

        builder.modelType(modelType).currencyCode(currencyCode)
                .totalPrice((int) view.getTotalPrice()).packageName(packageName)
                .bookingRefNo(orderDetailRes.getBookingRefNo())
                .bean(bean);
        view.showPayModel(builder.build());
    }

    /**
     * The last charge detail whose category matches wins, because each match overwrites count
     * rather than adding to it. ADULT entries of quantity 2 and then 1 give 1, and no match gives
     * 0.
     */
    private int countPassengers(ATSearchOrderDetailRes orderDetailRes, String category) {
        int count = 0;

        if (null != orderDetailRes && !ListUtils.isEmpty(orderDetailRes.getChargeDetails())) {
            int size = (orderDetailRes.getChargeDetails()).size();
            for (int i = 0; i < size; i++) {
                count = TextUtils.equals(category, (orderDetailRes.getChargeDetails()).get(i).getCategory()) ? (orderDetailRes.getChargeDetails()).get(i).getQuantity() : count;
            }
        }

        return count;
    }

    /**
     * Does nothing without a view; any earlier request is cancelled so only the latest response
     * reaches the view.
     */
    public void loadOrderDetail() {
        if (null != view) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            view.showLoading();
            ATAllOrderDetailRequest requestObject = new ATAllOrderDetailRequest();
            requestObject.setBookingRefNo(view.getOrderNo());

            ATAPIRequest<ATAllOrderDetailRequest> request = new ATAPIRequest<>();
            request.setRequestObject(requestObject);
            if (ATProductType.PACKAGE_T.toString().equals(view.getProductType())) {
                request.setCode(ATAPICode.LOAD_RESERVATION.toString());//旅游产品订单详情
            } else {
                request.setCode(ATAPICode.HOTEL_TOUR_ORDER_DETAIL.toString());//酒店-旅游订单详情
            }
            request.setFrontEndType(ATFrontEndType.ANDROID.getValue());
            ATApplication application = ATApplication.from(view.getContext());
            subscription = application.getNetworkService()
                    .getHotelTourOrderDetail(request)
                    .subscribeOn(application.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotelTourOrderDetailSubscriber(this));
        }
    }
}
