/*
 * Answers network questions from ConnectivityManager's active network info, and can show a
 * no-network toast.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.velvadex.velvadex.R;

public class NetworkUtils {

    /**
     * True whenever any active network exists; its connection state and type are not checked here.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null;
    }

    /**
     * Same test as isNetworkAvailable, but when there is no active network it shows the no_network
     * toast and returns false.
     */
    public static boolean checkNetworkWithToast(Context context) {
        boolean isAvailable = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) { // 当前网络不可用
            ToastUtil.showToast(context,
                    context.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT);
        } else {
            isAvailable = info != null;
        }
        return isAvailable;
    }

    /**
     * True when the active network is connected and is a Wifi network.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
