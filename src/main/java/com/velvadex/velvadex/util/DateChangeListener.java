/*
 * Bridges the picker's OnYearMonthDayListener to a YearMonthDayCallback, passing the three
 * selected wheel indexes through unchanged; showThreeWheelPicker uses it for its three columns.
 */
package com.velvadex.velvadex.util;

import com.velvadex.velvadex.widget.pickerview.OnYearMonthDayListener;

final class DateChangeListener implements OnYearMonthDayListener {
    private final YearMonthDayCallback callback;

    DateChangeListener(YearMonthDayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onYearMonthDaySelected(int index1, int index2, int index3) {

        callback.onYearMonthDaySelected(index1, index2, index3);
    }
}
