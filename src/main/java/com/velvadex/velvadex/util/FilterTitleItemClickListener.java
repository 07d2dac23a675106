/*
 * Handles a click on a filter title row by switching the panel's selection to that filter and
 * showing its items. A click on a filter with no items, or on the type already selected, does
 * nothing.
 */
package com.velvadex.velvadex.util;

import android.view.View;

class FilterTitleItemClickListener implements View.OnClickListener
{
    final FilterTitleAdapter adapter;
    final int position;

    FilterTitleItemClickListener(FilterTitleAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (!ListUtils.isEmpty(adapter.filters.get(position).getItem()) &&
                !adapter.owner.selectedFilters.keySet().contains(adapter.filters.get(position).getFilterType()))
        {
            // The map is cleared first so it holds only the new type, preselecting its first
            // item's value.
            adapter.owner.selectedFilters.clear();
            adapter.owner.selectedFilters.put(adapter.filters.get(position).getFilterType(),
                    adapter.filters.get(position).getItem().get(0).getFilterValue());

            adapter.owner.itemAdapter.setItems(adapter.filters.get(position).getItem());
            adapter.notifyDataSetChanged();
        }
    }
}
