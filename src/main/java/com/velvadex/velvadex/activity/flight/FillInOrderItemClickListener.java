/*
 * Opens the traveller editor for the tapped row, but only while passengerList is non-empty; the
 * adapter position is passed unchanged.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;
import android.widget.AdapterView;

import com.velvadex.velvadex.util.ListUtils;

class FillInOrderItemClickListener implements AdapterView.OnItemClickListener {
    final ATFillInOrderActivity activity;

    FillInOrderItemClickListener(final ATFillInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ListUtils.isEmpty(this.activity.passengerList)) {
            this.activity.openEditTraveller(position);
        }
    }
}
