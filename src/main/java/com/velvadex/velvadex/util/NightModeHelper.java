/*
 * Dims a top-level activity by laying a translucent black view over its whole decor view when
 * night mode is on, and removes that view when it is off. The overlay is found by its tag, so
 * repeated calls reuse one view instead of stacking new ones.
 */
package com.velvadex.velvadex.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class NightModeHelper {

    private static NightModeHelper instance;

    private boolean nightMode = false;
    private int overlayAlpha = 150;

    private NightModeHelper() {
    }

    public static NightModeHelper getInstance() {
        if (instance == null) instance = new NightModeHelper();
        return instance;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void applyNightMode(Activity activity) {
        // Only activities with no parent are handled; an activity embedded in another one is left
        // alone.
        if (activity.getParent() == null) {
            if (nightMode) {
                // Alpha goes in the top byte with RGB left at zero: 150 << 24 is 0x96000000, which
                // is black at 150/255, about 59% opacity.
                int fillColor = overlayAlpha << 24;
                ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
                View nightView = contentView.findViewWithTag("ATNightMode");
                if (nightView == null) {
                    nightView = new View(activity);
                    nightView.setTag("ATNightMode");
                    ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    nightView.setLayoutParams(vlp);
                    contentView.addView(nightView);
                }
                nightView.setBackgroundColor(fillColor);
            } else {
                removeNightOverlay(activity);
            }
        }
    }

    public void removeNightOverlay(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
        View nightView = contentView.findViewWithTag("ATNightMode");
        if (nightView != null) contentView.removeView(nightView);
    }
}
