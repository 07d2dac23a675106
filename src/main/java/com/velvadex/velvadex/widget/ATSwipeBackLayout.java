/*
 * Wraps the activity's content view and lets a ViewDragHelper drag it horizontally, clamped
 * between 0 and the layout's width. On release the content settles either back to 0 or fully off
 * to the right, with computeScroll advancing the settle frame by frame. onViewPositionChanged
 * finishes the activity once the content reaches the right edge, and the finishing flag, cleared
 * again in onActivityResume, stops touch handling from then on.
 */
package com.velvadex.velvadex.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe-back container. attachToActivity moves the activity's content into this layout; dragging
 * the content to the right past a third of the width, or flinging it right, finishes the
 * activity. In LEFT_SIDE mode the drag must start at the left edge, in ALL mode (the default) it
 * may start anywhere.
 */
public class ATSwipeBackLayout extends FrameLayout {

    public enum Sliding {
        ALL,
        LEFT_SIDE
    }

    /**
     * Part of the width the content must be dragged past for the activity to finish.
     */
    private static final float FINISH_RATIO = 1 / 3f;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private Sliding slidingMode = Sliding.ALL;
    private boolean enableGesture = true;
    /**
     * Set once the content reaches the right edge, so finish runs only once and touches are
     * ignored while the activity closes.
     */
    private boolean finishing;

    public ATSwipeBackLayout(Context context) {
        this(context, null);
    }

    public ATSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Left-edge tracking is what feeds onEdgeDragStarted, the only capture path in LEFT_SIDE
        // mode.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Puts this layout between the activity's decor view and its content.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The child is removed first because a view can have only one parent; addView would throw
        // otherwise.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    public void setSlidingMode(Sliding mode) {
        slidingMode = mode;
    }

    public void setEnableGesture(boolean enabled) {
        enableGesture = enabled;
    }

    /**
     * Puts the content back in place when the activity shows again, e.g. after a drag that did
     * not finish it was interrupted.
     */
    public void onActivityResume() {
        finishing = false;
        if (contentView != null && contentView.getLeft() != 0) {
            // Offsets by minus the current left: a left of 200 becomes an offset of -200, which
            // puts the content back at 0.
            contentView.offsetLeftAndRight(-contentView.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || finishing) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // ViewDragHelper throws on a pointer index it no longer tracks.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture || finishing) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            // Keeps scheduling frames until the settle started in onViewReleased ends.
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // In LEFT_SIDE mode this refuses every capture, and the edge callback captures
            // directly instead.
            return child == contentView && slidingMode == Sliding.ALL;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (contentView != null && slidingMode == Sliding.LEFT_SIDE) {
                dragHelper.captureChildView(contentView, pointerId);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper start a drag even over children that take clicks.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Finishes on a rightward fling faster than four times the minimum fling velocity, or
            // when the content is past a third of the width. With width 1080, a release at left
            // 400 settles to 1080, and one at left 300 goes back to 0.
            boolean finish = xvel > dragHelper.getMinVelocity() * 4
                    || releasedChild.getLeft() > getWidth() * FINISH_RATIO;
            dragHelper.settleCapturedViewAt(finish ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (left >= getWidth() && activity != null && !finishing) {
                finishing = true;
                activity.finish();
                // Drops the exit animation, since the content has already slid off screen.
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
