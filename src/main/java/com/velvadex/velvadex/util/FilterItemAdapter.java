/*
 * Feeds the item list of a FilterPanel in one of two modes fixed at construction. With useTitles,
 * rows come from a string array whose entries split into a key and a label, and the key is
 * compared with the panel's selectedValue. Otherwise rows come from FlightFilterItem objects,
 * whose values are compared with the values of the panel's selectedFilters. Click listeners write
 * back into the FilterPanel and refresh this adapter, so the panel's fields hold the shared
 * selection state.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.fht.FlightFilterItem;

import java.util.List;

/**
 * Filter items adapter.
 */
public class FilterItemAdapter extends BaseAdapter
{
    private Context context;
    private String[] titles;
    private boolean useTitles;
    public List<FlightFilterItem> items;
    final FilterPanel owner;

    public FilterItemAdapter(FilterPanel owner, Context context, String[] titles, List items,
                             boolean useTitles)
    {
        super();
        this.owner = owner;
        this.context = context;
        this.titles = titles;
        this.useTitles = useTitles;
        this.items = items;
    }

    /**
     * Called when the selected title changes; notifyDataSetChanged makes the list redraw from the
     * new array.
     */
    public void setTitles(String[] titles)
    {
        this.titles = titles;
        this.notifyDataSetChanged();
    }

    public void setItems(List<FlightFilterItem> items)
    {
        this.items = items;
        this.notifyDataSetChanged();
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
            if (!ListUtils.isEmpty(items))
            {
                count = items.size();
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

        // A row is inflated only when the list offers no recycled view. The holder, stored as the
        // tag, keeps the row's child views, so recycled rows skip findViewById.
        if (view == null)
        {
            holder = new FilterViewHolder(owner);
            view = View.inflate(context, R.layout.list_row_filter, null);
            view.setTag(holder);
            holder.titleView = (TextView) view.findViewById(R.id.filter_title);
            holder.checkMark = view.findViewById(R.id.filter_checkmark);
            holder.selectedIndicator = view.findViewById(R.id.selected_indicator);
            holder.selectedIndicator.setVisibility(View.GONE);
            view.findViewById(R.id.filter_item_separator).setVisibility(View.VISIBLE);
            View divider = view.findViewById(R.id.filter_item_divider);
            divider.setVisibility(View.INVISIBLE);

        } else
        {
            holder = (FilterViewHolder) view.getTag();
        }

        if (useTitles)
        {
            // Each entry is a key and a label joined by the splitter string resource, so an entry
            // for key "2" and label "Time" gives keys[0] "2" and keys[1] "Time".
            final String[] keys = titles[position].split(context.getResources().getString(R.string.splitter));
            holder.titleView.setText(keys[1]);

            if (keys[0].equalsIgnoreCase(owner.selectedValue))
            {
                holder.checkMark.setVisibility(View.VISIBLE);
            } else
            {
                holder.checkMark.setVisibility(View.GONE);
            }

            // A new listener is attached on every bind because a recycled row may now show a
            // different position.
            view.setOnClickListener(new SubFilterClickListener(this, keys));
        } else
        {
            holder.titleView.setText(items.get(position).getFilterText());

            if (owner.selectedFilters.containsValue(items.get(position).getFilterValue()))
            {
                holder.checkMark.setVisibility(View.VISIBLE);
            } else
            {
                holder.checkMark.setVisibility(View.GONE);
            }

            view.setOnClickListener(new FilterValueClickListener(this, position));
        }

        return view;
    }

}
