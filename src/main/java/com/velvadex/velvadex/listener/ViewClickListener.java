package com.velvadex.velvadex.listener;

import android.view.View;

/**
 * Click listener that drops a click coming within 600 ms of the last one it let through, so a
 * double tap does not open a screen twice. Subclasses handle the click in onViewClick.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;

    /**
     * Shared by every instance, like AppUtils.isFastClick, so a tap on one view also holds back a
     * quick tap on another.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
