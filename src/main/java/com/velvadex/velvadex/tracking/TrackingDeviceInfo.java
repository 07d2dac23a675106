/*
 * Carries the device and app details sent with each tracking batch: TrackingQueue.buildRequest
 * fills every field through the setters on each call and stores the object in the request body.
 * The class only holds values and checks nothing, so a field left unset stays null, or 0 for
 * platform.
 */
package com.velvadex.velvadex.tracking;

public class TrackingDeviceInfo {
    private String osVersion;
    private int platform;
    private String appVersion;
    private String deviceId;
    private String deviceModel;
    private String channel;
    private String language;
    /**
     * Set by buildRequest to "wifi" when Wi-Fi is connected and to "mobile" otherwise, including
     * when no network is up.
     */
    private String networkType;


    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public int getPlatform() {
        return platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getChannel() {
        return channel;
    }

    public String getLanguage() {
        return language;
    }

    public String getNetworkType() {
        return networkType;
    }
}
