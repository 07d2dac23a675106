/*
 * Registers and unregisters one shared receiver for connectivity-change broadcasts, handing the
 * caller's NetStateListener to that receiver.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.content.IntentFilter;

import com.velvadex.velvadex.broadcast.ATNetCheckBroadcastReceiver;
import com.velvadex.velvadex.broadcast.NetStateListener;

public class NetCheckManager {

    /**
     * These fields are static, so all callers share one slot. register overwrites it, so only the
     * latest receiver can later be unregistered, and the context passed to unregister must be the
     * one that registered it.
     */
    private static ATNetCheckBroadcastReceiver receiver;
    private static IntentFilter receiverFilter;

    NetCheckManager() {
    }

    public static synchronized NetCheckManager getInstance() {
        return NetCheckManagerHolder.instance;
    }

    public void unregister( Context context ) {
        // The field is null after unregister, so a second call does nothing.
        if ( receiver != null ){
            context.unregisterReceiver( receiver );
            receiver = null;
            receiverFilter = null;
        }
    }

    public void register( Context context, NetStateListener listener ) {

        receiver = new ATNetCheckBroadcastReceiver();
        receiver.setListener( listener );
        receiverFilter = new IntentFilter();
        receiverFilter.addAction( "android.net.conn.CONNECTIVITY_CHANGE" );
        context.registerReceiver( receiver, receiverFilter );
    }

}
