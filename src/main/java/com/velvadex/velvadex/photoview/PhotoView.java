/*
 * ImageView subclass that handles every touch event itself and calls its listener once each time a
 * finger lifts.
 */
package com.velvadex.velvadex.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Full-screen image view that reports taps to an OnViewTapListener.
 */
public class PhotoView extends ImageView {

    private OnViewTapListener onViewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view clickable as a side effect of setOnClickListener, even with a null
        // listener.
        setOnClickListener(null);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires on any lift, even after a drag, because no movement is checked.
        if (event.getAction() == MotionEvent.ACTION_UP && onViewTapListener != null) {
            onViewTapListener.onViewTap(this, event.getX(), event.getY());
        }
        // Returning true for every action keeps later events coming so that ACTION_UP arrives;
        // super is skipped, so no click listener on this view runs.
        return true;
    }
}
