/*
 * Binds ATStarRating filter options into star_filter_item_layout labels and wires each label to a
 * StarRatingClickListener. Besides the data list, it keeps starViews, the label views collected in
 * bind order, which the listener uses to change the look of other rows. Each label's selected
 * state mirrors its rating's select flag at bind time. The listener reads and writes these
 * package-private lists directly.
 */
package com.velvadex.velvadex.adapter.hoteltour;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.flight_hotel.ATStarRating;
import com.velvadex.velvadex.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class StarRatingAdapter extends BaseAdapter {
    /**
     * The constructor replaces this list with the caller's list, so select flags changed by the
     * listener land in the caller's objects.
     */
    List<ATStarRating> stars = new ArrayList<>();
    private Context context;
    /**
     * The listener pairs starViews.get(i) with stars.get(i), so entry i is expected to be the
     * label bound for rating i.
     */
    List<TextView> starViews = new ArrayList<>();
    /**
     * StarRatingClickListener refills this on every click with the selected state of each
     * collected label after the first.
     */
    List<Boolean> selectedStates = new ArrayList<>();

    public StarRatingAdapter(Context context, List<ATStarRating> stars) {
        this.stars = stars;
        this.context = context;
    }

    @Override
    public int getCount() {
        return stars.size();
    }

    @Override
    public Object getItem(int position) {
        return stars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StarRatingViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new StarRatingViewHolder(this);
            convertView = View.inflate(context, R.layout.star_filter_item_layout, null);

            viewHolder.label = (TextView) convertView.findViewById(R.id.star_filter_label);

            convertView.setTag(viewHolder);
            // The position tag is the position the view is currently bound to, and index below
            // reads it.
            viewHolder.label.setTag(Integer.valueOf(position));
        } else {
            viewHolder = (StarRatingViewHolder) convertView.getTag();
            viewHolder.label.setTag(Integer.valueOf(position));
        }

        // Selection and text are rebound on each call, because a recycled label may belong to
        // another rating.
        viewHolder.label.setSelected(stars.get(position).isSelect());
        viewHolder.label.setText(AppUtils.getStarText(context, stars.get(position).getStarRatingName()));

        // This equals position, since the tag was set just above.
        int index = (Integer)viewHolder.label.getTag();

        // A label is added only while fewer labels are collected than there are ratings, and only
        // if it is not already present. For example, with 5 ratings the first 5 distinct labels
        // bound are recorded and later binds add nothing.
        if(index<stars.size() && starViews.size()<stars.size() && !starViews.contains(viewHolder.label)) {
            starViews.add(viewHolder.label);
        }

        // A new listener is attached on each bind so it captures the current index and holder.
        viewHolder.label.setOnClickListener(new StarRatingClickListener(this, index, viewHolder));

        return convertView;
    }
}
