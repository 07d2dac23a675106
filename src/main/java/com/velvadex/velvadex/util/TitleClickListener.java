/*
 * Handles a click on a sort title row. If its key is not already selected, it becomes the only
 * selected type, selectedValue resets to "0", and the matching sort options load into the item
 * list.
 */
package com.velvadex.velvadex.util;

import android.view.View;

import com.velvadex.velvadex.R;

class TitleClickListener implements View.OnClickListener
{
    final FilterTitleAdapter adapter;
    final String[] keys;

    TitleClickListener(FilterTitleAdapter adapter, String[] keys)
    {
        this.adapter = adapter;
        this.keys = keys;
    }

    @Override
    public void onClick(View v)
    {
        if (ListUtils.isEmpty(adapter.owner.selectedTypes) || !adapter.owner.selectedTypes.contains(keys[0]))
        {
            adapter.owner.selectedTypes.clear();
            adapter.owner.selectedTypes.add(keys[0]);
            adapter.owner.selectedValue = "0";

            // Key 3 loads sort_prices, 2 loads sort_times and 1 loads sort_airlines; any other key
            // keeps the current item titles.
            if (keys[0].equalsIgnoreCase("3"))
            {
                adapter.owner.itemAdapter.setTitles(adapter.context.getResources().getStringArray(R.array.sort_prices));
                adapter.owner.itemAdapter.notifyDataSetChanged();
            } else if (keys[0].equalsIgnoreCase("2"))
            {
                adapter.owner.itemAdapter.setTitles(adapter.context.getResources().getStringArray(R.array.sort_times));
                adapter.owner.itemAdapter.notifyDataSetChanged();
            } else if (keys[0].equalsIgnoreCase("1"))
            {
                adapter.owner.itemAdapter.setTitles(adapter.context.getResources().getStringArray(R.array.sort_airlines));
                adapter.owner.itemAdapter.notifyDataSetChanged();
            }

            // Redraws the title list so the indicator moves to the clicked row.
            adapter.notifyDataSetChanged();
        }
    }
}
