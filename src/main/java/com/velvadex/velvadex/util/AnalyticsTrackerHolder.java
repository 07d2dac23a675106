/*
 * Holds the single AnalyticsTracker, built when this class is first initialised by
 * AnalyticsTracker.getInstance.
 */
package com.velvadex.velvadex.util;

class AnalyticsTrackerHolder {
    final static AnalyticsTracker instance = new AnalyticsTracker();
}
