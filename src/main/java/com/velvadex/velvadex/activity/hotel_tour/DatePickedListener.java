/*
 * Applies a year/month/day wheel pick to the order activity: it stores the three indices, builds a
 * date string from the activity's option lists and shows it in one field.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.YearMonthDayCallback;

import java.util.Date;

class DatePickedListener implements YearMonthDayCallback {
  final ATHotelTourOrderWriteActivity activity;

  DatePickedListener(ATHotelTourOrderWriteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onYearMonthDaySelected(int yearIndex, int monthIndex, int dateIndex) {
    activity.selectedYear = yearIndex;
    activity.selectedMonth = monthIndex;
    activity.selectedDay = dateIndex;

    String year = DateUtils.formatDate((Date) activity.dateValues.get(yearIndex));
    String month = (String) activity.pickerOptions.get(monthIndex);
    String day = (String) activity.pickerAltOptions.get(dateIndex);

    // For indices 1, 3, 0 this joins formatted dateValues[1], the me_date string, pickerOptions[3]
    // and pickerAltOptions[0].
    String dateStr = StringUtils.concat(
        new String[]{year, activity.getString(R.string.me_date), month, day});

    // Other dateFieldType values update no field, but the indices stay saved.
    if (activity.dateFieldType == 1) {
      activity.textViewDateStart.setText(dateStr);
    } else if (activity.dateFieldType == 2) {
      activity.textViewDateArrive.setText(dateStr);
    }
  }
}
