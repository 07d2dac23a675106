/*
 * Handles the plus button for the room count, capping it at 3 and switching the detail layout,
 * checkbox and the two plus-type buttons as the count grows. The count is read from its TextView,
 * stored in the shared roomCounter, and the new value is written back. maxText's value decides
 * whether the details are shown.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ToastUtil;

class IncreaseRoomClickListener implements View.OnClickListener {
    final ATHotelAttractionDataInputActivity activity;
    final TextView countText;
    final TextView maxText;
    final LinearLayout detailLayout;
    final ImageView minusButton;
    final CheckBox checkBox;
    final ImageView plusButton;
    final ImageView secondButton;

    IncreaseRoomClickListener(ATHotelAttractionDataInputActivity activity, TextView countText, TextView maxText, LinearLayout detailLayout, ImageView minusButton, CheckBox checkBox, ImageView plusButton, ImageView secondButton) {
        this.activity = activity;
        this.countText = countText;
        this.maxText = maxText;
        this.detailLayout = detailLayout;
        this.minusButton = minusButton;
        this.checkBox = checkBox;
        this.plusButton = plusButton;
        this.secondButton = secondButton;
    }

    @Override
    public void onClick(View v) {
        activity.roomCounter = Integer.parseInt(countText.getText().toString());
        // The detail layout is shown whenever maxText is not 0.
        if (Integer.parseInt(maxText.getText().toString()) != 0) {
            detailLayout.setVisibility(View.VISIBLE);
        }
        // Minus is enabled before the branches, so it stays enabled even when the increase is
        // refused.
        minusButton.setEnabled(true);
        // From 1 the count goes to 2; if maxText is 2 the checkbox is disabled with its disabled
        // background.
        if (activity.roomCounter == 1) {
            activity.roomCounter++;
            if (activity.roomCounter >= 2) {
                if (Integer.parseInt(maxText.getText().toString()) == 2) {
                    checkBox.setEnabled(false);
                    checkBox.setBackgroundResource(R.drawable.ic_checkbox_disable);
                }
            }
            countText.setText(String.valueOf(activity.roomCounter));
            plusButton.setEnabled(true);
            secondButton.setEnabled(true);
        } else if (activity.roomCounter > 1 && activity.roomCounter < 3) {
            activity.roomCounter++;
            countText.setText(String.valueOf(activity.roomCounter));
            if (activity.roomCounter == 3 && Integer.parseInt(maxText.getText().toString()) == 0) {
                checkBox.setChecked(false);
                detailLayout.setVisibility(View.GONE);
                plusButton.setEnabled(false);
                secondButton.setEnabled(true);
            } else if (activity.roomCounter == 3) {
                plusButton.setEnabled(false);
            } else {
                plusButton.setEnabled(true);
                secondButton.setEnabled(true);
            }
        } else {
            plusButton.setEnabled(false);
            ToastUtil.showShortToast(activity, activity.getString(2131165223));
        }
    }
}
