/*
 * Drives a hotel order detail screen: it fetches the order's details, cancels the order, and turns
 * the loaded detail into a payment model for paying that order. The view is attached with setView
 * and cleared with detach. Requests read the booking reference and context from the view, and
 * OrderDetailSubscriber and CancelOrderSubscriber call the view back on the Android main thread.
 * Each request keeps its Subscription, so a repeated call drops the earlier request and detach
 * stops both.
 */
package com.velvadex.velvadex.presenter.flight_order;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATHotelCancelOrderReq;
import com.velvadex.velvadex.api.request.ATOrderDetailRequest;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.ListUtils;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.model.ATHotelOrder;
import com.velvadex.velvadex.model.ATHotelOrderDetailInnerRes;
import com.velvadex.velvadex.model.ATOrderDetail;
import com.velvadex.velvadex.model.ATRoomInData;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayBean;
import com.velvadex.velvadex.model.pay.ATHotelCommonPayModel;
import com.velvadex.velvadex.view.order.OrderCancelCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HotelOrderDetailPresenter {

    public static final String TAG = HotelOrderDetailPresenter.class.getName();
    /**
     * Package-private so the two subscribers in this package can reach the view; it is null before
     * setView and after detach.
     */
    OrderCancelCallback view;
    private Subscription orderDetailSubscription;
    private Subscription cancelSubscription;

    public void setView(OrderCancelCallback view) {
        this.view = view;
    }

    /**
     * Unsubscribing stops further events to the subscribers, which read presenter.view without a
     * null check after it has been cleared here.
     */
    public void detach() {
        view = null;
        if (orderDetailSubscription != null) {
            orderDetailSubscription.unsubscribe();
        }
        if (cancelSubscription != null) {
            cancelSubscription.unsubscribe();
        }
    }

    /**
     * Does nothing while no view is attached. Any pending detail request is unsubscribed before a
     * new one starts, so only the latest response reaches the view.
     */
    public void requestOrderDetail() {
        if (view != null) {
            if (orderDetailSubscription != null) {
                orderDetailSubscription.unsubscribe();
            }
            view.showLoading();
            ATOrderDetailRequest orderDetailRequest = new ATOrderDetailRequest();
            orderDetailRequest.setBookingReferenceNo(view.getOrderId());

            ATAPIRequest<ATOrderDetailRequest> request = new ATAPIRequest<>();
            request.setRequestObject(orderDetailRequest);
            request.setCode(ATAPICode.HOTEL_ORDER_DETAIL.toString());
            request.setFrontEndType(ATFrontEndType.ANDROID.getValue());

            // The network call runs on the application's scheduler, and its results are delivered
            // on the main thread, where the subscriber updates the view.
            ATApplication application = ATApplication.from(view.getContext());
            orderDetailSubscription = application.getNetworkService().requestHotelOrederDetailData(request)
                    .subscribeOn(application.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderDetailSubscriber(this));
        }
    }

    /**
     * Follows the same pattern as requestOrderDetail but sends the cancel code. It reads the view
     * directly, so it must be called while a view is attached.
     */
    public void cancelOrder() {
        if (cancelSubscription != null) {
            cancelSubscription.unsubscribe();
        }
        view.showLoading();
        ATHotelCancelOrderReq cancelOrderReq = new ATHotelCancelOrderReq();
        cancelOrderReq.setBookingReferenceNo(view.getOrderId());

        ATAPIRequest<ATHotelCancelOrderReq> request = new ATAPIRequest<>();
        request.setRequestObject(cancelOrderReq);
        request.setCode(ATAPICode.HOTEL_CANCEL_ORDER.toString());
        request.setFrontEndType(ATFrontEndType.ANDROID.getValue());

        ATApplication application = ATApplication.from(view.getContext());
        cancelSubscription = application.getNetworkService().requestHotelCancelOrederDetailData(request)
                .subscribeOn(application.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSubscriber(this));
    }

    /**
     * Maps the view's loaded order detail onto an ATHotelOrder, a guest list and an
     * ATHotelCommonPayBean, then builds the pay model from them. With no view attached, the
     * builder is built with none of its fields set.
     */
    public ATHotelCommonPayModel buildPayModel() {

        // 构建数据
        ATHotelOrder atHotelOrder = new ATHotelOrder();
        ArrayList<ATRoomInData> mRoomInData = new ArrayList<ATRoomInData>();
        ATHotelCommonPayModel.Builder builder = new ATHotelCommonPayModel.Builder();

        if (view != null) {
            ATOrderDetail orderDetail = view.getOrderDetail();
            String hotelName = orderDetail.getHotelName();

            atHotelOrder.setReferenceNo(orderDetail.getBookingReferenceNo());
            atHotelOrder.setPaymentModeID(orderDetail.getPaymentModeID());
            atHotelOrder
                .setPaymentGatewayID(ATApplication.getAppContext().getString(R.string.pay_way_code));
            // The rate string is parsed as a double and truncated toward zero, so "1234.99"
            // becomes a total price of 1234; a non-numeric string throws NumberFormatException.
            atHotelOrder.setTotalPrice((int) Double.parseDouble(orderDetail.getTotalRoomRate()));
            // An empty hotel name falls back to the view's package name, which then also becomes
            // the pay model's packageName.
            if (!StringUtils.isEmpty(hotelName)) {
                atHotelOrder.setHotelName(hotelName);
            } else {
                atHotelOrder.setHotelName(view.getPackageName());
            }
            atHotelOrder.setCheckInDate(DateUtils.toDate(orderDetail.getCheckInDate()).getTime());
            atHotelOrder.setCheckOutDate(DateUtils.toDate(orderDetail.getCheckOutDate()).getTime());
            // Nights are whole days between the two dates. For example, 259,200,000 ms between
            // check-in and check-out divided by 86,400,000 gives 3, and a remainder is rounded to
            // the nearest whole day.
            atHotelOrder.setDays((int) Math.round((DateUtils.toDate(orderDetail.getCheckOutDate()).getTime() - DateUtils
                .toDate(orderDetail.getCheckInDate()).getTime()) / (1000.0 * 60 * 60 * 24)));
            // The number of rooms arrives as text and must parse as an integer.
            atHotelOrder.setNumRoom(Integer.parseInt(orderDetail.getNoOfRooms()));
            atHotelOrder.setRoomTypeName(orderDetail.getRoomType());

            // Each guest becomes one ATRoomInData, with the last name as surname and the first
            // name as name; an empty or missing list leaves the guest list empty.
            List<ATHotelOrderDetailInnerRes> nameList = orderDetail.getGuestNameList();
            if (!ListUtils.isEmpty(nameList)) {
                for (int i = 0; i < nameList.size(); i++) {
                    ATRoomInData atRoomInData = new ATRoomInData();
                    atRoomInData.setSurname(nameList.get(i).getGuestLastName());
                    atRoomInData.setName(nameList.get(i).getGuestFirstName());
                    mRoomInData.add(atRoomInData);
                }
            }

            // 下单之后进入支付页面需要的数据
            ATHotelCommonPayBean mCommonPayBean = new ATHotelCommonPayBean();
            // Guest and child counts are never set on this ATHotelOrder, so the bean receives
            // whatever a new ATHotelOrder holds for them.
            mCommonPayBean.setAduleNum(atHotelOrder.getNumOfGuster());
            mCommonPayBean.setChildNum(atHotelOrder.getNumOfChild());
            mCommonPayBean.setRoomNum(atHotelOrder.getNumRoom());
            mCommonPayBean.setRoomType(atHotelOrder.getRoomTypeName());
            mCommonPayBean.setLiveInDate(atHotelOrder.getCheckInDate());
            mCommonPayBean.setLiveOutDate(atHotelOrder.getCheckOutDate());
            mCommonPayBean.setAtHotelOrder(atHotelOrder);
            mCommonPayBean.setCurrency(orderDetail.getCurrency());
            mCommonPayBean.setList(mRoomInData);

            // The builder's gateway ID comes from the pay_way_type string resource parsed as an
            // integer, while the order itself carries the pay_way_code string.
            builder.isNeedRetry(true)
                .bookingReferenceNo(atHotelOrder.getReferenceNo())
                .paymentGatewayID(
                    Integer.parseInt(ATApplication.getAppContext().getString(
                        R.string.pay_way_type)))
                .packageName(atHotelOrder.getHotelName())
                .totalPrice(atHotelOrder.getTotalPrice()).mBean(mCommonPayBean);
        }

        return builder.build();
    }

}
