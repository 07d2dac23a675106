package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.RadioGroup;

import com.velvadex.velvadex.R;

class TertiaryRadioClickListener implements View.OnClickListener {
    final ATHotelAttractionDataInputActivity activity;
    final RadioGroup group;

    TertiaryRadioClickListener(ATHotelAttractionDataInputActivity activity, RadioGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        // Selects the night session (night_img, the view this listener sits on) in this group.
        activity.selectSessionButton(group, R.id.night_img);
    }
}
