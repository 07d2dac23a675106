/*
 * onScrollChanged forwards every scroll step to the listener. On each finger lift, onTouchEvent
 * records the scroll position and posts a delayed message to its ScrollHandler. Neither step does
 * anything while no listener is set.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll step to its OnScrollChangedListener and, through
 * ScrollHandler, when scrolling has settled after the finger lifts.
 */
public class ATListenedScrollView extends ScrollView {
    OnScrollChangedListener scrollListener;
    /** The scroll position when the settle check was posted. */
    int lastScrollY;
    private final ScrollHandler handler = new ScrollHandler(this);

    public ATListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollListener != null && ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            // Sends message 0 after 100 ms. Every lift posts one, so quick repeated lifts queue
            // several checks.
            handler.sendEmptyMessageDelayed(0, 100);
        }
        // The event still goes to ScrollView, so dragging and flinging work as usual.
        return super.onTouchEvent(ev);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }
}
