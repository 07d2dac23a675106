/*
 * Drives the banner auto-scroll loop: each message moves the advertising pager one page forward
 * and posts the next message 3000 ms later.
 */
package com.velvadex.velvadex.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class AutoScrollHandler extends Handler {
    /**
     * Weak, so queued messages do not keep the fragment alive; once it is collected no message is
     * re-posted and the loop ends.
     */
    WeakReference<ATHomeFragment> fragmentRef;

    AutoScrollHandler(ATHomeFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ATHomeFragment fragment = fragmentRef.get();
        if (fragment != null) {
            int position = fragment.headerGenerator.advertisingViewPager.getCurrentItem();
            fragment.headerGenerator.advertisingViewPager.setCurrentItem(position + 1);
            fragment.autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }
}
