/*
 * Holds shared constants for event tracking: the endpoint base, cache folder name, date pattern,
 * and the category and action strings that label page-view, click, network, location and session
 * events.
 */
package com.velvadex.common.tracking;

public class ATMTrackingConstant {

    // 埋点url
    public static final String AT_TRACKING_URL = "http://203.0.113.10:8888";

    // 用户唯一标识
    public static final String UNIQUE_CODE = "current_device_unique_code";
    /* app 缓存文件夹*/
    public static final String APP_CACHE_PATH_FOLDER = "VelvaDex";

    /**
     * Pattern string for date formatting, for example "2000-01-31 13:05:09", with a 24-hour clock.
     */
    public static final String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";

    // At Tracking App Id
    public static final String AT_TRACKING = "TRACKING_APP_ID";
    // 事件分类PageView
    public static final String AT_ANALYTICS_CATEGORY_APP_PAGE_VIEW = "app_page_view";
    // 进入时间，推出时间
    public static final String ANALYTICS_EVENT_ACTIONPAGEVIEWAPPEAR = "pageViewAppear";
    /**
     * Appear and disappear mark the start and end of a page view, so each appear event is expected
     * to be followed by a matching disappear.
     */
    public static final String ANALYTICS_EVENT_ACTIONPAGEVIEWDISAPPEAR = "pageViewDisappear";
    //点击事件
    public static final String ANALYTICS_EVENT_ACTION_CLICK = "click";

    // 统计Page View 的常量
    public static final String ANALYTICS_PAGE_RESUME_ACTION = "pageViewStart";
    /**
     * These page-view action strings differ from the appear/disappear values above, so events
     * labelled with one pair will not match filters written for the other pair.
     */
    public static final String ANALYTICS_PAGE_PAUSE_ACTION = "pageViewEnd";

    public static final String EVENT_DATE = "event_date";

    // 事件分类 NET_WORK
    public static final String AT_ANALYTICS_CATEGORY_NETWORK = "network";
    // 网络State
    public static final String AT_ANALYTICS_EVENT_ACTION_NETWORK = "networkState";
    /**
     * Has the same value as AT_ANALYTICS_EVENT_ACTION_NETWORK, so one string serves both as an
     * action name and as a field key.
     */
    public static final String NET_WORK_STATE = "networkState";


    // 事件分类 Geography
    public static final String AT_ANALYTICS_CATEGORY_GEOGRYPHY = "geography";

    /**
     * Location events are meant to carry the latitude and longitude keys defined below.
     */
    public static final String AT_ANALYTICS_EVENT_ACTION_LOCATION = "location";
    //纬度
    public static final String LOCATION_COORDIATE_LATITUDE = "coordinate_latitude";
    //经度
    public static final String LOCATION_COORDIATE_LONGITUDE = "coordinate_longitude";


    // 事件 Session
    public static final String AT_ANALYTICS_CATEGORY_SESSION = "session";
    // 事件 开始 Session
    public static final String AT_ANALYTICS_EVENT_ACTION_SESSION_START = "sessionStart";
    // 事件 结束 Session
    public static final String AT_ANALYTICS_EVENT_ACTION_SESSION_EDN = "sessionEnd";

    // 当前的不进行埋点的Page
    public static final String AT_ANALYTICS_SCREEN_NAME_IGNORE_TRACKING = "MobileIgnoreTracking";

    /**
     * Matches the HTTP success status code.
     */
    public static final int RESPONSE_CODE = 200;

}
