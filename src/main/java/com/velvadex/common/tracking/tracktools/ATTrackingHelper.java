/*
 * Buffers tracking events and transactions in two bounded in-memory queues and starts the send
 * service once a queue passes its threshold while the network is connected. When the service asks
 * for a request, both queues are drained into one request. The context and user ID are static:
 * each getInstance call sets them, and getRequest reads them when it builds the request. Callers
 * log through logATEvents and logATTransaction. ATSendTrackingService calls getRequest, and calls
 * requeue when the send fails.
 */
package com.velvadex.common.tracking.tracktools;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.velvadex.common.util.info.DeviceInfo;
import com.velvadex.common.util.info.AppInfo;
import com.velvadex.common.util.NetworkUtil;
import com.velvadex.common.util.AppLogger;
import com.velvadex.common.tracking.trackmoudel.ATAPPInfo;
import com.velvadex.common.tracking.trackmoudel.ATTrackingEvent;
import com.velvadex.common.tracking.trackmoudel.ATTransaction;
import com.velvadex.common.tracking.tracktrigger.ATAPIRequest;
import com.velvadex.common.tracking.tracktrigger.ATTrackingRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * <p>描述:缓存埋点事件和交易, 组装上报请求</p>
 */

public class ATTrackingHelper {


    /**
     * A send is started only when a queue holds more than its threshold. The 21st queued event
     * triggers one, and so does the second queued transaction.
     */
    private static final int EVENT_NUM = 20;
    private static final int TRANSACTION_NUM = 1;
    /**
     * getRequest returns null only when both queues are below this size, that is, when both are
     * empty.
     */
    private static final int NONE_SIZE = 1;

    /**
     * Null until the first getInstance call, and sendEvents and both log methods use it, so
     * getInstance must run before any of them.
     */
    private static Context sAppContext;
    private static String sUserID;
    /**
     * Capacity 1000; a full event queue drops its oldest event, while a transaction put blocks the
     * logging thread while the queue is full until getRequest drains it.
     */
    private final BlockingQueue<ATTrackingEvent> enVentsQueue = new ArrayBlockingQueue<>(1000);
    private final BlockingQueue<ATTransaction> transactionQueue = new ArrayBlockingQueue<>(1000);


    private ATTrackingHelper() {
    }

    private static class SingletonHold {
        static final ATTrackingHelper INSTANCE = new ATTrackingHelper();
    }

    /**
     * Every call replaces the stored context, and a non-null user ID replaces the stored one.
     * getRequest reads them when it builds the request, so the last caller's values win.
     */
    public static ATTrackingHelper getInstance(Context appContext, String userID) {
        // The application context is kept rather than the caller's, so the static field does not
        // hold on to an activity; appContext must be non-null.
        sAppContext = appContext.getApplicationContext();
        if (userID != null) {
            sUserID = userID;
        }
        return SingletonHold.INSTANCE;
    }


    /**
     * Only asks the service to start; the service sends only for this action, and skips the start
     * while an earlier send is still in flight.
     */
    public static void sendEvents() {
        Intent startIntent = new Intent(sAppContext, ATSendTrackingService.class);
        startIntent.setAction(ATSendTrackingService.sendTrackingAction);
        sAppContext.startService(startIntent);

    }


    /**
     * 记录每一个event
     */
    public void logATEvents(ATTrackingEvent event) {
        try {
            // When the queue is full, the oldest queued event is dropped to make room.
            while (!enVentsQueue.offer(event, 0, TimeUnit.MILLISECONDS)) {
                enVentsQueue.poll();
            }

        } catch (InterruptedException e) {
            AppLogger.debug(e.toString());
        }

        // Once the queue passes 20 events, each further event starts the service again until a
        // getRequest drains it. Without a connection, events keep piling up until the 1000 limit
        // drops the oldest.
        if (NetworkUtil.isNetworkConnected(sAppContext) && enVentsQueue.size() > EVENT_NUM) {
            sendEvents();
        }
        AppLogger.debug("----->>enVentsQueue.size = " + enVentsQueue.size());
    }

