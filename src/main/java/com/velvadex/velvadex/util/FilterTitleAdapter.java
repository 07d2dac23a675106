/*
 * Feeds the title list of a FilterPanel and marks the selected row with an indicator and a
 * background colour. With useTitles, rows are key-and-label strings matched against the panel's
 * selectedTypes, and clicks go to TitleClickListener. Otherwise rows are FlightFilter objects
 * matched against the keys of selectedFilters, and clicks go to FilterTitleItemClickListener. Both
 * listeners change the panel's state and refresh the adapters.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.fht.FlightFilter;

import java.util.List;

public class FilterTitleAdapter extends BaseAdapter
{
    /**
     * Package-private so TitleClickListener can load string arrays through it.
     */
    Context context;
    private String[] titles;
    /**
     * Read by FilterTitleItemClickListener to find the clicked filter.
     */
    List<FlightFilter> filters;
    private boolean useTitles;
    final FilterPanel owner;

    public FilterTitleAdapter(FilterPanel owner, Context context, String[] titles, List filters, boolean useTitles)
    {
        super();
        this.owner = owner;
        this.context = context;
        this.titles = titles;
        this.filters = filters;
        this.useTitles = useTitles;
    }

    @Override
    public int getCount()
    {
        // A null array or an empty list gives zero rows.
        int count = 0;
        if (useTitles)
        {
            if (titles != null)
            {
                count = titles.length;
            }
        } else
        {
            if (!ListUtils.isEmpty(filters))
            {
                count = filters.size();
            }
        }

        return count;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        FilterViewHolder holder;
        // Rows are inflated once and then recycled. The check mark is hidden here because title
        // rows show selection through the indicator and background instead.
        if (view == null)
        {
            holder = new FilterViewHolder(owner);
            view = View.inflate(context, R.layout.list_row_filter, null);
            view.setTag(holder);
            holder.titleView = (TextView) view.findViewById(R.id.filter_title);
            holder.checkMark = view.findViewById(R.id.filter_checkmark);
            holder.checkMark.setVisibility(View.GONE);
            holder.selectedIndicator = view.findViewById(R.id.selected_indicator);
            holder.background = view.findViewById(R.id.filter_background);
            View divider = view.findViewById(R.id.filter_item_divider);
            divider.setVisibility(View.INVISIBLE);
        } else
        {
            holder = (FilterViewHolder) view.getTag();
        }

        if (useTitles)
        {
            // keys[0] is the title key matched against selectedTypes and passed to the listener;
            // keys[1] is the label shown.
            final String[] keys = titles[position].split(context.getResources().getString(R.string.splitter));
            holder.titleView.setText(keys[1]);

            if (owner.selectedTypes.contains(keys[0]))
            {
                holder.selectedIndicator.setVisibility(View.VISIBLE);
                holder.background.setBackgroundColor(context.getResources().getColor(R.color.filter_button_selected));
            } else
            {
                holder.selectedIndicator.setVisibility(View.GONE);
                holder.background.setBackgroundColor(context.getResources().getColor(R.color.filter_button_background_default));
            }

            view.setOnClickListener(new TitleClickListener(this, keys));
        } else
        {
            // When nothing is selected yet, the row being bound seeds the selection with its
            // filter type and the value of that filter's item at the row's own index. For example,
            // binding row 1 first stores the value of item 1 of filter 1.
            if (ListUtils.isEmpty(owner.selectedFilters.keySet()))
            {
                owner.selectedFilters.put(filters.get(position).getFilterType(), filters.get(position).getItem().
                        get(position).getFilterValue());
            }
            holder.titleView.setText(filters.get(position).getTitle());

            // Selection is tracked by filter type, so a title is highlighted whenever its type is
            // a key in selectedFilters.
            if (owner.selectedFilters.keySet().contains(filters.get(position).getFilterType()))
            {
                holder.selectedIndicator.setVisibility(View.VISIBLE);
                holder.background.setBackgroundColor(context.getResources().getColor(R.color.filter_button_selected));
            } else
            {
                holder.background.setBackgroundColor(context.getResources().getColor(R.color.filter_button_background_default));
                holder.selectedIndicator.setVisibility(View.GONE);
            }

            view.setOnClickListener(new FilterTitleItemClickListener(this, position));
        }

        return view;
    }

}
