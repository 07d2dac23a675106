/*
 * Single-choice list of string options on the date-option row layout. The option equal to
 * selectedValue gets white text on the selected background, and the rest get orange text on the
 * normal one. Each label shows the raw string or the DateUtils.formatDate result, depending on
 * showRaw. A throttled listener supplied by the caller is attached to each label.
 */
package com.velvadex.velvadex.adapter.tour;

import android.content.Context;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.adapter.base.CommonAdapter;
import com.velvadex.velvadex.adapter.base.ViewHolder;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.DateUtils;

import java.util.List;

public class StringOptionAdapter extends CommonAdapter<String> {

    private boolean showRaw;

    private ThrottledClickListener listener;

    public String selectedValue;

    /**
     * Redraws all rows so only the new value shows as selected.
     */
    public void setSelectedValue(String value) {
        selectedValue = value;
        notifyDataSetChanged();
    }

    public StringOptionAdapter(Context context, List<String> items, String selected, boolean showRaw) {
        super(context, items, R.layout.item_date_option);
        this.selectedValue = selected;
        this.showRaw = showRaw;
    }

    /**
     * Replaces the list object rather than copying into it, so later changes to the old list are
     * not shown.
     */
    public void setItems(List<String> dateList) {
        items = dateList;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, String date) {
        // The value is stored on the label's tag, so a click handler that receives the label can
        // tell which option it is.
        holder.setTag(R.id.tv_date, date);
        // selectedValue must not be null, because equals is called on it.
        if (selectedValue.equals(date)) {
            setTextStyle((TextView) holder.findView(R.id.tv_date), true);
        } else {
            setTextStyle((TextView) holder.findView(R.id.tv_date), false);
        }
        if (showRaw)
            holder.setText2(R.id.tv_date, date);
        else {
            holder.setText2(R.id.tv_date, DateUtils.formatDate(date));
        }
        // Only rows bound after setClickListener get the listener, since setting it does not
        // refresh the list.
        if (listener != null)
            holder.setOnClickListener(R.id.tv_date, listener);
    }

    // reset text style
    private void setTextStyle(TextView tv, boolean selected) {
        if (selected) {
            tv.setTextColor(context.getResources().getColor(R.color.color_white));
            tv.setBackground(context.getResources().getDrawable(R.drawable.fht_tour_date_selected));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.color_orange));
            tv.setBackground(context.getResources().getDrawable(R.drawable.fht_tour_date_normal));
        }
    }

    public void setClickListener(ThrottledClickListener listener) {
        this.listener = listener;
    }
}
