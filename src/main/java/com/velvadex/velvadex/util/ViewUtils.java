/*
 * Sets system UI flags on a window's decor view.
 */
package com.velvadex.velvadex.util;

import android.view.View;

/**
 * Window decoration helpers.
 */
public class ViewUtils {

    /**
     * Lets the content fill the whole screen, under the status bar, with the bars kept stable.
     */
    public static void setupDecorView(View decorView) {
        // Both flags only change layout and hide no bar, so content drawn under the status bar
        // needs its own padding.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
