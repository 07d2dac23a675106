/*
 * A calendar day cell that keeps selectable, current-month, today, highlighted and range state and
 * mirrors each change onto its day-of-month CalendarTextView. The text views are not created here:
 * they must be supplied through the setters before use. Otherwise getDayOfMonthTextView and
 * getBottomTextView throw IllegalStateException, as does any state setter that changes a value.
 */
package com.velvadex.velvadex.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvadex.velvadex.timessquare.MonthCellDescriptor.RangeState;

/**
 * The calendar cell object.
 */
public class CalendarCellView extends FrameLayout {
    /**
     * Supplied from outside through setDayOfMonthTextView and null until then.
     */
    private CalendarTextView dayOfMonthTextView;
    private TextView bottomTextView;

    /**
     * Cached copies of the state last pushed to the day text view. They start as false and NONE,
     * so setting those same values on a fresh cell does nothing and the text view keeps its own
     * defaults.
     */
    private boolean selectable = false;
    private boolean currentMonth = false;
    private boolean today = false;
    private boolean highlighted = false;
    private RangeState rangeState = RangeState.NONE;

    public CalendarCellView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    /**
     * Each setter compares against the cached value and forwards only changes. For example,
     * setRangeState(NONE) on a fresh cell neither touches nor needs the text view, while
     * setRangeState with any other state requires it to be set.
     */
    public void setRangeState(final RangeState rangeState) {
        if (this.rangeState != rangeState) {
            this.rangeState = rangeState;
            getDayOfMonthTextView().setRangeState(rangeState);
        }
    }

    public void setHighlighted(final boolean highlighted) {
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            getDayOfMonthTextView().setHighlighted(highlighted);
        }
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(final boolean currentMonth) {
        if (this.currentMonth != currentMonth) {
            this.currentMonth = currentMonth;
            getDayOfMonthTextView().setCurrentMonth(currentMonth);
        }
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(final boolean today) {
        if (this.today != today) {
            this.today = today;
            getDayOfMonthTextView().setToday(today);
        }
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(final boolean selectable) {
        if (this.selectable != selectable) {
            this.selectable = selectable;
            getDayOfMonthTextView().setSelectable(selectable);
        }
    }

    public void setDateBottomTextView(TextView tv){
        this.bottomTextView = tv;
    }

    public TextView getBottomTextView(){
        if(bottomTextView==null)
            throw new IllegalStateException("You have to setDateBottomTextView in your custom DayViewAdapter.");
        return bottomTextView;
    }

    public CalendarTextView getDayOfMonthTextView() {
        if (dayOfMonthTextView == null) {
            throw new IllegalStateException("You have to setDayOfMonthTextView in your custom DayViewAdapter.");
        }
        return dayOfMonthTextView;
    }

    /**
     * Accepts null, after which any state change throws.
     */
    public void setDayOfMonthTextView(CalendarTextView dayOfMonthTextView) {
        this.dayOfMonthTextView = dayOfMonthTextView;
    }
}
