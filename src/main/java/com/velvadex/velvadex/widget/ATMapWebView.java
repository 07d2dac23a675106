/*
 * Configures a WebView for pages that need JavaScript and local files, then turns each map method
 * into a one-line JavaScript call built by callJs. callJs writes the function name as given and
 * each argument through fastjson. It runs the script with evaluateJavascript, which can return a
 * result to a CallBackFunction, or on older platforms through a javascript: URL. release tears the
 * view down for good.
 */
package com.velvadex.velvadex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * WebView for the app's web pages and for the map page (file:///android_asset/gms_map.html).
 * The map methods call the JavaScript function of the same name in the loaded page, with the
 * arguments written as JSON values, e.g. setCenter(31.2, 121.5, 15). Call them once the page has
 * finished loading (onPageFinished); calls made before that are lost.
 */
public class ATMapWebView extends WebView {

    public ATMapWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ATMapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Settings apply to pages loaded afterwards, so they are set here before any load.
        WebSettings settings = getSettings();
        // Required, since every map method runs as JavaScript in the page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebChromeClient(new MapWebChromeClient(this));
    }

    /**
     * Centers the map on the point at the given zoom level.
     */
    public void setCenter(double latitude, double longitude, int zoom) {
        callJs("setCenter", new Object[]{latitude, longitude, zoom}, null);
    }

    public void addMarker(double latitude, double longitude, String title) {
        callJs("addMarker", new Object[]{latitude, longitude, title}, null);
    }

    public void addHotelMarker(double latitude, double longitude, String title) {
        callJs("addHotelMarker", new Object[]{latitude, longitude, title}, null);
    }

    /**
     * Marks the user's own position.
     */
    public void addLocationMarker(double latitude, double longitude, String title) {
        callJs("addLocationMarker", new Object[]{latitude, longitude, title}, null);
    }

    /**
     * Where the marker image is anchored on its point, as fractions of its width and height.
     */
    public void setMarkerAnchor(float x, float y) {
        callJs("setMarkerAnchor", new Object[]{x, y}, null);
    }

    /**
     * Sets the visible span of the map in degrees of latitude and longitude.
     */
    public void setSpan(float latitudeSpan, float longitudeSpan) {
        callJs("setSpan", new Object[]{latitudeSpan, longitudeSpan}, null);
    }

    public void moveToLocation() {
        // An empty argument array yields moveToLocation() with no arguments.
        callJs("moveToLocation", new Object[0], null);
    }

    public void moveToHotel() {
        callJs("moveToHotel", new Object[0], null);
    }

    /**
     * Calls the page's JavaScript function handlerName with the arguments and passes the value it
     * returns, as JSON text, to the callback (which may be null).
     */
    public void callHandler(String handlerName, Object[] args, CallBackFunction callback) {
        callJs(handlerName, args, callback);
    }

    /**
     * Frees the WebView: stops loading, detaches it from its parent and destroys it. The view
     * cannot be used afterwards.
     */
    public void release() {
        stopLoading();
        // Detached before destroy, so the parent no longer holds a destroyed view.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    private void callJs(String function, Object[] args, final CallBackFunction callback) {
        // The function name is inserted unescaped, so it must be a plain callable name in the
        // page.
        StringBuilder script = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            // JSON encoding quotes and escapes strings, so a title containing quotes or line
            // breaks still forms a valid call. Numbers are written bare and a null title becomes
            // null.
            script.append(JSON.toJSONString(args[i]));
        }
        script.append(')');
        // On the older path the callback passed in is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The page's return value reaches the callback JSON-encoded, so a returned string
            // keeps its quotes. A null callback discards the value.
            evaluateJavascript(script.toString(), callback == null ? null : new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    callback.onCallBack(value);
                }
            });
        } else {
            // Before KitKat the script runs through a javascript: URL and returns nothing.
            loadUrl("javascript:" + script);
        }
    }
}
