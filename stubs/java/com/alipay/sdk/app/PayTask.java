/*
 * Stand-in for the Alipay SDK's PayTask. No Alipay app or account is reachable here, so pay()
 * answers the way Alipay does when the user leaves the payment: result status 6001 (cancelled),
 * in the SDK's result format resultStatus={..};memo={..};result={..}. Only a test may make the
 * next pay() answer otherwise, through setNextResultForTest; no app code calls it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static final AtomicReference<String> nextResultStatus = new AtomicReference<>();

    /**
     * The activity is ignored here, as is showLoading; the SDK's PayTask uses the activity to open
     * its payment page.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the SDK (it returns at once here). For status 9000 the result echoes the order
     * with success="true", as Alipay's does.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String status = nextResultStatus.getAndSet(null);
        if (status == null) {
            status = CANCELLED;
        }
        String memo = CANCELLED.equals(status) ? "用户中途取消" : "";
        String result = "9000".equals(status) ? orderInfo + "&success=\"true\"" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    /** For tests only: the result status (e.g. "9000") that the next pay() call answers. */
    public static void setNextResultForTest(String resultStatus) {
        nextResultStatus.set(resultStatus);
    }
}
