/*
 * Lists the values of the category currently shown in FlightFilterDialog and checks the row whose
 * value is stored in the dialog's selectedFilters under filterKey. FilterCategoryClickListener
 * swaps items and filterKey directly when the category changes. Taps go to the dialog's shared
 * valueListener, which finds the tapped FlightFilterItem through the row's FilterHolder and title
 * tag.
 */
package com.velvadex.velvadex.widget.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.fht.FlightFilterItem;

import java.util.ArrayList;
import java.util.List;

class FilterValueAdapter extends BaseAdapter {

    private Context context;

    /**
     * Set by the constructor and on each category switch. Check icons compare against this key.
     */
    public String filterKey;

    final FlightFilterDialog dialog;

    /**
     * Replaced by the constructor argument and on each category switch. When it is null, getCount
     * reports no rows.
     */
    List<FlightFilterItem> items = new ArrayList<>();


    public FilterValueAdapter(FlightFilterDialog dialog, Context context, List items, String key) {
        this.dialog = dialog;
        this.context = context;
        this.filterKey = key;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.icon_item_selected);
            holder.arrowView = convertView.findViewById(R.id.right_arrow);
            holder.badgeView = convertView.findViewById(R.id.red_badge);
            holder.placeholderView = convertView.findViewById(R.id.placeholder_view);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
            holder.dividerView = convertView.findViewById(R.id.divider);

            convertView.setTag(holder);
        } else {
            holder = (FilterHolder) convertView.getTag();
        }

        FlightFilterItem item = items.get(position);
        // Recycled rows keep their previous state, so every optional view is set on each bind.
        holder.arrowView.setVisibility(View.VISIBLE);
        holder.badgeView.setVisibility(View.GONE);
        holder.placeholderView.setVisibility(View.VISIBLE);
        holder.dividerView.setVisibility(View.GONE);
        holder.titleView.setText(item.getFilterText());

        convertView.setOnClickListener(dialog.valueListener);

        // FilterValueClickListener reads the item back from this tag.
        holder.titleView.setTag(item);

        // TextUtils.equals treats two nulls as equal and otherwise compares string content. For
        // example, with v2 stored under filterKey, of the rows v1 and v2 only v2 shows the check.
        if(dialog.selectedFilters != null && dialog.selectedFilters.size()>0 && TextUtils.equals(dialog.selectedFilters.get(filterKey), item.getFilterValue())){
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned across
            // rows.
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
