/*
 * Hands a tapped row of the tour list to the activity's detail opener, along with the list
 * captured when the listener was built.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class TourListItemClickListener implements AdapterView.OnItemClickListener {
    final ATTourListActivity activity;
    final List items;


    TourListItemClickListener(ATTourListActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openDetail(items, position);
    }
}
