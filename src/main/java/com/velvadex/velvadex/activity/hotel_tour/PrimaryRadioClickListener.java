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
        // Selects the primary lunch session in this group. The clicked view itself is not used.
        activity.selectSessionButton(group, R.id.rl_atasx_primary_lunch);
    }
}
