package com.velvadex.velvadex.util;

import com.velvadex.velvadex.widget.pickerview.OnDateSelectListener;

import java.util.Date;

/**
 * Forwards a date chosen in the picker to the callback.
 */
final class DateSelectedRelay implements OnDateSelectListener
{
    final DateCallback callback;

    DateSelectedRelay(DateCallback callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void onDateSelected(Date date)
    {
        // Hands on the same Date instance the picker passed, without copying or checking it.
        callback.onDateSelected(date);
    }
}
