/*
 * Each click on the attached view flips the selected state of the image view supplied at
 * construction, whichever view received the click.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;
import android.widget.ImageView;

class BookingToggleSelectedClickListener implements View.OnClickListener {
    final ATTourBookingActivity activity;
    final ImageView imageView;

    BookingToggleSelectedClickListener(ATTourBookingActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // A selected image becomes unselected, and the next tap selects it again.
        boolean isSelect = imageView.isSelected();
        imageView.setSelected(!isSelect);
    }
}
