/*
 * Holds the state a day cell passes down to its label: range position, highlight, whether the day
 * lies in the shown month, and whether it is today. Only selectability changes the widget itself.
 */
package com.velvadex.velvadex.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velvadex.velvadex.timessquare.MonthCellDescriptor.RangeState;

/**
 * Day-of-month label of a cell: a selected day shows as selected (the cell passes its selected
 * state down to it), a day that cannot be picked as disabled.
 */
public class CalendarTextView extends TextView {
    private RangeState rangeState = RangeState.NONE;
    private boolean highlighted;
    private boolean currentMonth;
    private boolean today;

    public CalendarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeState(RangeState rangeState) {
        this.rangeState = rangeState;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    /**
     * Maps selectability to the enabled state.
     */
    public void setSelectable(boolean selectable) {
        setEnabled(selectable);
    }
}
