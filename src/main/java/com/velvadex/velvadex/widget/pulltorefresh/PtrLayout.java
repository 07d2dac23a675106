/*
 * Pull-to-refresh container that scrolls itself to negative offsets so a header placed above its
 * single content child comes into view. dispatchTouchEvent sees each gesture before the children
 * do and turns vertical drags past the touch slop into moveContent calls; on release, releaseTouch
 * starts headerScroller toward 0 or toward the refresh threshold. computeScroll steps that
 * animation each frame and advances refreshState: INIT, STARTDOWN, RELEASE_TO_REFRESH, REFRESHING
 * once the header settles at the threshold, WAITING after refreshComplete, then INIT again at 0.
 * PtrConfig derives the thresholds from the measured header height.
 */
package com.velvadex.velvadex.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class PtrLayout extends ViewGroup {

    private static final int PTR_STATE_INIT = 1;

    private static final int PTR_STATE_STARTDOWN = 2;

    private static final int PTR_STATE_RELEASE_TO_REFRESH = 3;

    private static final int PTR_STATE_REFRESHING = 4;

    /**
     * Set by refreshComplete: the refresh is over and the content is on its way back to 0.
     */
    private static final int PTR_STATE_WAITING = 5;

    private PtrConfig config;

    private int refreshState = PTR_STATE_INIT;

    private PtrHeader header;

    private RefreshListener refreshListener;

    private PtrScroller headerScroller;

    private PtrScroller contentScroller;

    private View contentView;

    private int touchSlop;

    /**
     * downX and downY hold the gesture origin for the slop test; lastX and lastY hold the previous
     * event for per-move deltas.
     */
    private int downX, downY;

    private int lastX, lastY;

    private boolean dragging;

    private boolean sentCancelEvent;

    private boolean touching;

    public PtrLayout(Context context) {
        this(context, null);
    }

    public PtrLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerScroller = new PtrScroller(this);
        contentScroller = new PtrScroller(this);
        config = new PtrConfig(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Exactly one child must come from the layout XML. The header is added later by setHeader
        // at index 0, so contentView is fixed here.
        if (getChildCount() != 1) {
            throw new IllegalStateException("PtrLayout can only host one child");
        }

        contentView = getChildAt(0);
        contentView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setHeader(PtrHeader header) {
        this.header = header;
        if (this.header != null) {
            // The header must also be a View, since it is cast to one. Index 0 makes it draw
            // before, and so beneath, the content.
            addView((View) header, 0);
        }
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public PtrConfig getConfig() {
        return config;
    }

    public void refreshComplete() {
        // WAITING stops moveContent from changing the state and makes releaseTouch return the
        // content to 0.
        refreshState = PTR_STATE_WAITING;
        if (header != null) {
            header.onRefreshComplete();
        }

        // During a touch the return animation is left to releaseTouch, which checks for WAITING.
        if (!touching) {
            int start = getScrollY();
            headerScroller.startScroll(0, start, 0, -start, config.getHoldDuration());
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (header != null) {
            View headerView = (View) header;
            measureChildWithMargins(headerView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // Measuring the header first lets PtrConfig recompute both thresholds from its height
            // before any drag uses them.
            config.setHeaderHeight(headerView.getMeasuredHeight());
        }

        measureChildWithMargins(contentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        setMeasuredDimension(resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
                resolveSize(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (header != null) {
            View headerView = (View) header;
            int headerLeft = getPaddingLeft();
            // The header sits entirely above the top padding, so it is visible only while scrollY
            // is negative.
            int headerTop = getPaddingTop() - headerView.getMeasuredHeight();
            headerView.layout(headerLeft, headerTop, headerLeft + getMeasuredWidth(),
                    headerTop + headerView.getMeasuredHeight());
        }

        int contentLeft = getPaddingLeft();
        int contentTop = getPaddingTop();
        int contentRight = contentLeft + contentView.getMeasuredWidth();
        int contentBottom = contentTop + contentView.getMeasuredHeight();
        contentView.layout(contentLeft, contentTop, contentRight, contentBottom);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        int x, y, dx, dy;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                sentCancelEvent = false;
                touching = true;
                downX = lastX = (int) ev.getX();
                downY = lastY = (int) ev.getY();
                // Stops a running return animation so the finger takes over from the current
                // offset.
                headerScroller.setFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                x = (int) ev.getX();
                y = (int) ev.getY();
                dx = x - lastX;
                dy = y - lastY;
                lastX = x;
                lastY = y;

                // The slop test uses total travel from the down point. Once it passes, each move
                // with more vertical than horizontal travel drags the content, scaled by
                // dragRatio.
                if (!dragging && (Math.abs(x - downX) >= touchSlop || Math.abs(y - downY) >= touchSlop)) {
                    dragging = true;
                }
                if (dragging && Math.abs(dy) > Math.abs(dx)) {
                    int move = (int) (dy * config.dragRatio);
                    handled = moveContent(move, ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                dragging = false;
                releaseTouch();
                break;
        }
        // A handled move is consumed here; every other event goes through the normal ViewGroup
        // dispatch to the children.
        return handled ? handled : super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming every event that reaches this view keeps the rest of the gesture coming here
        // even when no child takes the DOWN.
        return true;
    }

    private boolean moveContent(int dy, MotionEvent event) {
        if (!contentScroller.isFinished()) {
            return false;
        }

        int scrollY = getScrollY();

        // At rest, an upward move, or content that can still scroll up, is left to the child.
        if (scrollY == 0 && (dy <= 0 || canScrollUp(contentView))) {
            return false;
        }

        // A positive dy is a downward finger move, which makes scrollY more negative. A move that
        // would cross 0 is cut to land on 0: at scrollY -20 with dy -50, move is 30, so dy becomes
        // -20.
        int move = scrollY - dy;

        if (move > 0) {
            dy = scrollY;
        }

        scrollBy(0, -dy);

        scrollY = getScrollY();
        // While refreshing or waiting, dragging moves the content but leaves the state alone. With
        // pullThreshold 100, a scrollY of -50 gives STARTDOWN and -120 gives RELEASE_TO_REFRESH.
        if (refreshState != PTR_STATE_REFRESHING && refreshState != PTR_STATE_WAITING) {
            if (scrollY < 0 && scrollY >= -config.getPullThreshold()) {
                if (refreshState != PTR_STATE_STARTDOWN) {
                    refreshState = PTR_STATE_STARTDOWN;
                    if (header != null) {
                        header.onPullDown();
                    }
                }
            } else if (scrollY < -config.getPullThreshold()) {
                if (refreshState != PTR_STATE_RELEASE_TO_REFRESH) {
                    refreshState = PTR_STATE_RELEASE_TO_REFRESH;
                    if (header != null) {
                        header.onReleaseToRefresh();
                    }
                }
            } else if (dy == scrollY) {
                if (refreshState != PTR_STATE_INIT) {
                    refreshState = PTR_STATE_INIT;
                    if (header != null) {
                        header.onReset();
                    }
                }
            }
        }

        if (header != null) {
            header.onPositionChanged(refreshState, config.headerHeight, getScrollY());
        }

        // Once the header shows, the child gets a single ACTION_CANCEL per pull so it abandons the
        // gesture it began.
        if (scrollY < 0) {
            if (!sentCancelEvent) {
                sentCancelEvent = true;
                MotionEvent motionEvent = MotionEvent.obtain(event.getDownTime(),
                        event.getEventTime() + ViewConfiguration.getLongPressTimeout(), MotionEvent.ACTION_CANCEL,
                        event.getX(), event.getY(), event.getMetaState());
                super.dispatchTouchEvent(motionEvent);
            }
        } else if (scrollY == 0 && dy < 0) {
            MotionEvent motionEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                    MotionEvent.ACTION_DOWN, event.getX(), event.getY(), event.getMetaState());
            sentCancelEvent = false;
            super.dispatchTouchEvent(motionEvent);
        }

        return true;
    }

    private boolean releaseTouch() {
        if (contentScroller.isFinished()) {

            int scrollY = getScrollY();
            if (scrollY != 0) {
                // Released short of the pull threshold, or after refreshComplete, the content
                // returns to 0 over the hold duration.
                if ((scrollY < 0 && scrollY > -config.getPullThreshold()) || refreshState == PTR_STATE_WAITING) {
                    headerScroller.startScroll(0, scrollY, 0, -scrollY, config.getHoldDuration());
                    invalidate();
                } else if (scrollY <= -config.getPullThreshold()) {
                    headerScroller.startScroll(0, scrollY, 0, -config.getRefreshThreshold() - scrollY,
                            config.getResetDuration());
                    if (header != null) {
                        header.onStartRefresh();
                    }

                    invalidate();
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void computeScroll() {
        if (headerScroller.computeScrollOffset()) {
            scrollTo(headerScroller.getCurrX(), headerScroller.getCurrY());
            // PtrScroller's last frame lands exactly on the end value, so this equality is met
            // when a release animation ends at the threshold.
            if (headerScroller.getCurrY() == -config.getRefreshThreshold()) {
                if (refreshState == PTR_STATE_RELEASE_TO_REFRESH || refreshState == PTR_STATE_STARTDOWN) {
                    refreshState = PTR_STATE_REFRESHING;
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            } else if (headerScroller.getCurrY() == 0 && refreshState != PTR_STATE_INIT) {
                refreshState = PTR_STATE_INIT;
                if (header != null) {
                    header.onReset();
                }
            }

            if (header != null) {
                header.onPositionChanged(refreshState, config.headerHeight, getScrollY());
            }

            invalidate();
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // MarginLayoutParams are needed because onMeasure uses measureChildWithMargins, which
        // casts each child's params to that type.
        return new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private boolean canScrollUp(View view) {
        // A list can scroll up if its first visible row is past index 0 or its top row is clipped
        // above the padding; an empty list cannot.
        if (view instanceof AbsListView) {
            final AbsListView absListView = (AbsListView) view;
            return absListView.getChildCount() > 0
                    && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView
                    .getPaddingTop());
        } else {
            return view.getScrollY() > 0;
        }
    }

}
