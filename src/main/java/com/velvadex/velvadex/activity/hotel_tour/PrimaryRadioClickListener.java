package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.RadioGroup;

import com.velvadex.velvadex.R;

class PrimaryRadioClickListener implements View.OnClickListener {
    final ATHotelAttractionDataInputActivity activity;
    final RadioGroup group;

    PrimaryRadioClickListener(ATHotelAttractionDataInputActivity activity, RadioGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Selects the morning session (day_in_morning_img, the view this listener sits on) in this group.
        activity.selectSessionButton(group, R.id.day_in_morning_img);
    }
}
