package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.RadioGroup;

import com.velvadex.velvadex.R;

class SecondaryRadioClickListener implements View.OnClickListener {
    final ATHotelAttractionDataInputActivity activity;
    final RadioGroup group;

    SecondaryRadioClickListener(ATHotelAttractionDataInputActivity activity, RadioGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        // Selects the afternoon session (afternoon_img, the view this listener sits on) in this group.
        activity.selectSessionButton(group, R.id.afternoon_img);
    }
}
