/*
 * Callbacks for connectivity changes, invoked by ATNetCheckBroadcastReceiver for each broadcast.
 */
package com.velvadex.velvadex.broadcast;

public interface NetStateListener {
    void onNetUnavailable();
    
    void onNetConnected();
    
    void onWifiConnected();

    void onMobileConnected();
}
