/*
 * Called from the picker's click handling after the selectable check and before the selected dates
 * change.
 */
package com.velvadex.velvadex.timessquare;

import java.util.Date;

/**
 * Sees a tap on a selectable day first; returning true stops the picker's own selection.
 */
public interface OnDateCellClickListener {
    boolean onDateCellClick(Date date, CalendarCellView cellView);
}
