/*
 * Opens the detail popup for one room and logs an analytics event when that room's detail area is
 * tapped.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;

import com.velvadex.velvadex.util.AnalyticsTracker;

class RoomDetailClickListener implements View.OnClickListener {
    final RoomListAdapter owner;
    final int childIndex;
    final int groupIndex;

    RoomDetailClickListener(RoomListAdapter owner, int childIndex, int groupIndex) {
        this.owner = owner;
        this.childIndex = childIndex;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onClick(View view) {
        // bindChildRoom sets the view's tag to this same child index before attaching the
        // listener, so the check passes for the row it was bound to.
        if ((Integer) view.getTag() == childIndex) {
            owner.showRoomPopup(groupIndex, childIndex);
            AnalyticsTracker.getInstance().trackEvent("hotel_detail",
                    "click", "hotel_detail_room_product_type_label");
        }
    }
}
