/*
 * Applies a click on one tag and keeps the adapter's tag views, selected array and selectedValues
 * in step. Tag 0 is exclusive: choosing it deselects every other tag and empties the value list.
 * Choosing another tag deselects tag 0 and toggles the clicked tag. Tag 0 is reselected whenever
 * no other tag remains selected.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;

class SelectableTagClickListener implements View.OnClickListener {

    final SelectableTagAdapter adapter;
    final int position;
    final SelectableTagViewHolder holder;

    SelectableTagClickListener(SelectableTagAdapter adapter, int position, SelectableTagViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            adapter.tagViews.get(0).setSelected(true);
            adapter.selected[0] = true;

            for (int i = 0; i < adapter.tagViews.size(); i++) {
                if (i != 0) {
                    adapter.tagViews.get(i).setSelected(false);
                    adapter.selected[i] = false;
                }
            }
            adapter.selectedValues.clear();
        } else {// 非第一项被选中的时候

            // This listener only adds values of 2 or more, so it never adds "0" itself.
            if (adapter.selectedValues.contains(String.valueOf(0))) {
                adapter.selectedValues.remove(String.valueOf(0));
            }

            adapter.tagViews.get(0).setSelected(false);
            adapter.selected[0] = false;
            if (holder.tagView.isSelected()) {
                holder.tagView.setSelected(false);
                adapter.selected[position] = false;
                // Stored values are one above the position, so clicking tag 2 adds or removes "3".
                adapter.selectedValues.remove(String.valueOf(position + 1));
            } else {
                adapter.selected[position] = true;
                holder.tagView.setSelected(true);
                adapter.selectedValues.add(String.valueOf(position + 1));
            }
        }

        // 当所有的tag选项都没选中的时候，选中第一项
        if (adapter.tagStates.size() != 0) {
            // Both branches rebuild tagStates from tag 1 onward and mirror each state into
            // selected. Clearing first keeps one entry per tag.
            adapter.tagStates.clear();
            for (int i = 1; i < adapter.tagViews.size(); i++) {
                adapter.tagStates.add(adapter.tagViews.get(i).isSelected());
                adapter.selected[i] = (adapter.tagViews.get(i).isSelected());
            }

        } else {
            for (int i = 1; i < adapter.tagViews.size(); i++) {
                adapter.tagStates.add(adapter.tagViews.get(i).isSelected());
                adapter.selected[i] = (adapter.tagViews.get(i).isSelected());
            }
        }
        // With labels A, B and C, deselecting C while it is the only selected tag leaves no true
        // state, so A is selected again.
        if (!adapter.tagStates.contains(true)) {
            adapter.tagViews.get(0).setSelected(true);
            adapter.selected[0] = true;
        }
    }

}
