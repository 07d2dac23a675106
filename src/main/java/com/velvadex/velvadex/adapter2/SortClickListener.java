/*
 * Handles a click on a sort row as a single choice. A key that is already selected is removed,
 * possibly leaving none selected; any other key replaces the whole selection. The adapter then
 * redraws.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;

import com.velvadex.velvadex.throttle.ThrottledClickListener;

class SortClickListener extends ThrottledClickListener {

    final SortAdapter adapter;
    /**
     * Holds the row's key at index 0 and its text at index 1.
     */
    final String[] sortPair;

    SortClickListener(SortAdapter adapter, String[] sortPair) {
        this.adapter = adapter;
        this.sortPair = sortPair;
    }

    @Override
    public void onThrottledClick(View v) {
        if (adapter.selected.contains(sortPair[0])) {
            adapter.selected.remove(sortPair[0]);
        } else {
            adapter.selected.clear();
            adapter.selected.add(sortPair[0]);
        }
        adapter.notifyDataSetChanged();
    }
}
