/*
 * Turns page-view, session, location, network and custom category events into ATTrackingEvent
 * objects and passes them, together with transactions, to ATTrackingHelper, whose queues batch
 * them for sending. init sets the static context, session ID and user ID that every record call
 * reads, so it has to run first. Page begin and end are also reported to TCAgent. Attribute data
 * is built as small JSON strings, and a timestamp JSON is used when no attribute is given.
 */
package com.velvadex.common.tracking.tracktools;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvadex.common.util.AppLogger;
import com.velvadex.common.util.StringUtils;
import com.velvadex.common.tracking.trackmoudel.ATTrackingEvent;
import com.velvadex.common.tracking.trackmoudel.ATTransaction;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ATTrackingUtil {
    /**
     * Shared by the single instance and read on every record call; only init writes them.
     */
    private static Context sAppContext;
    private static String sSessionID;
    private static String sUserID;

    private static class SingletonHolder {
        static final ATTrackingUtil INSTANCE = new ATTrackingUtil();
    }

    private ATTrackingUtil() {

    }

    /**
     * Each call overwrites all three values, even with null. A null user ID here does not clear
     * the helper's stored one, because ATTrackingHelper.getInstance ignores null.
     */
    public static void init(Context context, String sessionID, String userID) {
        sAppContext = context.getApplicationContext();
        sSessionID = sessionID;
        sUserID = userID;
    }

    public static ATTrackingUtil getInstance() {
        return ATTrackingUtil.SingletonHolder.INSTANCE;
    }

    /**
     * A new formatter is built on each call, producing date and time to the second in the default
     * time zone, as yyyy-MM-dd HH:mm:ss.
     */
    private static String dateToString() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd "
                + "HH:mm:ss");
        String format = sdf.format(date);
        return format;
    }

    //pageview-------------------------------------------------

    public void recordPageViewWithScreenName(String screenName) {


    }

    public void beginRecordPageViewWithScreenName(String screenName) {
        // An empty name, or the exact name MobileIgnoreTracking, records nothing, neither in the
        // queue nor in TCAgent.
        if (!StringUtils.isEmpty(screenName) && !screenName.equals("MobileIgnoreTracking")) {
            recordtrackableEventWithCategoryAttribute("app_page_view", "pageViewStart", screenName,
                    recordDate());

            // Pairs with TCAgent.onPageEnd in endRecordPageViewWithScreenName for the same screen
            // name.
            TCAgent.onPageStart(sAppContext, screenName);

        }

    }

    public void endRecordPageViewWithScreenName(String screenName) {
        if (!StringUtils.isEmpty(screenName) && !screenName.equals("MobileIgnoreTracking")) {
            recordtrackableEventWithCategoryAttribute("app_page_view", "pageViewEnd", screenName,
                    recordDate());

            TCAgent.onPageEnd(sAppContext, screenName);

        }

    }


    //event------------------------------------------------------

    public void recordEventWithCategory(String category, String action, String label, String attribute) {


    }

    /**
     * A null attribute makes the event data the timestamp JSON from recordDate.
     */
    public void recordTrackableEventWithCategory(String category, String action, String label) {

        recordtrackableEventWithCategoryAttribute(category, action, label, null);
    }

    public void recordtrackableEventWithCategoryAttribute(String category, String action, String label, String attribute) {
        ATTrackingEvent inATTrackingEvent = new ATTrackingEvent(category, action, label, 1);
        inATTrackingEvent.setSessionID(sSessionID);
        // A null or empty attribute is replaced by the timestamp JSON, so each event carries
        // either the caller's data or a time.
        inATTrackingEvent.setData(TextUtils.isEmpty(attribute) ? recordDate() : attribute);

        // The helper's getInstance replaces its context on every call, so events logged here also
        // set the context its sends use.
        ATTrackingHelper.getInstance(sAppContext, sUserID).logATEvents(inATTrackingEvent);
    }

    public void recordTrackableTransaction(ATTransaction inATTransaction) {
        ATTrackingHelper.getInstance(sAppContext, sUserID).logATTransaction(inATTransaction);
    }


    //Action-----------------------------------------------------------
    public void recordEventWithAction(String category, String action, String label, String attribute) {


    }

    public void recordTrackableEventWithAction(String action, String label) {


    }

    public void recordNontrackableEventWithAction(String action, String label) {


    }


    //--------------------------------------------------
    public void appearRecordPageViewWithScreenName(String screenName) {
        // Appear and disappear are only queued locally; unlike begin and end, they are not
        // reported to TCAgent.
        if (!StringUtils.isEmpty(screenName) && !screenName.equals("MobileIgnoreTracking")) {
            recordtrackableEventWithCategoryAttribute("app_page_view", "pageViewAppear", screenName,
                    recordDate());

        }
    }

    public void disappearRecordPageViewWithScreenName(String screenName) {
        if (!StringUtils.isEmpty(screenName) && !screenName.equals("MobileIgnoreTracking")) {
            recordtrackableEventWithCategoryAttribute("app_page_view", "pageViewDisappear", screenName,
                    recordDate());

        }
    }

    /**
     * Builds a one-key JSON object, for example {"event_date":"yyyy-MM-dd HH:mm:ss"}, and returns
     * an empty string if building fails.
     */
    public String recordDate() {
        String eventDate = "";
        try {
            Map<String, String> map = new HashMap<>();
            map.put("event_date", dateToString());
            eventDate = JSON.toJSONString(map);

        } catch (Exception e) {
            AppLogger.debug(e.toString());

        }
        return eventDate;
    }

    //geography---------------------
    public void recordGeography(String _coordinate_latitude, String _coordinate_longitude) {
        // The label is always empty here; the coordinates travel only in the data JSON.
        recordtrackableEventWithCategoryAttribute("geography", "location", "",
                recordLocation(_coordinate_latitude, _coordinate_longitude));

    }

    //---------network
    public void recordNetwork(String nt) {

        recordtrackableEventWithCategoryAttribute("network", "networkState", "",
                recordNet(nt));


    }


    /**
     * Session start and end carry only the timestamp as data and an empty label.
     */
    public void recordSessionStart() {
        recordtrackableEventWithCategoryAttribute("session", "sessionStart", "",
                recordDate());

    }

    public void recordSessionEnd() {
        recordtrackableEventWithCategoryAttribute("session", "sessionEnd", "",
                recordDate());

    }


    /**
     * If serialization fails, the empty string returned here makes
     * recordtrackableEventWithCategoryAttribute fall back to the timestamp JSON.
     */
    public String recordLocation(String _coordinate_latitude, String _coordinate_longitude) {
        String location = "";
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("coordinate_latitude", _coordinate_latitude);
            map.put("coordinate_longitude", _coordinate_longitude);
            location = JSON.toJSONString(map);

        } catch (Exception e) {
            AppLogger.debug(e.toString());

        }
        return location;
    }

    /**
     * Same pattern as recordDate, with the network state under the networkState key.
     */
    public String recordNet(String nt) {
        String eventDate = "";
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("networkState", nt);
            eventDate = JSON.toJSONString(map);

        } catch (Exception e) {
            AppLogger.debug(e.toString());

        }
        return eventDate;
    }

}
