/*
 * Holds the TrackingQueue that TrackingQueue.getInstance returns, created on first access.
 */
package com.velvadex.velvadex.tracking;

class SingletonHolder {
    static final TrackingQueue instance = new TrackingQueue();
}
