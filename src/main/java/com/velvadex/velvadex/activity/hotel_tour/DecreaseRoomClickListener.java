/*
 * Handles the minus button for the room count, allowing a decrease only while the remaining rooms
 * still cover half the guest total. It reads both counts from their TextViews, updates the shared
 * roomCounter and toggles the plus, minus, checkbox and detail views to match.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ToastUtil;

class DecreaseRoomClickListener implements View.OnClickListener {
    final ATHotelAttractionDataInputActivity activity;
    final TextView countText;
    final TextView totalText;
    final ImageView plusButton;
    final LinearLayout detailLayout;
    final CheckBox checkBox;
    final ImageView minusButton;

    DecreaseRoomClickListener(ATHotelAttractionDataInputActivity activity, TextView countText, TextView totalText, ImageView plusButton, LinearLayout detailLayout, CheckBox checkBox, ImageView minusButton) {
        this.activity = activity;
        this.countText = countText;
        this.totalText = totalText;
        this.plusButton = plusButton;
        this.detailLayout = detailLayout;
        this.checkBox = checkBox;
        this.minusButton = minusButton;
    }

    @Override
    public void onClick(View v) {
        activity.roomCounter = Integer.parseInt(countText.getText().toString());
        // The count can't go below 1; at 1 or less minus is disabled and a toast is shown.
        if (activity.roomCounter > 1) {
            // personPerRoom holds half the total, so a room is removed only if the rooms left
            // still cover two guests each. Example: total 4, count 3 gives 2 <= 2 and the count
            // drops to 2; total 5, count 3 gives 2.5 <= 2, which is false, so the toast at the
            // else branch is shown.
            float personPerRoom = Float.parseFloat(totalText.getText().toString()) / 2f;
            float roomsAfterDecrease = Float.parseFloat(countText.getText().toString()) - 1;
            plusButton.setEnabled(true);
            if (personPerRoom <= roomsAfterDecrease) {
                activity.roomCounter--;
                // With one room left the detail layout is hidden and the checkbox is re-enabled
                // with its normal background.
                if (activity.roomCounter == 1) {
                    detailLayout.setVisibility(View.GONE);
                }
                if (activity.roomCounter < 2) {
                    checkBox.setEnabled(true);
                    checkBox.setBackgroundResource(R.drawable.ic_checkbox_normal);
                }
                countText.setText(String.valueOf(activity.roomCounter));
                if (activity.roomCounter == 1) {
                    minusButton.setEnabled(false);
                    // At one room with a guest total of 0 the checkbox is also unchecked.
                    if (Integer.parseInt(totalText.getText().toString()) == 0) {
                        checkBox.setChecked(false);
                    }
                } else {
                    minusButton.setEnabled(true);
                }
            } else {
                minusButton.setEnabled(false);
                ToastUtil.showShortToast(activity, activity.getString(R.string.tt_atdir_toast_roomguest));
            }
        } else {
            minusButton.setEnabled(false);
            ToastUtil.showShortToast(activity, activity.getString(R.string.tt_atdir_toast_room));
        }
    }
}
