/*
 * Handles a tap on an increment control. While the count stays below both 2 and twice the number
 * in priceView, it raises the count in countView by one and has the activity add an age input to
 * childLayout. It then updates the arrow, checkbox and extra-facility view for the new count. When
 * the limit is already reached, it shows a tip toast instead.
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

class RoomIncreaseListener implements View.OnClickListener {
    final TextView countView;
    final LinearLayout roomLayout;
    final ATFlightHotelDataInputActivity activity;
    final ImageView arrowView;
    final CheckBox checkBox;
    final LinearLayout detailLayout;
    final TextView priceView;
    final LinearLayout childLayout;
    final ImageView iconView;

    RoomIncreaseListener(ATFlightHotelDataInputActivity activity, TextView countView, ImageView iconView, TextView priceView, LinearLayout roomLayout, LinearLayout childLayout, ImageView arrowView, CheckBox checkBox, LinearLayout detailLayout) {
        this.activity = activity;
        this.countView = countView;
        this.iconView = iconView;
        this.priceView = priceView;
        this.roomLayout = roomLayout;
        this.childLayout = childLayout;
        this.arrowView = arrowView;
        this.checkBox = checkBox;
        this.detailLayout = detailLayout;
    }

    @Override
    public void onClick(View view) {
        int count = Integer.parseInt(countView.getText().toString());
        iconView.setEnabled(true);
        // roomLayout becomes visible unless priceView reads exactly 1, whether or not the count
        // then changes.
        if (Integer.parseInt(priceView.getText().toString()) != 1) {
            roomLayout.setVisibility(View.VISIBLE);
        }
        // The limit is the smaller of 2 and priceView doubled with << 1; e.g. priceView 1 and
        // count 1 gives 1 < 2 and 1 < 2, so the count rises to 2, while priceView 0 blocks any
        // count of 0 or more.
        if (count < (Integer.parseInt(priceView.getText().toString()) << 1) && count < 2) {
            // The new input is numbered with the count after the increase, read again from
            // countView before that view is updated.
            activity.addChildAgeInput(childLayout, Integer.parseInt(countView.getText().toString()) + 1);
            int newCount = count + 1;
            countView.setText(String.valueOf(newCount));
            // Once the new count reaches the limit, the arrow is disabled and the checkbox is
            // marked selected; with priceView at 2 or more and a count of 2, the checkbox is also
            // disabled and greyed out.
            if (newCount >= (Integer.parseInt(priceView.getText().toString()) << 1) || newCount >= 2) {
                arrowView.setEnabled(false);
                checkBox.setSelected(true);
                if (Integer.parseInt(priceView.getText().toString()) >= 2 && newCount == 2) {
                    checkBox.setEnabled(false);
                    checkBox.setBackgroundResource(R.drawable.checkbox_disable);
                }
            } else {
                arrowView.setEnabled(true);
            }
            // The extra-facility view inside detailLayout is shown after every successful
            // increase.
            detailLayout.findViewById(R.id.at_hotel_room_one_extra_facility).setVisibility(View.VISIBLE);
        } else {
            arrowView.setEnabled(false);
            ToastUtil.showShortToast((Context) activity, (CharSequence) activity.getString(R.string.atf_input_adult_up_to_two_per_child_tip));
        }
    }
}
