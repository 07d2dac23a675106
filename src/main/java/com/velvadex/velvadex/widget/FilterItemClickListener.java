/*
 * Handles a tap on a city row. When a selection exists and the tapped mode differs from it by
 * equals, the selected flag and selectedMode move to the tapped mode, and the type list switches
 * to that city's group, with both lists refreshed. Tapping the current city does nothing. Type
 * choices live in the shared groupedModes, so they survive switching cities.
 */
package com.velvadex.velvadex.widget;

import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.model.ATFilterMode;

class FilterItemClickListener implements View.OnClickListener {
    final FilterItemAdapter adapter;

    FilterItemClickListener(FilterItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ATFilterMode mode = (ATFilterMode) view.getTag(R.id.tag_filter_city_of_gone_with_card);
        if (adapter.selectedMode != null &&
                !adapter.selectedMode.equals(mode)) {
            adapter.selectedMode.setSelected(false);
            adapter.selectedMode = mode;
            adapter.selectedMode.setSelected(true);
            adapter.owner.typeAdapter.setModes(adapter.owner.groupedModes.get(adapter.selectedMode.getDataText()));
            adapter.notifyDataSetChanged();
            adapter.owner.typeAdapter.notifyDataSetChanged();
        }
    }
}
