/*
 * Prepares the calendar activity before the picker is shown. From the activity's calendarMode it
 * works out the start and end of the calendar, the dates to preselect and the selection mode, and
 * writes all of them back into the activity. Call setUp once, after calendarMode, preselectedDates
 * and the header views exist; it appends to preselectedDates without clearing it.
 */
package com.velvadex.velvadex.calendar;

import android.view.View;

import com.velvadex.velvadex.timessquare.CalendarPickerView;
import com.velvadex.velvadex.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class CalendarRangeState {
    private Calendar startCalendar;
    private Calendar endCalendar;
    final ATCalendarToolsActivity activity;

    CalendarRangeState(ATCalendarToolsActivity activity) {
        this.activity=activity;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public CalendarRangeState setUp() {
        startCalendar = Calendar.getInstance();
        // A value of 0 means the mode gave no bound, so the start stays at the current time.
        if (activity.calendarMode.getStartDate() != 0L) {
            startCalendar.setTimeInMillis(activity.calendarMode.getStartDate());
        } else {
            startCalendar.add(Calendar.MONTH, 0);
        }
        // Cloned so that the default end is measured from the start: a start of today gives an end
        // one year later.
        endCalendar = (Calendar) startCalendar.clone();
        if (activity.calendarMode.getEndDate() != 0L) {
            endCalendar.setTimeInMillis(activity.calendarMode.getEndDate());
        } else {
            endCalendar.add(Calendar.YEAR, 1);
        }
        Date firstDate = new Date(activity.calendarMode.getFirstDate());
        Date secondDate = new Date(activity.calendarMode.getSecondDate());
        Date date = new Date();
        // When the first date is unset or lies outside start to end, it falls back to the start if
        // the start is in the future, and to now otherwise.
        if (firstDate.before(startCalendar.getTime()) || firstDate.after(endCalendar.getTime()) || activity.calendarMode.getFirstDate() == 0L) {
            if (startCalendar.getTime().after(date)) {
                activity.preselectedDates.add(startCalendar.getTime());
            } else {
                activity.preselectedDates.add(date);//默认选择出发日期为当前日期
            }

        } else {
            activity.preselectedDates.add(firstDate);
        }
        // The second date is preselected only when the mode gives one; when it is out of range it
        // falls back to two days after the start or after now.
        if (activity.calendarMode.getSecondDate() != 0L) {
            if (secondDate.before(startCalendar.getTime()) || secondDate.after(endCalendar.getTime())) {
                if (startCalendar.getTime().after(date)) {
                    activity.preselectedDates.add(DateUtils.addDays(startCalendar.getTime(), 2));
                } else {
                    activity.preselectedDates.add(DateUtils.addDays(date, 2));//默认选择返回日期为当前日期，默认为2天后
                }
            } else {
                activity.preselectedDates.add(secondDate);
            }
        }

        // Mode 1 hides the two-date header. Mode 2 fills the header with its labels and formatted
        // dates and uses range selection. Any other value leaves selectionMode unchanged.
        if (activity.calendarMode.getCurrentSelectMode() == 1) {
            activity.selectionMode = CalendarPickerView.SelectionMode.SINGLE;
            activity.showTitleContent.setVisibility(View.GONE);

        } else if (activity.calendarMode.getCurrentSelectMode() == 2) {
            activity.firstText.setText(activity.calendarMode.getFirstText());
            activity.secondText.setText(activity.calendarMode.getSecondText());
            activity.startTimeTextView.setText(DateUtils.formatDate(activity.preselectedDates.get(0)));
            activity.firstWeekText.setText(DateUtils.getWeekText(activity, activity.preselectedDates.get(0)));
            // Index 1 exists only when a second date was given; it also becomes the activity's end
            // date.
            if (activity.preselectedDates.size() > 1) {
                activity.endDate = activity.preselectedDates.get(1);
                activity.endTimeTextView.setText(DateUtils.formatDate(activity.endDate));
                activity.secondWeekText.setText(DateUtils.getWeekText(activity, activity.endDate));
            }
            activity.selectionMode = CalendarPickerView.SelectionMode.RANGE;
        }
        return this;
    }
}
