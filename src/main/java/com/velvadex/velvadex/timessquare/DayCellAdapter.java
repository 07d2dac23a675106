/*
 * The picker calls this for each new cell. The text view it registers must be set, because the
 * picker writes the day number into it on every refresh.
 */
package com.velvadex.velvadex.timessquare;

/**
 * Fills a new day cell with its content and registers its day-of-month text view.
 */
public interface DayCellAdapter {
    void setUpCellView(CalendarCellView cellView);
}
