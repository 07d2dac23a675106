/*
 * Lists the filter categories of a FlightFilterDialog, reading dialog.filters directly so the
 * dialog owns the data. Each row's title carries its FlightFilter as a tag. Every row gets the
 * dialog's shared categoryListener, which recovers the filter through the row's FilterHolder and
 * switches the value pane.
 */
package com.velvadex.velvadex.widget.filter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.util.ListUtils;

class FilterCategoryAdapter extends BaseAdapter {



    final FlightFilterDialog dialog;

    private Context context;
    public FilterCategoryAdapter(FlightFilterDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(dialog.filters) ? 0 : dialog.filters.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are linked to their filters through the title tag, not through this method, which
        // returns null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FilterHolder holder;
        if (convertView == null) {
            holder = new FilterHolder(dialog);
            convertView = View.inflate(context, R.layout.holder_filter_button, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.filter_button_title);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
            holder.badgeView = convertView.findViewById(R.id.red_badge);
            holder.placeholderView = convertView.findViewById(R.id.placeholder_view);

            convertView.setTag(holder);
        } else {
            holder = (FilterHolder) convertView.getTag();
        }

        // The row layout is shared with other adapters, so the badge and placeholder are set on
        // every bind. Only four views are looked up here, so the holder's other fields stay null.
        holder.badgeView.setVisibility(View.VISIBLE);
        holder.placeholderView.setVisibility(View.GONE);

        holder.titleView.setGravity(Gravity.CENTER);
        holder.titleView.setText(dialog.filters.get(position).getTitle());
        // Read back by FilterCategoryClickListener through the FilterHolder stored as the row's
        // tag.
        holder.titleView.setTag(dialog.filters.get(position));

        convertView.setOnClickListener(dialog.categoryListener);

        return convertView;
    }


}
