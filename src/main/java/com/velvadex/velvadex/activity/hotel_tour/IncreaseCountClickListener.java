/*
 * Handles the plus button for the number of children in a room. It adds one age-entry view per
 * click and updates the shared roomCounter and the count text, stopping at the smaller of two and
 * twice the room count. At that limit it locks the increase button and marks the max checkbox.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ToastUtil;

class IncreaseCountClickListener implements View.OnClickListener {
    final ATHotelAttractionDataInputActivity activity;
    final TextView countText;
    final ImageView addButton;
    final TextView roomCountText;
    final LinearLayout extraLayout;
    final LinearLayout guestLayout;
    final ImageView increaseButton;
    final CheckBox maxCheckBox;

    IncreaseCountClickListener(ATHotelAttractionDataInputActivity activity, TextView countText, ImageView addButton, TextView roomCountText, LinearLayout extraLayout, LinearLayout guestLayout, ImageView increaseButton, CheckBox maxCheckBox) {
        this.activity = activity;
        this.countText = countText;
        this.addButton = addButton;
        this.roomCountText = roomCountText;
        this.extraLayout = extraLayout;
        this.guestLayout = guestLayout;
        this.increaseButton = increaseButton;
        this.maxCheckBox = maxCheckBox;
    }

    @Override
    public void onClick(View view) {
        // roomCounter is reused here for this row's count and is reloaded from its text before
        // use.
        activity.roomCounter = Integer.parseInt(countText.getText().toString());
        addButton.setEnabled(true);
        // The extra layout is shown whenever the room count text is not 1.
        if (Integer.parseInt(roomCountText.getText().toString()) != 1) {
            extraLayout.setVisibility(View.VISIBLE);
        }
        // << 1 doubles the room count. With one or more rooms that bound is at least 2, so the
        // count < 2 test sets the limit; with 0 rooms nothing can be added. Example: rooms 1,
        // count 0 adds one view and the count becomes 1; the next click adds a second view, the
        // count reaches 2 and increase is disabled.
        if (activity.roomCounter < (Integer.parseInt(roomCountText.getText().toString()) << 1) && activity.roomCounter < 2) {
            // The index passed is the text value plus one, read before the increment, so it
            // matches the new count.
            activity.addChildAgeView(guestLayout, Integer.parseInt(activity.roomNumTxt.getText().toString()), (Integer.parseInt(countText.getText().toString()) + 1));
            ++activity.roomCounter;
            countText.setText(String.valueOf(activity.roomCounter));
            if (activity.roomCounter < (Integer.parseInt(roomCountText.getText().toString()) << 1) && activity.roomCounter < 2) {
                increaseButton.setEnabled(true);
            } else {
                increaseButton.setEnabled(false);
                maxCheckBox.setSelected(true);
                // With two or more rooms and a count of 2, the checkbox is also disabled and shown
                // with its disabled background.
                if (Integer.parseInt(roomCountText.getText().toString()) >= 2) {
                    if (activity.roomCounter == 2) {
                        maxCheckBox.setEnabled(false);
                        maxCheckBox.setBackgroundResource(R.drawable.ic_checkbox_disable);
                    }
                }
            }
        } else {
            increaseButton.setEnabled(false);
            ToastUtil.showShortToast(activity, activity.getString(R.string.tt_atdir_toast_roomguest));
        }
    }
}
