/*
 * Pauses banner auto-scroll while a finger is on the pager and restarts it 3000 ms after release.
 */
package com.velvadex.velvadex.fragment;

import android.view.MotionEvent;
import android.view.View;

class AutoScrollTouchListener implements View.OnTouchListener {
    final ATHomeFragment homeFragment;

    AutoScrollTouchListener(ATHomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN and MOVE remove queued what-0 messages and UP queues one; other actions, such as
        // ACTION_CANCEL, leave the queue unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 触摸停留，取消自动滑动
                homeFragment.autoScrollHandler.removeMessages(0);
                break;
            case MotionEvent.ACTION_UP:
                homeFragment.autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
                break;
            case MotionEvent.ACTION_MOVE:
                homeFragment.autoScrollHandler.removeMessages(0);
                break;
        }
        // Returning false leaves the touch unconsumed, so the pager still handles it.
        return false;
    }
}
