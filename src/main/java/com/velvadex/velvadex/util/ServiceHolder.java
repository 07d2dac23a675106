/*
 * Holds one DeviceIdentifier, created when this class is first initialised, in the same lazy
 * holder pattern as AnalyticsTrackerHolder.
 */
package com.velvadex.velvadex.util;

class ServiceHolder {
    final static DeviceIdentifier instance = new DeviceIdentifier();
}
