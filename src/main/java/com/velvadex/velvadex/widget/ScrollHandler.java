/*
 * When a posted message arrives, checks whether an ATListenedScrollView has stopped scrolling and
 * reports the stop to its scrollListener. The weak reference lets the view be garbage collected
 * while messages are still queued.
 */
package com.velvadex.velvadex.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ScrollHandler extends Handler{

    WeakReference<ATListenedScrollView> viewRef;

    ScrollHandler(ATListenedScrollView view){
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        ATListenedScrollView view = viewRef.get();
        if (view == null) {
            return;
        }
        // Scroll position unchanged since the message was posted: scrolling has stopped
        if (view.lastScrollY == view.getScrollY()) {
            view.scrollListener.onScrollSettled(view,0);
            // The view counts as being at the bottom once its visible bottom edge reaches the
            // scroll range. For example, scrollY 1200 plus height 800 equals a range of 2000, so
            // onScrollIdle also fires.
            if((view.getScrollY() + view.getHeight()) >= view.computeVerticalScrollRange()){
                view.scrollListener.onScrollIdle();
            }
        }
    }
}
