/*
 * Handles day taps in a flow where picking ends on its own. A range pick returns both dates and
 * closes the screen once the end date is tapped. A single pick returns its date and closes at
 * once.
 */
package com.velvadex.velvadex.calendar;

import android.app.Activity;
import android.content.Intent;

import com.velvadex.velvadex.timessquare.CalendarCellView;
import com.velvadex.velvadex.timessquare.CalendarPickerView;
import com.velvadex.velvadex.timessquare.OnDateCellClickListener;

import java.util.Date;

class CalendarSelectFinishListener implements OnDateCellClickListener {
    final ATCalendarToolsActivity activity;

    CalendarSelectFinishListener(ATCalendarToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDateCellClick(Date date, CalendarCellView cellView) {
        if (activity.calendar.getSelectionMode() == CalendarPickerView.SelectionMode.RANGE) {
            // A tap restarts the range when there is no start or the day is before the start. A
            // tap on the start day also restarts it, except for flight tickets, where that day can
            // be the end date.
            if (activity.startDate == null || (activity.calendarMode.getCalendarType().getValue() == ATCalendarType.FLIGHT_TICKET.getValue() ? date.getTime() < activity.startDate.getTime() : date.getTime() <= activity.startDate.getTime())) {
                activity.startDate = date;
                activity.showFirstDateSelected(date);
            } else if (activity.startDate != null && activity.endDate == null) {
                activity.endDate = date;
                activity.showSecondDateSelected(date);
                Intent intent = new Intent();
                intent.putExtra("calendar_first_selected_date", activity.startDate);
                intent.putExtra("calendar_second_selected_date", activity.endDate);
                activity.setResult(Activity.RESULT_OK, intent);
                // Finishing is delayed by 300 ms through the activity's handler. Until then, taps
                // after the start hit neither branch because endDate is already set.
                activity.handler.postDelayed(new DelayedFinishTask(this), 300);
            }
        } else if (activity.calendar.getSelectionMode() == CalendarPickerView.SelectionMode.SINGLE) {
            Intent intent = new Intent();
            intent.putExtra("calendar_first_selected_date", date);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        return false;
    }


}
