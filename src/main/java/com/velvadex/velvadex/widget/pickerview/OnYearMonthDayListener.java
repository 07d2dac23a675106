/*
 * OptionsPickerView calls this on OK with all three wheel values, hidden wheels included.
 */
package com.velvadex.velvadex.widget.pickerview;

/**
 * Receives the indexes chosen on an options picker's wheels, first column first.
 */
public interface OnYearMonthDayListener {

    void onYearMonthDaySelected(int index1, int index2, int index3);
}
