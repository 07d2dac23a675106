/*
 * Passes a tapped location row's view and position, together with the ListView supplied at
 * construction, to the selector activity's onLocationItemClick.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ATHotelSelectorActivity activity;
    final ListView listView;

    ListItemClickListener(ATHotelSelectorActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onLocationItemClick(view, position, listView);
    }
}
