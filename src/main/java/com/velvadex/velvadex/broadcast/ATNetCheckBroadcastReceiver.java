/*
 * Turns system connectivity-change broadcasts into calls on a NetStateListener. On each change it
 * reports onNetConnected followed by exactly one of onWifiConnected or onMobileConnected, or it
 * reports onNetUnavailable alone. Other actions are ignored.
 */
package com.velvadex.velvadex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.velvadex.velvadex.util.NetworkUtils;

public class ATNetCheckBroadcastReceiver extends BroadcastReceiver {
    /**
     * Optional; while it is null, broadcasts are still received but no callback runs.
     */
    private NetStateListener listener;

    public void setListener(NetStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();// 获得通知的信息
        if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {//网络状态发生改变
            if (NetworkUtils.isNetworkAvailable(context)) {
                if (listener != null) {
                    listener.onNetConnected();
                }
                // Any available network that NetworkUtils does not report as Wi-Fi is reported as
                // mobile.
                if (NetworkUtils.isWifiConnected(context)) {//WIFI
                    if (listener != null) {
                        listener.onWifiConnected();
                    }
                } else {//移动网络
                    if (listener != null) {
                        listener.onMobileConnected();
                    }
                }
            } else {//无网络
                if (listener != null) {
                    listener.onNetUnavailable();
                }
            }
        }
    }
}
