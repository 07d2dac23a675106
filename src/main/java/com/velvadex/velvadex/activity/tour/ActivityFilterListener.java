/*
 * Hands filter choices confirmed in the filter widget to the tour list activity and has it
 * refilter.
 */
package com.velvadex.velvadex.activity.tour;

import com.velvadex.velvadex.model.ATFilterMode;
import com.velvadex.velvadex.widget.FilterConfirmListener;

import java.util.List;
import java.util.Map;

class ActivityFilterListener implements FilterConfirmListener {
    final ATTourListActivity activity;


    ActivityFilterListener(ATTourListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilter(Map<String, List<ATFilterMode>> filterModeKeys,
                         Map<String, ATFilterMode> filterModes) {
        activity.filterModesByKey = filterModeKeys;
        activity.filterModeByKey = filterModes;
        // This runs after both maps are assigned, so the filter pass reads the new selection
        // rather than the previous one.
        activity.applyThemeFilter();
    }
}
