/*
 * Buffers tracking events and transactions in two bounded queues until a send drains them into one
 * request. Callers add through enqueueEvent and enqueueTransaction, each of which starts the
 * tracking service once its queue passes a threshold while a network is available.
 * ATSendTrackingService then calls buildRequest, which empties both queues into a
 * TrackingRequestBody with fresh device info, and hands a failed batch back through requeue.
 * getInstance returns the shared instance kept by SingletonHolder.
 */
package com.velvadex.velvadex.tracking;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.api.ATAPICode;
import com.velvadex.velvadex.api.request.ATAPIRequest;
import com.velvadex.velvadex.util.AppLog;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DeviceIdentifier;
import com.velvadex.velvadex.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class TrackingQueue {
    private final BlockingQueue<TrackingEvent> eventQueue;
    private final BlockingQueue<TrackingTransaction> transactionQueue;

    TrackingQueue() {
        // Bounded at 1000. A full event queue drops its oldest event; once the transaction queue
        // is full, put blocks the calling thread until buildRequest drains it.
        eventQueue = new ArrayBlockingQueue<>(1000);
        transactionQueue = new ArrayBlockingQueue<>(1000);
    }

    /**
     * SingletonHolder's field is set when that class is first initialized, so the queue is built
     * on the first call here, once, under the JVM's class-initialization lock.
     */
    public static TrackingQueue getInstance() {
        return SingletonHolder.instance;
    }

    public void enqueueEvent(TrackingEvent event) {
        // The zero timeout makes offer fail at once instead of waiting; an interrupt is logged and
        // the size check below still runs.
        try {
            // When the queue is full, the oldest queued event is dropped to make room.
            while (!eventQueue.offer(event, 0, TimeUnit.MILLISECONDS)) {
                eventQueue.poll();
            }
        } catch (InterruptedException e) {
            AppLog.errorWithException(e.getLocalizedMessage(), e);
        }
        // The service starts only while a network is up and more than 20 events wait, so the 21st
        // queued event is the first to start it. With no network, events keep piling up until the
        // limit of 1000 drops the oldest.
        if (NetworkUtils.isNetworkAvailable(ATApplication.getAppContext())) {
            if (eventQueue.size() > 20) {
                ATApplication.startTrackingService();
            }
        }
        AppLog.debug("enVentsQueue.size = " + eventQueue.size());
    }

    public void enqueueTransaction(TrackingTransaction transaction) {
        try {
            transactionQueue.put(transaction);
        } catch (InterruptedException e) {
            AppLog.errorWithException(e.getLocalizedMessage(), e);
        }
        // More than one waiting transaction starts a send, so the second one queued triggers it
        // when a network is up, while a single transaction waits for a later trigger.
        if (NetworkUtils.isNetworkAvailable(ATApplication.getAppContext())) {
            if (transactionQueue.size() > 1) {
                ATApplication.startTrackingService();
            }
        }
        AppLog.debug("transactionQueue.size = " + transactionQueue.size());
    }

    /**
     * Puts back a batch whose send failed, so that a later send carries it. It starts no send, and
     * what no longer fits in a full queue is dropped.
     */
    public void requeue(TrackingRequestBody batch) {
        // Returned items go to the tail, behind anything queued since the batch was drained, so
        // their order relative to newer items changes.
        for (TrackingEvent event : batch.getEvents()) {
            eventQueue.offer(event);
        }
        for (TrackingTransaction transaction : batch.getTransactions()) {
            transactionQueue.offer(transaction);
        }
    }

    /**
     * Builds a request on every call, even when both queues are empty: the lists are then empty,
     * but device info and member id are still filled.
     */
    public ATAPIRequest buildRequest() {
        ATAPIRequest result = new ATAPIRequest<>();
        TrackingRequestBody requestBody = new TrackingRequestBody();
        TrackingDeviceInfo deviceInfo = new TrackingDeviceInfo();
        deviceInfo.setChannel(ATApplication.getAppContext().getString(R.string.app_channel));
        deviceInfo.setLanguage(AppUtils.getAppVersion(ATApplication.getAppContext()).getLanguage());
        deviceInfo.setDeviceModel(DeviceIdentifier.getInstance().model);
        deviceInfo.setDeviceId(DeviceIdentifier.getInstance().deviceId);
        deviceInfo.setOsVersion(DeviceIdentifier.getInstance().osVersion);
        deviceInfo.setNetworkType(NetworkUtils.isWifiConnected(ATApplication.getAppContext()) ? "wifi" : "mobile");
        deviceInfo.setAppVersion(AppUtils.getAppVersion(ATApplication.getAppContext()).getAppVersion());
        deviceInfo.setPlatform(AppUtils.getAppVersion(ATApplication.getAppContext()).getPlatform());
        List<TrackingEvent> events = new ArrayList<>();
        List<TrackingTransaction> transactions = new ArrayList<>();
        AppLog.debug("enVentsQueue = " + eventQueue.size());
        try {
            // take runs only after size has reported an element, so it does not wait while this is
            // the only consumer. An interrupt keeps what was already moved into the lists and
            // leaves the rest queued.
            while (eventQueue.size() > 0) {
                TrackingEvent event = eventQueue.take();
                events.add(event);
            }
            while (transactionQueue.size() > 0) {
                TrackingTransaction transaction = transactionQueue.take();
                transactions.add(transaction);
            }
        } catch (InterruptedException e) {
            AppLog.errorWithException(e.getLocalizedMessage(), e);
        }
        requestBody.setEvents(events);
        // When no one is signed in, memberId becomes the empty string, never null.
        requestBody.setMemberId(AppPreferences.getInstance().getSignIn() == null ? "" : AppPreferences.getInstance().getSignIn().getMemberID());
        requestBody.setDeviceInfo(deviceInfo);
        requestBody.setTransactions(transactions);
        result.setRequestObject(requestBody);
        result.setCode(ATAPICode.AT_TRACKING.toString());
        return result;
    }
}
