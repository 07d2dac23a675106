/*
 * One-method callback that TimePickerView calls after closing itself on OK.
 */
package com.velvadex.velvadex.widget.pickerview;

import java.util.Date;

/**
 * Receives the date confirmed in a TimePickerView.
 */
public interface OnDateSelectListener {
    void onDateSelected(Date date);
}
