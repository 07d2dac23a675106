/*
 * Sets an activity window's status bar colour from a colour resource, but only after tinting has
 * been enabled and only on Lollipop or later; until setTintEnabled(true) is called,
 * setTintResource does nothing.
 */
package com.velvadex.velvadex.widget;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Tints the status bar of an activity while enabled.
 */
public class StatusBarTint {

    private final Activity activity;
    private boolean tintEnabled;

    public StatusBarTint(Activity activity) {
        this.activity = activity;
    }

    public void setTintEnabled(boolean enabled) {
        tintEnabled = enabled;
    }

    public void setTintResource(int colorRes) {
        if (tintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
