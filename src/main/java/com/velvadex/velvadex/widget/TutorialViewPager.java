/*
 * Watches each touch gesture for a leftward swipe made while the last page is showing, then calls
 * the listener's onAction for that gesture; every event still goes on to normal paging.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The tutorial's pager. A swipe on past the last page tells the tutorial listener to finish.
 */
public class TutorialViewPager extends ViewPager {
    private ActionListener tutorialListener;
    private float downX;

    public TutorialViewPager(Context context) {
        super(context);
    }

    public TutorialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setITuroialListener(ActionListener listener) {
        this.tutorialListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Remembers where the finger went down so the release can measure how far it
                // moved.
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                boolean onLastPage = getAdapter() != null
                        && getCurrentItem() == getAdapter().getCount() - 1;
                // A swipe counts when the finger moved left by more than a quarter of the width:
                // on a 1080-pixel pager the limit is 270, so down at 900 and up at 600 gives 300
                // and fires.
                if (onLastPage && downX - ev.getX() > getWidth() / 4 && tutorialListener != null) {
                    tutorialListener.onAction();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
