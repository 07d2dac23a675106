/*
 * Runs a location session through the Baidu LocationClient, with the client, option and listener
 * held in static fields shared by all callers. startLocation builds a client for the given
 * activity, registers the listener, applies the cached option set and starts the client.
 * stopLocation stops the client, unregisters the listener and clears all three fields, so the next
 * start builds everything again.
 */
package com.velvadex.velvadex.util;

import android.app.Activity;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    private static LocationClient locationClient;
    private static LocationClientOption locationOption;
    private static BDLocationListener locationListener;

    public static void startLocation(Activity context, BDLocationListener listener) {
        // A new client is created on every call and replaces the stored one, so call stopLocation
        // before starting again.
        locationClient = new LocationClient(context);
        locationListener = listener;
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = getLocationOption();
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private static LocationClientOption getLocationOption() {
        // The option object is built once and reused until stopLocation clears it.
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
            locationOption.setCoorType("gcj02");// 设置返回的定位结果坐标系
            int span = 0;
            locationOption.setScanSpan(span);// 设置发起定位请求的间隔
            locationOption.setIsNeedAddress(true);// 设置是否需要地址信息
            locationOption.setOpenGps(true);// 设置是否使用gps
            locationOption.setLocationNotify(false);// 设置是否当gps有效时按照1S1次频率输出GPS结果
            locationOption.setIsNeedLocationDescribe(true);// 设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            locationOption.setIsNeedLocationPoiList(true);// 设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            locationOption.setIgnoreKillProcess(false);// 设置是否在stop的时候杀死定位SDK的进程
            locationOption.SetIgnoreCacheException(false);// 设置是否收集CRASH信息
            locationOption.setEnableSimulateGps(false);// 设置是否需要过滤GPS仿真结果
        }

        return locationOption;
    }

    public static void stopLocation() {
        // The listener field marks a running session; when it is null, the call does nothing.
        if (locationListener != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
            locationListener = null;
            locationClient = null;
            locationOption = null;
        }
    }
}
