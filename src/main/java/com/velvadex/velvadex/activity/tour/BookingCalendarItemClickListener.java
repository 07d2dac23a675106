/*
 * Opens the date picker for a tapped tour row on the booking screen. It builds an ATCalendarMode
 * from that row's play time, the tour's default departure date and the weekdays the tour's
 * frequency excludes, then launches the picker for a result.
 */
package com.velvadex.velvadex.activity.tour;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.calendar.ATCalendarToolsActivity;
import com.velvadex.velvadex.calendar.ATCalendarType;
import com.velvadex.velvadex.model.ATCalendarMode;
import com.velvadex.velvadex.model.tour.ATTourModel;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.ListUtils;

import java.util.Date;
import java.util.List;

class BookingCalendarItemClickListener implements AdapterView.OnItemClickListener {
    final ATTourBookingActivity activity;
    final List items;


    BookingCalendarItemClickListener(ATTourBookingActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the tapped position on the activity, because the intent launched below carries
        // only the calendar mode and no row index.
        activity.calendarIndex = position;
        Intent intent = new Intent(activity, ATCalendarToolsActivity.class);
        ATCalendarMode atCalendarMode = new ATCalendarMode();
        atCalendarMode.setCurrentSelectMode(1);
        atCalendarMode.setCalendarType(ATCalendarType.ATTRACTIONS);
        atCalendarMode.setFirstText(activity.getString(R.string.select_attraction_date));
        // The tapped row's play time becomes the preselected first date.
        atCalendarMode.setFirstDate(new Date(((ATTourModel) items.get(position))
                .getPlayTime()).getTime());
        long time = DateUtils.parseDate(activity.tourDetail.getDefaultDepartStartDate()).getTime();
        // The default departure start becomes the earliest selectable date only if it is still in
        // the future; a departure that was yesterday leaves the start date unset.
        if (time > new Date().getTime()) {
            atCalendarMode.setStartDate(time);
        }

        List<Integer> noChooseWeekList = activity.presenter.excludeDays(((ATTourModel) items.get
                (position)).getTourFrequency());
        // Excluded weekdays are set only when there is at least one, so an empty result leaves the
        // picker's list untouched.
        if (!ListUtils.isEmpty(noChooseWeekList)) {
            atCalendarMode.setNoChooseWeekList(noChooseWeekList);
        }
        intent.putExtra("at_calendar_mode", atCalendarMode);
        // Request code 103 identifies this picker's result when it comes back to the activity.
        activity.startActivityForResult(intent, 103);
    }
}
