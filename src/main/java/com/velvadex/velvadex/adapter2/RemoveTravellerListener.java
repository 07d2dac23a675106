/*
 * Removes one traveller row when its remove button is clicked. It reports the traveller to the
 * adapter's callback, drops the entry from the adapter's list, then redraws.
 */
package com.velvadex.velvadex.adapter2;

import android.view.View;

import com.velvadex.velvadex.model.ATCommonTraveller;

class RemoveTravellerListener implements View.OnClickListener {

    final TravellerAdapter adapter;
    final int position;

    RemoveTravellerListener(TravellerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before removal, while the entry at this position still exists.
        adapter.listener.onTravellerRemoved(((ATCommonTraveller) adapter.travellers.get(position)).getTraveller());
        adapter.travellers.remove(position);
        adapter.notifyDataSetChanged();
    }
}
