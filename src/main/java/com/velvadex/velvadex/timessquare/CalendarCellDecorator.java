/*
 * The picker calls this for every cell at the end of each refresh.
 */
package com.velvadex.velvadex.timessquare;

import java.util.Date;

/**
 * Adjusts a day cell after the picker has set its state.
 */
public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
