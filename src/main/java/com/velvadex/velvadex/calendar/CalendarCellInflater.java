/*
 * Supplies the content of every day cell in the picker: the calendar_cell_content layout, with its
 * day-of-month text view registered on the cell so the picker can write the day number there.
 */
package com.velvadex.velvadex.calendar;

import android.view.LayoutInflater;
import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.timessquare.CalendarCellView;
import com.velvadex.velvadex.timessquare.CalendarTextView;
import com.velvadex.velvadex.timessquare.DayCellAdapter;

public class CalendarCellInflater implements DayCellAdapter {

    @Override
    public void setUpCellView(CalendarCellView cellview) {
        // Inflated without a parent; addView then attaches it to the cell.
        View view = LayoutInflater.from(cellview.getContext()).inflate(R.layout.calendar_cell_content, null);
        cellview.addView(view);
        cellview.setDayOfMonthTextView((CalendarTextView) view.findViewById(R.id.tv_day_of_month_item));
    }

}
