/*
 * Sets up process-wide services when the application starts and exposes them through static and
 * instance accessors. onCreate installs leak watching and crash reporting, then stores the
 * application context that the static helpers rely on. Activities register themselves in a static
 * list so exitApp can finish them all, clear saved traveller info and start the tracking-send
 * service. The network service and the IO scheduler are created lazily on first request and cached
 * for reuse.
 */
package com.velvadex.velvadex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.velvadex.velvadex.api.net.ATNetworkService;
import com.velvadex.velvadex.util.AppPreferences;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ScreenUtils;
import com.velvadex.velvadex.tracking.ATSendTrackingService;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.umeng.analytics.MobclickAgent;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;

public class ATApplication extends Application
{

    private static Context sAppContext;
    private ATNetworkService networkService;
    private Scheduler scheduler;
    public static boolean sPhonePermissionGranted = false;
    public static boolean sStoragePermissionGranted = false;
    /**
     * Only holds what addActivity puts in; an activity stays referenced until removeActivity is
     * called with it.
     */
    private static List<Activity> sActivities = new ArrayList();
    private RefWatcher refWatcher;
    public boolean flagEnabled = false;
    public static String sAppTag;

    /**
     * Always false, so Crashlytics is created enabled and the debug branch at the end of onCreate
     * never runs.
     */
    public static final boolean isDebug()
    {
        return false;
    }

    public static Context getAppContext()
    {
        return sAppContext;
    }

    public static ATApplication from(Context context)
    {
        return (ATApplication) context.getApplicationContext();
    }

    /**
     * Needs onCreate to have run, since startTrackingService reads sAppContext; before that
     * getAppContext returns null.
     */
    public static void exitApp()
    {
        AppPreferences.getInstance().clearNoLoginTravellerInfo();
        // Null entries are skipped; the list itself is not emptied, so finished activities remain
        // until removeActivity is called.
        for (Activity activity : sActivities)
        {
            if (activity != null)
            {
                activity.finish();
            }
        }
        startTrackingService();
    }

    public static void startTrackingService()
    {
        Intent intent = new Intent(getAppContext(), ATSendTrackingService.class);
        intent.setAction("com.velvadex.velvadex.tracking.SEND");
        getAppContext().startService(intent);
    }

    public static void addActivity(Activity activity)
    {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity)
    {
        sActivities.remove(activity);
    }

    /**
     * Returns null if called before onCreate has assigned refWatcher.
     */
    public static RefWatcher getRefWatcher(Context context)
    {
        ATApplication application = (ATApplication) context.getApplicationContext();
        return ((ATApplication) application).refWatcher;
    }

    public void setFlagEnabled(boolean b)
    {
        flagEnabled = b;
    }


    public void onCreate()
    {
        super.onCreate();
        // Installed before anything else so the watcher exists before any later setup runs.
        refWatcher = LeakCanary.install(this);
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(isDebug()).build()).build(), new CrashlyticsCore.Builder().disabled(isDebug()).build());
        // The static context is set only after Fabric starts, so code calling getAppContext during
        // Fabric setup would see null.
        sAppContext = this;
        ScreenUtils.init(this);
        DateUtils.init(this);
        if (isDebug())
        {
            MobclickAgent.setDebugMode(true);
        }
    }

    public ATNetworkService getNetworkService()
    {
        // Created on the first call and then reused by every later call on this instance.
        if (networkService == null)
            networkService = ATNetworkService.Factory.create();

        return networkService;
    }

    public Scheduler getScheduler()
    {
        if (scheduler == null)
            scheduler = rx.schedulers.Schedulers.io();

        return scheduler;
    }
}
