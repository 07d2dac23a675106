/*
 * Binds each pickup point to a list row, showing its name and revealing a check image only on the
 * row matching the point the activity was opened with.
 */
package com.velvadex.velvadex.activity.tour;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.model.tour.ATPickupInfos;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

class PickUpListAdapter extends CommonAdapter<ATPickupInfos> {
    final ATPickUpListActivity activity;


    PickUpListAdapter(ATPickUpListActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, ATPickupInfos pickupInfos) {
        // When StringUtils reports the name as empty, the row shows an empty string instead of the
        // raw value.
        holder.setText2(R.id.pickup_list_item_name, StringUtils.isEmpty(pickupInfos.getPickupPoint()) ? "" : pickupInfos.getPickupPoint());
        // The row's image is stored on the activity, so after binding it refers to whichever row
        // was bound most recently.
        activity.titleImage = (ImageView) holder.findView(R.id.title_select_image);
        // Calls equals on the launch intent's pickup_point string extra, so that extra must be
        // present whenever rows are bound.
        if (activity.getIntent().getStringExtra("pickup_point").equals(pickupInfos.getPickupPoint())) {
            activity.titleImage.setVisibility(View.VISIBLE);
        } else {
            activity.titleImage.setVisibility(View.INVISIBLE);
        }
    }
}
