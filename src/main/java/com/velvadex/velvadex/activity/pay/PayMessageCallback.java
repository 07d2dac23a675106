/*
 * Callback handed to PayPresenterFactory.createPresenter to receive a payment result message.
 */
package com.velvadex.velvadex.activity.pay;

public interface PayMessageCallback {

    void onPayMessage(String message);
}
