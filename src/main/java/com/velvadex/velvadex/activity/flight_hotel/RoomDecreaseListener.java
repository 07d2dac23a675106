/*
 * Handles a tap on a decrement control. It resets the checkbox to enabled and unselected, then
 * lowers the count in countView by one, down to 0. Each decrease asks the activity to remove the
 * last view from childLayout. When the count reaches 0 it hides the extra-facility view and
 * extraLayout and clears the checkbox.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ToastUtil;

class RoomDecreaseListener implements View.OnClickListener {
    final ATFlightHotelDataInputActivity activity;
    final TextView countView;
    final ImageView arrowView;
    final LinearLayout extraLayout;
    final CheckBox checkBox;
    final ImageView iconView;
    final LinearLayout infoLayout;
    final LinearLayout childLayout;

    RoomDecreaseListener(ATFlightHotelDataInputActivity activity, TextView countView, ImageView iconView, CheckBox checkBox, LinearLayout childLayout, LinearLayout infoLayout, ImageView arrowView, LinearLayout extraLayout) {
        this.activity = activity;
        this.countView = countView;
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.childLayout = childLayout;
        this.infoLayout = infoLayout;
        this.arrowView = arrowView;
        this.extraLayout = extraLayout;
    }

    @Override
    public void onClick(View view) {
        int count = Integer.parseInt(countView.getText().toString());
        // The checkbox is re-enabled and unselected on every tap, even when the count is already
        // 0.
        iconView.setEnabled(true);
        checkBox.setEnabled(true);
        checkBox.setBackgroundResource(R.drawable.checkbox_selector);
        checkBox.setSelected(false);
        if (count > 0) {
            count -= 1;
            countView.setText(String.valueOf(count));
            // Removes the last entry, mirroring the addChildAgeInput call made on each increase.
            activity.removeLastChildView(childLayout);
            // Only at 0 are the extra-facility view and extraLayout hidden and the checkbox
            // unchecked; any other count leaves the arrow enabled.
            if (count == 0) {
                infoLayout.findViewById(R.id.at_hotel_room_one_extra_facility).setVisibility(View.GONE);
                arrowView.setEnabled(false);
                checkBox.setChecked(false);
                extraLayout.setVisibility(View.GONE);
            } else {
                arrowView.setEnabled(true);
            }
        } else {
            // At 0 nothing is removed; the extra-facility view is hidden again and a tip toast is
            // shown.
            infoLayout.findViewById(R.id.at_hotel_room_one_extra_facility).setVisibility(View.GONE);
            arrowView.setEnabled(false);
            ToastUtil.showShortToast((Context) activity, (CharSequence) activity.getString(R.string.atf_input_child_least_one_room_tip));
        }
    }
}