    /**
     * 记录交易
     */
    public void logATTransaction(ATTransaction transaction) {
        try {
            transactionQueue.put(transaction);
        } catch (InterruptedException e) {
            AppLogger.debug(e.toString());
        }
        // With a threshold of 1, a single queued transaction waits until a second transaction, or
        // an event that crosses the event threshold, starts a send.
        if (NetworkUtil.isNetworkConnected(sAppContext) && transactionQueue.size() > TRANSACTION_NUM) {
            sendEvents();
        }
        AppLogger.debug("---->>transactionQueue.size = " + transactionQueue.size());
    }


    /**
     * Puts back the batch of a request whose send failed, so that a later send carries it. It
     * starts no send, and what no longer fits in a full queue is dropped.
     */
    public void requeue(ATAPIRequest request) {
        // The cast relies on the request having been built by getRequest. Requeued items go behind
        // anything logged since the drain, so their original order relative to new items is lost.
        ATTrackingRequest batch = (ATTrackingRequest) request.getRequestObject();
        for (ATTrackingEvent event : batch.getEvents()) {
            enVentsQueue.offer(event);
        }
        for (ATTransaction transaction : batch.getTransactions()) {
            transactionQueue.offer(transaction);
        }
    }

    /**
     * 组装请求参数, 队列为空时返回null
     */
    public ATAPIRequest getRequest() {
        if (transactionQueue.size() < NONE_SIZE
                && enVentsQueue.size() < NONE_SIZE) {
            return null;
        }

        ATAPIRequest inATAPIRequest = new ATAPIRequest();
        ATTrackingRequest atTrackingRequest = new ATTrackingRequest();

        // Device and app metadata are read again for every request rather than cached.
        final ATAPPInfo info = new ATAPPInfo();
        info.setAppVersion(AppInfo.getInstance(sAppContext).getAppVersion());
        info.setChannelID(AppInfo.getChannelId(sAppContext));
        info.setDeviceID(DeviceInfo.getInstance(sAppContext).getDeviceId());
        info.setDeviceType(DeviceInfo.getInstance(sAppContext).getDeviceType());
        info.setOSVersion(DeviceInfo.getInstance(sAppContext).getOsVersion());
        info.setPackageID(AppInfo.getInstance(sAppContext).getPackageId());
        info.setBuildNumber(AppInfo.getInstance(sAppContext).getBuildNumber());

        List<ATTrackingEvent> events = new ArrayList<>();
        List<ATTransaction> transactions = new ArrayList<>();

        AppLogger.info("enVentsQueue = " + enVentsQueue.size());
        // Both queues are emptied completely, so one request carries everything logged so far. An
        // interrupt stops the draining; what was already taken is still sent, and the rest stays
        // queued.
        try {
            while (enVentsQueue.size() > 0) {
                events.add(enVentsQueue.take());
            }
            while (transactionQueue.size() > 0) {
                transactions.add(transactionQueue.take());
            }
        } catch (InterruptedException e) {
            AppLogger.debug(e.toString());
        }

        atTrackingRequest.setEvents(events);
        // May be null if no caller ever passed a non-null user ID to getInstance.
        atTrackingRequest.setUserID(sUserID);
        atTrackingRequest.setMeta(info);
        atTrackingRequest.setTransactions(transactions);
        inATAPIRequest.setRequestObject(atTrackingRequest);
        inATAPIRequest.setCode("99100001");
        AppLogger.debug("------tracking请求:atTrackingRequest==" + JSON.toJSONString(atTrackingRequest) + "-----atapiRequest=" + JSON.toJSONString(inATAPIRequest) + "info---" + JSON.toJSONString(info));
        return inATAPIRequest;
    }


}
