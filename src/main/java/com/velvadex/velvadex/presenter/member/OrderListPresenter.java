/*
 * Builds and sends one page of the order-list request, and records an analytics event when the
 * customer-service contact is clicked. loadOrders does nothing without a view and cancels any
 * earlier order request. It identifies the caller by member ID when signed in, otherwise by device
 * ID. Results arrive on the Android main thread in OrderListCallback.
 */
package com.velvadex.velvadex.presenter.member;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.ATFrontEndType;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.api.request.ATOrderListRequest;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.util.AnalyticsTracker;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DeviceIdentifier;

public class OrderListPresenter {
    /**
     * The fully qualified class name, also used by OrderListCallback as its log tag.
     */
    public static final String TAG = OrderListPresenter.class.getName();
    com.velvadex.velvadex.view.OrderListCallback view;

    public void setView(com.velvadex.velvadex.view.OrderListCallback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
    }

    private rx.Subscription orderSubscription;

    public void trackCustomerServiceClick() {
        AnalyticsTracker.getInstance().trackEvent("user_center_order_list", "click", "flight_order_contact_customer_service");
    }

    /**
     * When showProgress is false, no loading indicator is shown, but OrderListCallback still calls
     * hideLoading on completion or error. pageIndex is passed through unchanged.
     */
    public void loadOrders(int pageIndex, boolean showProgress) {
        if (view != null) {
            if (orderSubscription != null) {
                orderSubscription.unsubscribe();
            }
            if (showProgress) {
                view.showLoading();
            }
            ATOrderListRequest request = new ATOrderListRequest();
            request.setPageIndex(pageIndex);
            // Sets the page size to the value the request already holds, so the default from
            // ATOrderListRequest is sent.
            request.setPageSize(request.getPageSize());
            ATSignIn signIn = AppPreferences.getInstance().getSignIn();
            if (signIn != null) {
                // The stored member ID is a string parsed to int, so a non-numeric value throws
                // NumberFormatException here, before any request is sent.
                request.setMemberId(Integer.parseInt(signIn.getMemberID()));
            } else {
                request.setDeviceId(DeviceIdentifier.getInstance().deviceId);
            }
            ATAPIRequest<ATOrderListRequest> atapiRequest = new ATAPIRequest<>();
            atapiRequest.setRequestObject(request);
            atapiRequest.setCode(ATAPICode.ORDER_LIST.toString());
            atapiRequest.setFrontEndType(ATFrontEndType.ANDROID.getValue());
            ATApplication application = ATApplication.from(view.getContext());
            orderSubscription = application.getNetworkService().getMemberOrderList(atapiRequest)
                    .subscribeOn(application.getScheduler())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new OrderListCallback(this));
        }
    }
}
