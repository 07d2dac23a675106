/*
 * Order statuses that getLabel maps to string resources, so the labels follow the app's localized
 * strings.
 */
package com.velvadex.velvadex.constant;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;

/**
 * 订单状态
 */
public enum ATOrderStatus {
    PAID, UN_PAID, FINISHED, CANCELED;

    /**
     * Each call reads the string through ATApplication.getAppContext(). No current constant
     * reaches the default branch, which would return the constant name.
     */
    public String getLabel() {
        String string = null;
        switch (this) {
            case PAID:
                string = ATApplication.getAppContext().getString(R.string.order_paid);
                break;
            case UN_PAID:
                string = ATApplication.getAppContext().getString(R.string.pay_int);
                break;
            case FINISHED:
                string = ATApplication.getAppContext().getString(R.string.hotel_order_completed);
                break;
            case CANCELED:
                string = ATApplication.getAppContext().getString(R.string.order_canceled);
                break;
            default:
                string = super.toString();
        }
        return string;
    }
}
