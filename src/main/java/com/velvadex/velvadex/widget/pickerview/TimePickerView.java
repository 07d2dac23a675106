/*
 * Builds a bottom-anchored dialog with Cancel and OK over NumberPicker wheels for year, month
 * (1-12) and day, hiding the day wheel for YEAR_MONTH. Changing the year or month wheel limits the
 * day wheel to that month's length. setTime sets year and month before limiting the days, so the
 * day lands in range. OK closes the dialog and turns the wheel values into a Date through
 * Calendar. The constructor ends with setTime(null), so a new picker starts on today.
 */
package com.velvadex.velvadex.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.velvadex.velvadex.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker shown at the bottom of the screen: wheels for year, month and (for YEAR_MONTH_DAY)
 * day, from 1900 to 2100, with Cancel and OK. OK passes the chosen date, at midnight and on the
 * first of the month for YEAR_MONTH, to the OnDateSelectListener and closes the picker.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY,
        YEAR_MONTH
    }

    /**
     * Bounds of the year wheel; a year outside them can be neither shown nor chosen.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnDateSelectListener onTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText(R.string.cancel);
        Button okButton = new Button(context);
        okButton.setText(R.string.ok);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // 10 dp of padding around the wheel row, converted to pixels for this screen's density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        wheels.setPadding(padding, padding, padding, padding);
        yearPicker = createWheel(context, wheels, START_YEAR, END_YEAR);
        monthPicker = createWheel(context, wheels, 1, 12);
        // The day wheel starts at 1-31; updateDayRange narrows it once a year and month are set.
        dayPicker = createWheel(context, wheels, 1, 31);
        // For YEAR_MONTH the day wheel is GONE, and getSelectedDate checks that visibility to
        // decide the day.
        dayPicker.setVisibility(type == Type.YEAR_MONTH ? View.GONE : View.VISIBLE);
        root.addView(wheels);

        // One listener serves both wheels, because a month's length can change with either the
        // month or, for February, the year.
        NumberPicker.OnValueChangeListener monthLengthUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        yearPicker.setOnValueChangedListener(monthLengthUpdater);
        monthPicker.setOnValueChangedListener(monthLengthUpdater);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onTimeSelectListener != null) {
                    onTimeSelectListener.onDateSelected(getSelectedDate());
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        setTime(null);
    }

    /**
     * Shows the date on the wheels; null shows today. Dates outside 1900-2100 show the nearest
     * year.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        // Calendar months count from 0, while the wheel counts from 1.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // The day range must follow the new year and month before the day is set; otherwise day 31
        // could be clamped to the old month's length, such as 30 when the wheel still showed month
        // 4.
        updateDayRange();
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Whether the wheels wrap around past their last value.
     */
    public void setCyclic(boolean cyclic) {
        yearPicker.setWrapSelectorWheel(cyclic);
        monthPicker.setWrapSelectorWheel(cyclic);
        dayPicker.setWrapSelectorWheel(cyclic);
    }

    /**
     * Whether back and a tap outside close the picker without a date.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnDateSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        // Checks isShowing so that dismissing a picker that is already closed does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the Date has zero hours, minutes, seconds and
        // milliseconds in the default time zone.
        calendar.clear();
        int day = dayPicker.getVisibility() == View.VISIBLE ? dayPicker.getValue() : 1;
        // Month wheel 1-12 maps to Calendar's 0-11, so month wheel 2 becomes Calendar month 1.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, day);
        return calendar.getTime();
    }

    /**
     * Limits the day wheel to the length of the chosen month.
     */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Sets day 1 of the chosen month, so getActualMaximum gives that month's length: 29 for
        // month 2 of a leap year and 28 for month 2 otherwise.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // Lowering the max clamps a larger day down, e.g. 31 becomes 30 when the month moves to 4.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static NumberPicker createWheel(Context context, LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // bringing up the keyboard, so values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with equal weights splits the row evenly among the visible wheels; a GONE
        // wheel takes no share.
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
