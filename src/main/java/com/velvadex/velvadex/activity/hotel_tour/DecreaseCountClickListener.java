/*
 * Handles the minus button of a room counter shown in a TextView, keeping the activity's shared
 * roomCounter, the room's child views and the related checkbox in step. The count is read back
 * from the text on each click, so the text, not roomCounter, is the source of truth.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ToastUtil;

class DecreaseCountClickListener implements View.OnClickListener {
    final ATHotelAttractionDataInputActivity activity;
    final TextView countText;
    final ImageView addButton;
    final CheckBox checkBox;
    final LinearLayout roomLayout;
    final ImageView decreaseButton;
    final LinearLayout detailLayout;

    DecreaseCountClickListener(ATHotelAttractionDataInputActivity activity, TextView countText, ImageView addButton, CheckBox checkBox, LinearLayout roomLayout, ImageView decreaseButton, LinearLayout detailLayout) {
        this.activity = activity;
        this.countText = countText;
        this.addButton = addButton;
        this.checkBox = checkBox;
        this.roomLayout = roomLayout;
        this.decreaseButton = decreaseButton;
        this.detailLayout = detailLayout;
    }

    @Override
    public void onClick(View view) {
        // roomCounter is shared with the other counter listeners, so it is reloaded from this
        // row's text before use; a non-numeric text throws NumberFormatException.
        activity.roomCounter = Integer.parseInt(countText.getText().toString());
        addButton.setEnabled(true);
        checkBox.setEnabled(true);
        // Any decrease frees capacity, so add and the checkbox are re-enabled and the checkbox is
        // reset to its normal, unselected look.
        checkBox.setBackgroundResource(R.drawable.ic_checkbox_normal);
        checkBox.setSelected(false);
        // Example: text "2" becomes 1, one child view is removed from roomLayout, and minus stays
        // enabled; from "1" it reaches 0 and the branch below locks minus and hides the details.
        if (activity.roomCounter > 0) {
            --activity.roomCounter;
            countText.setText(String.valueOf(activity.roomCounter));
            activity.removeLastChildView(roomLayout);
            if (activity.roomCounter == 0) {
                decreaseButton.setEnabled(false);
                checkBox.setChecked(false);
                detailLayout.setVisibility(View.GONE);
            } else {
                decreaseButton.setEnabled(true);
            }
        } else {
            // At 0 nothing changes except minus being disabled and a short toast.
            decreaseButton.setEnabled(false);
            ToastUtil.showShortToast(activity, activity.getString(R.string.tt_atdir_toast_room0));
        }
    }
}
