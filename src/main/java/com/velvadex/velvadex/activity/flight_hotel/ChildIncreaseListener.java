/*
 * Handles a tap on an increment control. It raises the count in countView by one, up to a maximum
 * of 3, and adjusts the checkbox, layout visibility and two arrow views for the new value. The
 * number in priceView decides some of these changes. A count outside 1..2 is left unchanged and a
 * tip toast is shown.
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

class ChildIncreaseListener implements View.OnClickListener {
    final TextView priceView;
    final TextView countView;
    final ImageView iconView;
    final ATFlightHotelDataInputActivity activity;
    final ImageView arrowViewA;
    final ImageView arrowViewB;
    final CheckBox checkBox;
    final LinearLayout layout;

    ChildIncreaseListener(ATFlightHotelDataInputActivity activity, TextView countView, TextView priceView, LinearLayout layout, ImageView iconView, CheckBox checkBox, ImageView arrowViewA, ImageView arrowViewB) {
        this.activity = activity;
        this.countView = countView;
        this.priceView = priceView;
        this.layout = layout;
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.arrowViewA = arrowViewA;
        this.arrowViewB = arrowViewB;
    }

    @Override
    public void onClick(View view) {
        int count = Integer.parseInt(countView.getText().toString());
        // The layout is shown whenever priceView is non-zero, before the count is checked and
        // whether or not it changes.
        if (Integer.parseInt(priceView.getText().toString()) != 0) {
            layout.setVisibility(View.VISIBLE);
        }
        iconView.setEnabled(true);
        if (count == 1) {
            // Going from 1 to 2, the pre-increment always yields 2, so the checkbox is disabled
            // and greyed only when priceView reads exactly 2.
            if (++count >= 2 && Integer.parseInt(priceView.getText().toString()) == 2) {
                checkBox.setEnabled(false);
                checkBox.setBackgroundResource(R.drawable.checkbox_disable);
            }
            countView.setText(String.valueOf(count));
            arrowViewA.setEnabled(true);
            arrowViewB.setEnabled(true);
        } else if (count > 1 && count < 3) {
            count += 1;
            countView.setText(String.valueOf(count));
            // Reaching 3 with priceView at 0 clears the checkbox, hides the layout and disables
            // arrowViewA while keeping arrowViewB enabled; reaching 3 with any other priceView
            // only disables arrowViewA.
            if (count == 3 && Integer.parseInt(priceView.getText().toString()) == 0) {
                checkBox.setChecked(false);
                layout.setVisibility(View.GONE);
                arrowViewA.setEnabled(false);
                arrowViewB.setEnabled(true);
            } else if (count == 3) {
                arrowViewA.setEnabled(false);
            } else {
                arrowViewA.setEnabled(true);
                arrowViewB.setEnabled(true);
            }
        } else {
            // A count of 0 or below, or 3 and above, hits the limit: only arrowViewA is disabled
            // and the toast is shown.
            arrowViewA.setEnabled(false);
            ToastUtil.showShortToast((Context) activity, (CharSequence) activity.getString(R.string.atf_input_infant_at_most_two_a_room_tip));
        }
    }
}
