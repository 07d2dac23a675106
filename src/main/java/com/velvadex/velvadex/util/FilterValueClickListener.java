/*
 * On a throttled click of an item row, stores that item's value under the currently selected
 * filter type, then redraws the list to move the check mark.
 */
package com.velvadex.velvadex.util;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;

class FilterValueClickListener extends ThrottledClickListener
{
    final FilterItemAdapter adapter;
    final int position;

    FilterValueClickListener(FilterItemAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v)
    {
        // iterator().next() throws NoSuchElementException if selectedFilters is empty.
        adapter.owner.selectedFilters.put(adapter.owner.selectedFilters.keySet().iterator().
                next(), adapter.items.get(position).getFilterValue());
        adapter.notifyDataSetChanged();
    }

}
