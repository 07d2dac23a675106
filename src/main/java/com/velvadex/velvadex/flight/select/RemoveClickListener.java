/*
 * Removes one traveller row when its remove icon is tapped. It reports the new count to the
 * adapter's CountChangeListener when one is set, and then redraws the list.
 */
package com.velvadex.velvadex.flight.select;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
    final TravellerAdapter adapter;
    final int position;

    RemoveClickListener(TravellerAdapter travellerAdapter, int position) {
        this.adapter = travellerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Acts only when the view's tag equals the position captured at bind time.
        // TravellerAdapter sets both from the same position.
        int p = (int) v.getTag();
        if (p == position) {
            adapter.travellers.remove(position);
            if (adapter.listener != null) {
                adapter.listener.onCountChanged(adapter.travellers.size());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
