/*
 * Handles the reset, cancel and confirm buttons of FlightFilterDialog. Reset empties the shared
 * selection map and redraws both lists. Confirm passes that same map object to the listener, when
 * one is set, and then closes the dialog. Cancel closes it without notifying anyone.
 */
package com.velvadex.velvadex.widget.filter;

import android.view.View;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.throttle.ThrottledClickListener;

class FilterActionListener extends ThrottledClickListener {

    final FlightFilterDialog dialog;
    FilterActionListener(FlightFilterDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onThrottledClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                // Once the map is cleared, no value row matches, so every check icon is hidden on
                // the redraw.
                dialog.selectedFilters.clear();
                dialog.categoryAdapter.notifyDataSetChanged();
                dialog.valueAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_cancel:
                dialog.dismissDialog();
                break;
            case R.id.btn_confirm:
                if (dialog.listener != null) {
                    dialog.listener.onFilterSelected(dialog.selectedFilters);
                }
                dialog.dismissDialog();
                break;
        }
    }
}
