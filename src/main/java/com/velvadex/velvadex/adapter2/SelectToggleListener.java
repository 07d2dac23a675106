/*
 * On click, toggles the entry at one position in a MultiSelectAdapter's selection, then redraws
 * the adapter. Position 0 and the R.string.all text are handled specially.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.throttle.ThrottledClickListener;
import com.velvadex.velvadex.util.ListUtils;

class SelectToggleListener extends ThrottledClickListener {

    final MultiSelectAdapter adapter;
    final int position;

    SelectToggleListener(MultiSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        // For other positions the all text is removed first. Deselecting the last remaining entry
        // puts it back, so this path never leaves the selection empty.
        if (position != 0) {
            adapter.selectedItems.remove(adapter.context.getString(R.string.all));
            if (adapter.selectedItems.contains(adapter.items.get(position))) {
                adapter.selectedItems.remove(adapter.items.get(position));
                if (ListUtils.isEmpty(adapter.selectedItems)) {
                    adapter.selectedItems.add(adapter.context.getString(R.string.all));
                }
            } else {
                adapter.selectedItems.add(adapter.items.get(position));
            }
        } else {
            // Choosing position 0 clears every other selection, and tapping it again removes it,
            // which can leave the selection empty.
            if (adapter.selectedItems.contains(adapter.items.get(position))) {
                adapter.selectedItems.remove(adapter.items.get(position));
            } else {
                adapter.selectedItems.clear();
                adapter.selectedItems.add(adapter.items.get(position));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
