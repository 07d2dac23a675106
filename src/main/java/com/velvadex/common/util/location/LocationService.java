/*
 * Keeps at most one location client in static fields. Each start first tears down the previous
 * client, so only the latest listener receives locations.
 */
package com.velvadex.common.util.location;

import android.app.Activity;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * One shared location client: start registers the listener and starts locating, stop ends it.
 */
public class LocationService {

    private static LocationClient client;
    private static BDLocationListener listener;

    public static void start(Activity activity, BDLocationListener locationListener) {
        stop();
        // The client is given the application context, not the activity.
        client = new LocationClient(activity.getApplicationContext());
        listener = locationListener;
        client.registerLocationListener(listener);
        client.start();
    }

    public static void stop() {
        if (client != null) {
            client.unRegisterLocationListener(listener);
            client.stop();
            // Clearing both fields makes a second stop do nothing.
            client = null;
            listener = null;
        }
    }
}
