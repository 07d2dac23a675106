/*
 * A facade that keeps its own context, session ID and user ID and forwards each call to
 * ATTrackingUtil. Every getInstance call re-runs ATTrackingUtil.init with the values stored here,
 * so init on this class must come before getInstance. Those values also overwrite whatever was
 * passed to ATTrackingUtil.init directly.
 */
package com.velvadex.common.tracking.tracktools;

import android.content.Context;

import com.velvadex.common.tracking.trackmoudel.ATTransaction;

public class ATTrackingUtilForApp {

    private static Context sAppContext;
    private static String sSessionID;
    private static String sUserID;

    private static class SingletonHolder {
        static final ATTrackingUtilForApp INSTANCE = new ATTrackingUtilForApp();
    }

    private ATTrackingUtilForApp() {

    }

    public static void init(Context context, String sessionID, String userID) {
        // context must be non-null, since its application context is taken at once.
        sAppContext = context.getApplicationContext();
        sSessionID = sessionID;
        sUserID = userID;
    }

    public static ATTrackingUtilForApp getInstance() {

        // Runs on every call; init must already have been called, because ATTrackingUtil.init
        // takes the application context from the stored context.
        ATTrackingUtil.init(sAppContext, sSessionID, sUserID);

        return ATTrackingUtilForApp.SingletonHolder.INSTANCE;
    }

    //pageview-------------------------------------------------

    public void recordPageViewWithScreenName(String screenName) {

        ATTrackingUtil.getInstance().recordPageViewWithScreenName(screenName);

    }

    public void beginRecordPageViewWithScreenName(String screenName) {

        // The screen-name filter and the TCAgent report both happen inside ATTrackingUtil.
        ATTrackingUtil.getInstance().beginRecordPageViewWithScreenName(screenName);
    }

    public void endRecordPageViewWithScreenName(String screenName) {

        ATTrackingUtil.getInstance().endRecordPageViewWithScreenName(screenName);

    }


    //event------------------------------------------------------

    public void recordEventWithCategory(String category, String action, String label, String attribute) {

        ATTrackingUtil.getInstance().recordEventWithCategory(category, action, label, attribute);

    }

    public void recordTrackableEventWithCategory(String category, String action, String label) {

        // Routed through this class's own method, so the null attribute reaches ATTrackingUtil and
        // becomes the timestamp JSON there.
        recordtrackableEventWithCategoryAttribute(category, action, label, null);


    }

    public void recordtrackableEventWithCategoryAttribute(String category, String action, String label, String attribute) {

        ATTrackingUtil.getInstance().recordtrackableEventWithCategoryAttribute(category, action, label, attribute);
    }

    public void recordTrackableTransaction(ATTransaction inATTransaction) {

        // The transaction ends up in the helper's transaction queue, under the user ID stored
        // here.
        ATTrackingUtil.getInstance().recordTrackableTransaction(inATTransaction);
    }


    //Action-----------------------------------------------------------
    public void recordEventWithAction(String category, String action, String label, String attribute) {

        ATTrackingUtil.getInstance().recordEventWithAction(category, action, label, attribute);
    }

    public void recordTrackableEventWithAction(String action, String label) {

        ATTrackingUtil.getInstance().recordTrackableEventWithAction(action, label);
    }

    public void recordNontrackableEventWithAction(String action, String label) {

        ATTrackingUtil.getInstance().recordNontrackableEventWithAction(action, label);
    }


}
