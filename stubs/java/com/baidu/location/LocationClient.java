/*
 * Stand-in for the Baidu location SDK's LocationClient. It acts as the device's locator: it
 * reports the place that these Java system properties name (defaults in brackets):
 *   velvadex.location.type        result type, a BDLocation.Type* value [61, TypeGpsLocation]
 *   velvadex.location.latitude    [31.230416]
 *   velvadex.location.longitude   [121.473701]
 *   velvadex.location.country     [China]
 *   velvadex.location.countryCode [0]
 *   velvadex.location.city        [Shanghai]
 *   velvadex.location.cityCode    [289]
 *   velvadex.location.address     [city, country]
 * The properties are read at each report. After start() each registered listener gets the
 * result on the main thread (once, or every scan span when the option sets one of 1000 ms or
 * more) until stop(). A failed type carries no place, as the SDK's failures do.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {

    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    /**
     * The context is ignored here; the SDK's client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /** Does nothing while already started. */
    public void start() {
        if (!started) {
            started = true;
            mainHandler.post(report);
        }
    }

    /** A report not yet delivered is dropped. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacks(report);
    }

    private BDLocation readLocation() {
        int type = Integer.parseInt(System.getProperty("velvadex.location.type",
                String.valueOf(BDLocation.TypeGpsLocation)).trim());
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                && type != BDLocation.TypeOffLineLocation) {
            return new BDLocation(type, Double.MIN_VALUE, Double.MIN_VALUE, null, null, null, null, null);
        }
        double latitude = Double.parseDouble(System.getProperty("velvadex.location.latitude", "31.230416").trim());
        double longitude = Double.parseDouble(System.getProperty("velvadex.location.longitude", "121.473701").trim());
        if (!option.isNeedAddress) {
            return new BDLocation(type, latitude, longitude, null, null, null, null, null);
        }
        String country = System.getProperty("velvadex.location.country", "China");
        String city = System.getProperty("velvadex.location.city", "Shanghai");
        return new BDLocation(type, latitude, longitude, country,
                System.getProperty("velvadex.location.countryCode", "0"), city,
                System.getProperty("velvadex.location.cityCode", "289"),
                System.getProperty("velvadex.location.address", city + ", " + country));
    }
}
