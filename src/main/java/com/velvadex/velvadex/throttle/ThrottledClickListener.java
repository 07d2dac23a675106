/*
 * Drops clicks that arrive within an interval of the last accepted one, and hands the rest to the
 * subclass's onThrottledClick.
 */
package com.velvadex.velvadex.throttle;

import android.view.View;

import java.util.Calendar;

public abstract class ThrottledClickListener implements View.OnClickListener
{
    private int intervalMillis;
    private long lastClickTime = 0;

    public ThrottledClickListener()
    {
        intervalMillis = 1000;
    }

    public ThrottledClickListener(int intervalMillis)
    {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(final View v)
    {
        long now = Calendar.getInstance().getTimeInMillis();
        // The test is strict: at the 1000 ms default, a click exactly 1000 ms after the last
        // accepted one is ignored.
        if (now - lastClickTime > intervalMillis)
        {
            lastClickTime = now;
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
