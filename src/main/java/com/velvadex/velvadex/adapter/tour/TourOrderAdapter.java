/*
 * Binds each tour order record to a list row through CommonAdapter's convert hook. The tour name
 * is always shown; the formatted travel date and the day-time text are shown only when a travel
 * date is present.
 */
package com.velvadex.velvadex.adapter.tour;

import android.content.Context;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.model.fht.ATTourInfoToOrder;
import com.velvadex.velvadex.util.DateUtils;
import com.velvadex.velvadex.util.StringUtils;

import java.util.List;

public class TourOrderAdapter extends CommonAdapter<ATTourInfoToOrder> {


    public TourOrderAdapter(Context context, List<ATTourInfoToOrder> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ATTourInfoToOrder tourInfo) {
        holder.setText2(R.id.tv_tour_name, tourInfo.getName());
        // Visibility is set in both branches, so neither state depends on what these views showed
        // before. An empty date hides the date view and the ordered-time view together.
        if (StringUtils.isEmpty(tourInfo.getTravelDate())) {
            holder.setVisible(R.id.tv_date, false);
            holder.setVisible(R.id.tv_ordered, false);
        } else {
            holder.setVisible(R.id.tv_date, true);
            holder.setVisible(R.id.tv_ordered, true);
            holder.setText2(R.id.tv_date, DateUtils.formatDate(tourInfo.getTravelDate()));
            holder.setText2(R.id.tv_ordered, tourInfo.getDayTime());
        }
    }


}
