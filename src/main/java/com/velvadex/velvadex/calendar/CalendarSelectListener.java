/*
 * Handles day taps in a flow where the user confirms a range with a button. Picking an end date
 * shows the confirm button instead of closing the screen, while a single pick returns its date and
 * closes at once.
 */
package com.velvadex.velvadex.calendar;

import android.app.Activity;
import android.content.Intent;

import com.velvadex.velvadex.timessquare.CalendarCellView;
import com.velvadex.velvadex.timessquare.CalendarPickerView;
import com.velvadex.velvadex.timessquare.OnDateCellClickListener;

import java.util.Date;

class CalendarSelectListener implements OnDateCellClickListener {
    final ATCalendarToolsActivity activity;

    CalendarSelectListener(ATCalendarToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDateCellClick(Date date, CalendarCellView cellView) {
        if (activity.calendar.getSelectionMode() == CalendarPickerView.SelectionMode.RANGE) {
            // Restarts the range and hides the confirm button in three cases: when there is no
            // start, when both dates are already set, or when the day is before the start (or on
            // it, except for flight tickets).
            if (activity.startDate == null || (!(activity.startDate == null || activity.endDate == null) || (activity.calendarMode.getCalendarType().getValue() == ATCalendarType.FLIGHT_TICKET.getValue() ? date.getTime() < activity.startDate.getTime() : date.getTime() <= activity.startDate.getTime()))) {
                activity.startDate = date;
                activity.showFirstDateSelected(date);
                activity.hideConfirmButton();
            } else if (activity.startDate != null && activity.endDate == null) {
                activity.endDate = date;
                activity.showSecondDateSelected(date);
                activity.showConfirmButton();
            }
        } else if (activity.calendar.getSelectionMode() == CalendarPickerView.SelectionMode.SINGLE) {
            Intent intent=new Intent();
            intent.putExtra("calendar_first_selected_date",date);
            // Only the single-date case sets an activity result in this listener.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        return false;
    }


}
