/*
 * Builds a bottom-anchored dialog with Cancel and OK over a row of three NumberPicker wheels, each
 * kept hidden until its column is given. The raw lists are held in columns. refreshFrom rebuilds
 * the wheels from one column rightward, and itemsOf walks down any nested lists using the values
 * of the wheels to the left. Changing one wheel therefore rebuilds only the wheels after it. Wheel
 * values are item indexes starting at 0, and OK reads them straight off the wheels.
 */
package com.velvadex.velvadex.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.velvadex.velvadex.R;

import java.util.Collections;
import java.util.List;

/**
 * Options picker shown at the bottom of the screen: one to three wheels with Cancel and OK. A
 * second or third column given as lists per item of the column before it follows that column's
 * choice. OK passes the chosen indexes to the OnYearMonthDayListener and closes the picker.
 */
public class OptionsPickerView {

    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    /**
     * Raw options per column as given; an entry is either a flat list of items or a list holding
     * one list per item of the column before it.
     */
    private final List[] columns = new List[3];
    private String label;
    private OnYearMonthDayListener selectListener;

    public OptionsPickerView(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout buttons = new LinearLayout(context);
        Button cancelButton = new Button(context);
        cancelButton.setText(R.string.cancel);
        Button okButton = new Button(context);
        okButton.setText(R.string.ok);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        // All three wheels are made up front and start GONE, so later code can index wheels[0..2]
        // freely; refreshFrom decides which of them become visible.
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setVisibility(View.GONE);
            final int column = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Only the columns to the right depend on this one, so refreshing from column
                    // + 1 leaves this wheel's own value alone.
                    refreshFrom(column + 1);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then reports; a hidden wheel still reports whatever value it
                // holds.
                dismiss();
                if (selectListener != null) {
                    selectListener.onYearMonthDaySelected(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /** One column of options. */
    public void setPicker(List options) {
        setPickerLists(options, null, null, false);
    }

    /** Up to three columns; a column of lists follows the column before it. */
    public void setPickerLists(List options1, List options2, List options3, boolean linkage) {
        // Replacing the lists keeps each wheel's current value where it still fits, because
        // refreshFrom clamps the value rather than resetting it.
        columns[0] = options1;
        columns[1] = options2;
        columns[2] = options3;
        refreshFrom(0);
    }

    public void setSelectOptions(int index) {
        setSelectedIndexes(index, 0, 0);
    }

    public void setSelectedIndexes(int index1, int index2, int index3) {
        int[] indexes = {index1, index2, index3};
        for (int i = 0; i < wheels.length; i++) {
            // An index past the wheel's last item is skipped rather than clamped, and so is any
            // wheel that isn't visible; a negative index becomes 0. After each set, the wheels to
            // the right are rebuilt for the new choice before their own index is applied, so a
            // nested column is filled from the right list.
            if (wheels[i].getVisibility() == View.VISIBLE && indexes[i] <= wheels[i].getMaxValue()) {
                wheels[i].setValue(Math.max(0, indexes[i]));
                refreshFrom(i + 1);
            }
        }
    }

    /**
     * Applies to all three wheels, hidden ones too.
     */
    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    /** A label shown after each option's text; null shows none. */
    public void setLabels(String label) {
        this.label = label;
        // Rebuilds every column so the new suffix shows at once.
        refreshFrom(0);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnoptionsSelectListener(OnYearMonthDayListener listener) {
        this.selectListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The items of one column for the choices made in the columns before it. */
    private List itemsOf(int column) {
        List items = columns[column];
        for (int i = 0; i < column && items != null; i++) {
            int chosen = wheels[i].getValue();
            // A column counts as nested when its first entry is a list, or when the entry at the
            // chosen index is a list. In that case the chosen entry's own list becomes the items,
            // or an empty list when the chosen index is past the end. Example: column 1 given as
            // [[a,b],[c]] with wheel 0 at 1 gives [c]. A flat column is returned as given,
            // whatever is chosen.
            if (!items.isEmpty() && items.get(0) instanceof List || items.size() > chosen && items.get(chosen) instanceof List) {
                items = chosen < items.size() ? (List) items.get(chosen) : Collections.emptyList();
            }
        }
        return items;
    }

    private void refreshFrom(int first) {
        for (int column = first; column < wheels.length; column++) {
            List items = columns[column] == null ? null : itemsOf(column);
            NumberPicker wheel = wheels[column];
            // A column never given is GONE and takes no room; a given column that comes out empty
            // for the current choice is INVISIBLE and keeps its place in the row.
            if (items == null || items.isEmpty()) {
                wheel.setVisibility(columns[column] == null ? View.GONE : View.INVISIBLE);
                continue;
            }
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = label == null ? String.valueOf(items.get(i)) : items.get(i) + label;
            }
            // The current value is clamped to the new last index, e.g. value 5 with three items
            // becomes 2.
            int value = Math.min(wheel.getValue(), texts.length - 1);
            // Displayed values are cleared before the range changes and set again after it, so the
            // wheel never holds a range longer than its displayed array.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(value);
            wheel.setVisibility(View.VISIBLE);
        }
    }
}
