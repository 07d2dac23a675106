/*
 * Forwards a tap on a photo page to the adapter's ItemClickCallback and ignores the tap when none
 * is set. The tap coordinates are not used.
 */
package com.velvadex.velvadex.adapter.base;

import android.view.View;

import com.velvadex.velvadex.photoview.OnViewTapListener;

class PhotoTapListener implements OnViewTapListener {
    final PhotoPagerAdapter adapter;

    PhotoTapListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick();
        }
    }
}
