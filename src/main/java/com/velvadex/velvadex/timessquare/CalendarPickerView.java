/*
 * Builds all views at once. For each month, init adds a title, a weekday header and week rows of
 * CalendarCellView, and records each cell's date and the month it was built for in three parallel
 * lists. Every change (mode, selected dates, decorators, a tap) ends in refreshCells. That method
 * recomputes each cell's text, flags and range state from selectedDates, then runs the decorators.
 * setCustomDayView must be called before init, because cells are filled only while months are
 * built. inMode should come before withSelectedDates, because the mode caps how many dates are
 * kept.
 */
package com.velvadex.velvadex.timessquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvadex.velvadex.timessquare.MonthCellDescriptor.RangeState;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Scrolling list of months, one row per week, in which the user picks one date or a range. The
 * days from the start date up to (not including) the end date can be picked.
 */
public class CalendarPickerView extends ScrollView {

    public enum SelectionMode {
        /** One date; a new tap replaces it. */
        SINGLE,
        /** A first and a last date and the days between them. */
        RANGE
    }

    private final LinearLayout monthsLayout;
    /**
     * Index i of each of these three lists describes the same cell. A day at a month's edge
     * appears twice, once in each month's grid, with different month indices.
     */
    private final List<CalendarCellView> cells = new ArrayList<>();
    private final List<Date> cellDates = new ArrayList<>();
    private final List<Integer> cellMonths = new ArrayList<>();
    /** The picked dates at the start of their day: none, one, or a range's first and last. */
    private final List<Date> selectedDates = new ArrayList<>();
    private Calendar minCal, maxCal;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private DayCellAdapter dayCellAdapter;
    /**
     * Empty by default, so refreshCells can loop over it without a null check.
     */
    private List<CalendarCellDecorator> decorators = Collections.emptyList();
    private OnDateCellClickListener cellClickInterceptor;
    /** When set, a range may end on its first day. */
    private boolean sameDateSelectable;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthsLayout = new LinearLayout(context);
        monthsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(monthsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds the months from minDate's month to maxDate's month; call inMode and withSelectedDates on
     * the result.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        // Both bounds are cut to midnight so they compare exactly with the cell dates, which are
        // midnights counted from minCal.
        minCal = startOfDay(minDate);
        maxCal = startOfDay(maxDate);
        selectedDates.clear();
        cells.clear();
        cellDates.clear();
        cellMonths.clear();
        monthsLayout.removeAllViews();
        Calendar month = (Calendar) minCal.clone();
        // Starts at the 1st of minDate's month. The loop includes maxDate's month, because that
        // month's 1st is never after maxCal. A maxDate earlier than the 1st of minDate's month
        // builds no months.
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(maxCal)) {
            addMonth(month);
            month.add(Calendar.MONTH, 1);
        }
        refreshCells();
        return new FluentInitializer();
    }

    /** Chained after init. */
    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            refreshCells();
            return this;
        }

        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            selectedDates.clear();
            for (Date date : dates) {
                // Keeps at most 1 date in SINGLE mode and 2 in RANGE; extra dates are ignored in
                // the order given. Dates are not sorted, so a range must be given first day first.
                if (selectedDates.size() < (selectionMode == SelectionMode.RANGE ? 2 : 1)) {
                    // Cut to midnight so that selectedDates.contains and equals match the cell
                    // dates.
                    selectedDates.add(startOfDay(date).getTime());
                }
            }
            refreshCells();
            return this;
        }
    }

    private void addMonth(Calendar month) {
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        monthsLayout.addView(title);
        LinearLayout header = new LinearLayout(getContext());
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            // getShortWeekdays is indexed 1 (Sunday) to 7 (Saturday) and rotated to start at the
            // first day of the week: with Monday (2) first, i = 0 gives index 2 and i = 6 gives (1
            // + 6) % 7 + 1 = 1, Sunday.
            day.setText(weekdays[(month.getFirstDayOfWeek() - 1 + i) % 7 + 1]);
            header.addView(day, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        monthsLayout.addView(header);
        Calendar day = (Calendar) month.clone();
        // Steps back to the start of the first week: a month starting on Wednesday (4) with Sunday
        // (1) as first day gives offset 3, so the grid opens with three days of the previous
        // month.
        int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -offset);
        // Year and month as one number, comparable across years: month 4 of a year y gives y * 12
        // + 4.
        int monthIndex = month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH);
        do {
            LinearLayout week = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                FrameLayout slot = new FrameLayout(getContext());
                CalendarCellView cell = new CalendarCellView(getContext(), null);
                if (dayCellAdapter != null) {
                    dayCellAdapter.setUpCellView(cell);
                } else {
                    CalendarTextView text = new CalendarTextView(getContext(), null);
                    text.setGravity(Gravity.CENTER);
                    cell.addView(text);
                    cell.setDayOfMonthTextView(text);
                }
                // Captured per cell so the listener reports this cell's own day.
                final Date date = day.getTime();
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellClicked(date, (CalendarCellView) v);
                    }
                });
                slot.addView(cell);
                week.addView(slot, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                cells.add(cell);
                cellDates.add(date);
                cellMonths.add(monthIndex);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            monthsLayout.addView(week);
        } while (day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH) == monthIndex);
    }

    private void onCellClicked(Date date, CalendarCellView cell) {
        // Days outside the shown month or the allowed range are ignored here too, not only made
        // non-clickable.
        if (!cell.isSelectable()) {
            return;
        }
        if (cellClickInterceptor != null && cellClickInterceptor.onDateCellClick(date, cell)) {
            return;
        }
        // Starts over in SINGLE mode, after a full range, or when the tap comes before the first
        // date. Example: with the 5th picked, tapping the 3rd restarts at the 3rd, and tapping the
        // 8th gives the range 5–8. Tapping the 5th again restarts at the 5th unless
        // sameDateSelectable is set, which gives the range 5–5.
        if (selectionMode == SelectionMode.SINGLE || selectedDates.size() > 1
                || (selectedDates.size() == 1 && (sameDateSelectable ? date.before(selectedDates.get(0))
                : !date.after(selectedDates.get(0))))) {
            selectedDates.clear();
        }
        selectedDates.add(date);
        refreshCells();
    }

    /** Sets each cell's state from the dates picked, then lets the decorators adjust it. */
    private void refreshCells() {
        // Today is matched by exact midnight milliseconds, which works because cell dates are
        // midnights too.
        Calendar today = startOfDay(new Date());
        for (int i = 0; i < cells.size(); i++) {
            CalendarCellView cell = cells.get(i);
            Date date = cellDates.get(i);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cell.getDayOfMonthTextView().setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
            cell.setCurrentMonth(cellMonths.get(i) == cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH));
            cell.setToday(date.getTime() == today.getTimeInMillis());
            // The max day itself is excluded: with min the 1st and max the 10th, only the 1st to
            // the 9th can be picked.
            cell.setSelectable(cell.isCurrentMonth() && !date.before(minCal.getTime()) && date.before(maxCal.getTime()));
            cell.setClickable(cell.isSelectable());
            RangeState state = RangeState.NONE;
            // Without a full range, a cell is selected only when its date is one of the picked
            // dates (SINGLE mode, or the first tap of a range).
            boolean selected = selectedDates.contains(date);
            if (selectionMode == SelectionMode.RANGE && selectedDates.size() == 2) {
                Date first = selectedDates.get(0);
                Date last = selectedDates.get(1);
                selected = !date.before(first) && !date.after(last);
                // When first and last are the same day, FIRST is chosen and LAST never shows.
                state = date.equals(first) ? RangeState.FIRST : date.equals(last) ? RangeState.LAST
                        : selected ? RangeState.MIDDLE : RangeState.NONE;
            }
            // Days shown from a neighbouring month never look selected or part of a range; their
            // twin cell in their own month does.
            cell.setSelected(selected && cell.isCurrentMonth());
            cell.setRangeState(cell.isCurrentMonth() ? state : RangeState.NONE);
            // Decorators run last, so they can override any state set above.
            for (CalendarCellDecorator decorator : decorators) {
                decorator.decorate(cell, date);
            }
        }
    }

    /**
     * Uses the default time zone from Calendar.getInstance(), as all of the picker's dates do.
     */
    private static Calendar startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    public void setCustomDayView(DayCellAdapter dayCellAdapter) {
        this.dayCellAdapter = dayCellAdapter;
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        // Applied at once to the existing cells.
        this.decorators = decorators;
        refreshCells();
    }

    public void setCellClickInterceptor(OnDateCellClickListener listener) {
        this.cellClickInterceptor = listener;
    }

    public void setSameDateSelectable(boolean sameDateSelectable) {
        this.sameDateSelectable = sameDateSelectable;
    }

    /** Forgets the picked dates. */
    public void clearSelectedDates() {
        // Mode and months stay as they are; only the selection is reset.
        selectedDates.clear();
        refreshCells();
    }
}
