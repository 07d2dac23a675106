package com.velvadex.velvadex.util;

import com.velvadex.velvadex.widget.pickerview.OnYearMonthDayListener;

/**
 * Forwards a date chosen in the picker as year, month and day to the callback.
 */
final class YearMonthDayRelay implements OnYearMonthDayListener
{
    final YearMonthDayCallback callback;

    YearMonthDayRelay(YearMonthDayCallback callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void onYearMonthDaySelected(int year, int month, int day)
    {
        // Values are passed on as received, so the month's base is whatever the picker uses.
        callback.onYearMonthDaySelected(year, month, day);
    }
}
