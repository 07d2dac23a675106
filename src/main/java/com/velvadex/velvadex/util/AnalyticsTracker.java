/*
 * Sends page-view and custom analytics events to three sinks: the Answers custom-event log, the
 * Umeng page timer and the in-app TrackingQueue, which also takes whole transactions. One shared
 * instance is created lazily through AnalyticsTrackerHolder. Calls to onPageStart and onPageEnd
 * with the same name bracket each page for Umeng.
 */
package com.velvadex.velvadex.util;

import android.content.Context;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.tracking.TrackingEvent;
import com.velvadex.velvadex.tracking.TrackingQueue;
import com.velvadex.velvadex.tracking.TrackingTransaction;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsTracker {
    private Context context;

    /**
     * Package-private so that only the holder builds the instance; it captures the application
     * context, not an activity context.
     */
    AnalyticsTracker() {
        context = ATApplication.getAppContext();
    }

    public static AnalyticsTracker getInstance() {
        // The holder class is initialised on the first call, so the instance is created then, and
        // JVM class initialisation makes this thread-safe without locking.
        return AnalyticsTrackerHolder.instance;
    }

    public void onPageStart(String pageName) {
        // Null or empty names and the sentinel name MobileIgnoreTracking are skipped entirely, so
        // no sink sees them; the page name serves as both category and label.
        if (!StringUtils.isEmpty(pageName) && !pageName.equals("MobileIgnoreTracking")) {
            trackEvent(pageName, "page_view", pageName);

            MobclickAgent.onPageStart(pageName);
        }
    }

    public void onPageEnd(String pageName) {
        if (!StringUtils.isEmpty(pageName) && !pageName.equals("MobileIgnoreTracking")) {
            trackEvent(pageName, "page_view_close", pageName);

            MobclickAgent.onPageEnd(pageName);
        }
    }

    public void trackEvent(String category, String action, String label) {
        trackEventWithExtra(category, action, label, null);
    }

    public void trackEventWithExtra(String category, String action, String label, String eventPage) {
        // The Answers event name is action/category/label, e.g. onPageStart("Home") logs
        // page_view/Home/Home.
        CustomEvent event = new CustomEvent(StringUtils.join(action, "/", category, "/", label));
        TrackingEvent trackingEvent = new TrackingEvent(category, action, label, 1);

        Answers.getInstance().logCustom(event);

        // The event time comes from ATApplication.sAppTag, not the clock; eventPage stays null
        // when reached through trackEvent.
        trackingEvent.setEventTime(ATApplication.sAppTag);
        trackingEvent.setEventPage(eventPage);
        TrackingQueue.getInstance().enqueueEvent(trackingEvent);
    }

    public void track(TrackingTransaction transaction) {
        TrackingQueue.getInstance().enqueueTransaction(transaction);
    }
}
