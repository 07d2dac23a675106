/*
 * Handles a tap on a decrement control. It reads the count shown in countView and lowers it by one
 * only when two guards pass. It then sets the checkbox, childLayout and arrowView to match the new
 * count. All state lives in the text and enabled flags of the passed-in views, so the listener
 * keeps nothing between clicks.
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

class ChildDecreaseListener implements View.OnClickListener {
    final ATFlightHotelDataInputActivity activity;
    final CheckBox checkBox;
    final ImageView arrowView;
    final LinearLayout childLayout;
    final ImageView iconView;
    final TextView countView;

    final TextView priceView;

    ChildDecreaseListener(ATFlightHotelDataInputActivity activity, TextView countView, TextView priceView, ImageView iconView, LinearLayout childLayout, CheckBox checkBox, ImageView arrowView) {
        this.activity = activity;
        this.countView = countView;
        this.priceView = priceView;
        this.iconView = iconView;
        this.childLayout = childLayout;
        this.checkBox = checkBox;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View view) {
        // Both numbers are parsed from view text, so text that is not an integer throws
        // NumberFormatException.
        int count = Integer.parseInt(countView.getText().toString());
        // A count of 1 or less is the floor: nothing changes, the arrow is disabled and a tip
        // toast is shown.
        if (count > 1) {
            float halfPrice = Float.parseFloat(priceView.getText().toString()) / 2.0F;
            float countAfterDecrease = Float.parseFloat(countView.getText().toString()) - 1.0F;
            iconView.setEnabled(true);
            // Decreases only while half of priceView's number is at most the count after
            // decreasing; e.g. priceView 4 and count 3 gives 2.0 <= 2.0, so the count drops to 2,
            // while priceView 6 gives 3.0 > 2.0 and the toast shows instead.
            if (halfPrice <= countAfterDecrease) {
                count -= 1;
                if (count == 1) {
                    childLayout.setVisibility(View.GONE);
                }
                if (count < 2) {
                    checkBox.setEnabled(true);
                    checkBox.setBackgroundResource(R.drawable.checkbox_selector);
                }
                countView.setText(String.valueOf(count));
                // At the new floor of 1 the arrow is disabled, and the checkbox is also cleared
                // when priceView reads 0.
                if (count == 1) {
                    arrowView.setEnabled(false);
                    if (Integer.parseInt(priceView.getText().toString()) == 0) {
                        checkBox.setChecked(false);
                    }
                } else {
                    arrowView.setEnabled(true);
                }
            } else {
                arrowView.setEnabled(false);
                ToastUtil.showShortToast((Context) activity, (CharSequence) activity.getString(R.string.atf_input_adult_up_to_two_per_child_tip));
            }
        } else {
            arrowView.setEnabled(false);
            ToastUtil.showShortToast((Context) activity, (CharSequence) activity.getString(R.string.atf_input_child_at_least_one_tip));
        }
    }
}
