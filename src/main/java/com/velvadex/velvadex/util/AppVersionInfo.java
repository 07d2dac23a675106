/*
 * Holds the package name, version name and version code passed in, which cannot change after
 * construction. The language, OS release and platform number are not stored; they are read each
 * time their getters are called. getAppVersion and getVersionName return the same value.
 */
package com.velvadex.velvadex.util;

import android.os.Build;

import com.velvadex.velvadex.api.ATFrontEndType;

import java.util.Locale;

/**
 * The installed app's version as the package manager reports it, with the device facts that go
 * along with it in requests and tracking (language, OS version, platform).
 */
public class AppVersionInfo {
    private final String packageName;
    private final String versionName;
    private final int versionCode;

    public AppVersionInfo(String packageName, String versionName, int versionCode) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /** The app's version as sent with requests: its version name. */
    public String getAppVersion() {
        return versionName;
    }

    /**
     * Read on each call, so it follows a change of the default locale.
     */
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The platform as the service numbers it (ATFrontEndType). */
    public int getPlatform() {
        return ATFrontEndType.ANDROID.getValue();
    }
}
