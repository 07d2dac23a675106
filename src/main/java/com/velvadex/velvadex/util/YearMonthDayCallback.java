/*
 * Callback that receives a picked date as year, month and day ints.
 */
package com.velvadex.velvadex.util;

public interface YearMonthDayCallback
{
    void onYearMonthDaySelected(int year, int month, int day);
}
