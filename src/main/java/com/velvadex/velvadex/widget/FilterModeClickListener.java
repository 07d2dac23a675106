/*
 * Handles a tap on a filter mode row. It moves the single selection to the tapped mode, records
 * the new mode's position, stores it in the dialog's selectedModes map and redraws the list.
 */
package com.velvadex.velvadex.widget;

import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFilterMode;

class FilterModeClickListener implements View.OnClickListener {

    final FilterModeAdapter adapter;
    final int position;
    FilterModeClickListener(FilterModeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ATFilterMode mode = (ATFilterMode) v.getTag(R.id.filter_key);
        // With no selected mode there is nothing to deselect, so taps are ignored until setModes
        // has found one.
        if (adapter.selectedMode == null) {
            return;
        }

        if (!adapter.selectedMode.equals(mode)) {
            // The old flag is cleared before the new one is set, so only one mode stays flagged
            // selected.
            adapter.selectedMode.setSelected(false);
            adapter.selectedMode = mode;
            adapter.selectedMode.setSelected(true);
            adapter.selectedMode.setPosition(position);
            adapter.panel.selectedModes.put(adapter.selectedMode.getKeyText(),adapter.selectedMode);

            adapter.notifyDataSetChanged();
        }

    }
}
