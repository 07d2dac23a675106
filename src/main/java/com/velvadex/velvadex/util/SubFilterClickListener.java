/*
 * On a throttled click of a sort option row, makes its key the panel's selectedValue and redraws
 * the item list so the check mark moves to that row.
 */
package com.velvadex.velvadex.util;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;

class SubFilterClickListener extends ThrottledClickListener
{
    final FilterItemAdapter adapter;
    final String[] keys;

    SubFilterClickListener(FilterItemAdapter adapter, String[] keys)
    {
        super();
        this.adapter = adapter;
        this.keys = keys;
    }

    @Override
    public void onThrottledClick(View v)
    {
        adapter.owner.selectedValue = keys[0];
        adapter.notifyDataSetChanged();
    }

}
