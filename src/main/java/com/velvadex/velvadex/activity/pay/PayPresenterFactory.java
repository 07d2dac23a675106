/*
 * Builds a NativePayCallback presenter for an activity, given the PayMessageCallback that receives
 * payment messages.
 */
package com.velvadex.velvadex.activity.pay;

import android.app.Activity;

public interface PayPresenterFactory{
    NativePayCallback createPresenter(Activity activity, PayMessageCallback payMessageCallback);
}
