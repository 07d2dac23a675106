/*
 * Decorates each calendar cell and limits which days can be tapped. decorate hides cells outside
 * the shown month and labels today's cell, then applyCellState enables or disables the cell. A
 * selected cell with no range state opens a range: it records the anchor day and a window that
 * runs from the anchor plus the shortest length to the anchor plus the longest length. While the
 * range is open, cells outside the window are disabled; otherwise the mode's blocked weekdays are
 * disabled.
 */
package com.velvadex.velvadex.calendar;

import android.view.View;

import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATCalendarMode;
import com.velvadex.velvadex.timessquare.CalendarCellDecorator;
import com.velvadex.velvadex.timessquare.CalendarCellView;
import com.velvadex.velvadex.timessquare.CalendarPickerView;
import com.velvadex.velvadex.timessquare.MonthCellDescriptor;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *       @Description 日历装饰者
 */
public class RangeDecorator implements CalendarCellDecorator {
    private ATCalendarMode calendarMode;
    /**
     * Shared across decorate calls, so a cell decorated before the selecting cell in a pass still
     * sees the previous window.
     */
    private boolean rangeInProgress;
    private Calendar minSelectableDate, maxSelectableDate, anchorDate,
            firstSelected, lastSelected;
    private CalendarPickerView.SelectionMode selectionMode;

    public RangeDecorator(CalendarPickerView.SelectionMode selectionMode, ATCalendarMode calendarMode) {
        this.selectionMode = selectionMode;
        this.calendarMode = calendarMode;
        initCalendars();
    }

    private void initCalendars() {
        this.minSelectableDate = Calendar.getInstance();
        this.maxSelectableDate = Calendar.getInstance();
        this.anchorDate = Calendar.getInstance();
        this.firstSelected = Calendar.getInstance();
        this.lastSelected = Calendar.getInstance();
        // Seeded from the mode's first and second dates, then overwritten when FIRST, LAST or NONE
        // cells are decorated.
        this.firstSelected.setTimeInMillis(this.calendarMode.getFirstDate());
        this.lastSelected.setTimeInMillis(this.calendarMode.getSecondDate());
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        if (!cellView.isCurrentMonth()) {
            cellView.setVisibility(View.GONE);
        } else {
            cellView.setVisibility(View.VISIBLE);
        }
        if (cellView.isToday()) {
            cellView.getDayOfMonthTextView().setText(ATApplication.getAppContext().getString(R.string.today));
        }
        applyCellState(cellView, date);
    }


    private void applyCellState(CalendarCellView cellView, Date date) {
        if (cellView.isSelected()) {
            switch (selectionMode) {
                case RANGE:
                    if (cellView.getRangeState() == MonthCellDescriptor.RangeState.FIRST) {
                        firstSelected.setTime(date);
                    } else if (cellView.getRangeState() == MonthCellDescriptor.RangeState.LAST) {
                        lastSelected.setTime(date);
                        // Reaching the LAST cell closes the range, so later cells are no longer
                        // checked against the window.
                        rangeInProgress = false;
                    } else if (cellView.getRangeState() == MonthCellDescriptor.RangeState.NONE) {
                        // Selected, not part of a range. Means a new range is in
                        // progress.
                        lastSelected.setTimeInMillis(0);
                        firstSelected.setTime(date);
                        minSelectableDate.setTime(date);
                        maxSelectableDate.setTime(date);
                        anchorDate.setTime(date);

                        // Example: with shortest 2 and longest 0 on anchor day D, the window runs
                        // from D+2 to D+365, because a longest of 0 means 365 days.
                        minSelectableDate.add(Calendar.DAY_OF_MONTH, calendarMode.getShortestSelectedDate());
                        maxSelectableDate.add(Calendar.DAY_OF_MONTH, calendarMode.getLongestSelectedDate() == 0 ? 365
                                : calendarMode.getLongestSelectedDate());
                        rangeInProgress = true;
                    }
                    break;
                case SINGLE:
                    break;
                default:
                    break;
            }
        } else if (!cellView.isSelectable() || rangeInProgress
                && ((maxSelectableDate != null && maxSelectableDate.getTime().getTime() < date.getTime())
                || (minSelectableDate != null && minSelectableDate.getTime().getTime() > date.getTime()
                && date.getTime() > anchorDate.getTime().getTime()))) {
            // Reached when the cell was already unselectable, or when a range is open and the day
            // is after the window's end or strictly between the anchor and the window's start.
            // Days before the anchor are not blocked by this test. With shortest 2 on day D, D+1
            // is disabled and D+2 stays open.
            cellView.setSelectable(false);
            cellView.setClickable(false);
            if (cellView.isToday()) {
                cellView.getDayOfMonthTextView().setTextColor(ATApplication.getAppContext().getResources().getColor(R.color.appGrayColor));
            }
        } else if (isNoChooseWeekDay(date, calendarMode.getNoChooseWeekList())){
            cellView.setSelectable(false);
            cellView.setClickable(false);
            if (cellView.isToday()) {
                cellView.getDayOfMonthTextView().setTextColor(ATApplication.getAppContext().getResources().getColor(R.color.appGrayColor));
            }
        } else {
            cellView.setSelectable(true);
            cellView.setClickable(true);
        }
    }

    /**
     * 判断星期是否是非选择星期
     *
     * @param date 要判断的日期
     * @return true false
     */
    private boolean isNoChooseWeekDay(Date date, List<Integer> noChooses) {
        // A list that ListUtils reports as empty blocks no weekday. Otherwise the day's index from
        // DateUtils.getWeekIndex must appear in the list, so the list must use that index scheme.
        if (ListUtils.isEmpty(noChooses)) return false;
        return noChooses.contains(DateUtils.getWeekIndex(ATApplication.getAppContext(), date));
    }
}
