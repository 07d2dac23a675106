/*
 * Puts a shared fast-click gate in front of every click that this listener handles.
 */
package com.velvadex.velvadex.listener;

import android.view.View;

import com.velvadex.velvadex.util.AppUtils;

/**
 * Click listener that drops a click AppUtils.isFastClick calls fast (within 600 ms of the last one
 * let through), so a double tap does not open a screen twice. Subclasses handle the click in
 * onViewClick.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (!AppUtils.isFastClick()) {
            onViewClick(view);
        }
    }

    /**
     * Called only for clicks that the gate lets through; a subclass that overrides onClick instead
     * would skip the gate.
     */
    public abstract void onViewClick(View view);
}
