/*
 * Binds each location entry to a row of the selector's location list. The row's selected icon
 * follows the entry's selected flag, and the location string is written both as the title text and
 * as the title view's tag.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.content.Context;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.model.ATHTLocationModel;

import java.util.List;

class LocationAdapter extends CommonAdapter<ATHTLocationModel> {
    final ATHotelSelectorActivity activity;

    LocationAdapter(ATHotelSelectorActivity activity, Context context, List<ATHTLocationModel> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder helper, ATHTLocationModel item) {
        // The selected state is set on the icon directly through the row's view, so the icon's
        // drawable shows the selected or normal state.
        helper.getConvertView().findViewById(R.id.iv_atlvi_selected).setSelected(item.isSelected());
        helper.setText2(R.id.txt_atlvi_title, item.getLocation());
        // The tag holds the same location string as the displayed text.
        helper.setTag(R.id.txt_atlvi_title, item.getLocation());
        notifyDataSetChanged();
    }
}
