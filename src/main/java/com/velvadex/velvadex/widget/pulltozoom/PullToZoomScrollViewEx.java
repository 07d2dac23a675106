/*
 * Places a vertical LinearLayout as the scroll view's only child and keeps the zoom view first,
 * the header next and the content views after them. Setting a zoom or header view again replaces
 * the old one in the same place.
 */
package com.velvadex.velvadex.widget.pulltozoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view showing a zoomable image, a header over it and the scrolling content below.
 */
public class PullToZoomScrollViewEx extends ScrollView {
    private LinearLayout root;
    private View zoomView;
    private View headerView;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setZoomView(View zoomView) {
        if (this.zoomView != null) {
            root.removeView(this.zoomView);
        }
        this.zoomView = zoomView;
        // Index 0 puts the zoom view above any header or content already added.
        root.addView(zoomView, 0);
    }

    public void setHeaderView(View headerView) {
        if (this.headerView != null) {
            root.removeView(this.headerView);
        }
        this.headerView = headerView;
        // Index 1 keeps the header right under the zoom view; when there is no zoom view the
        // header goes first.
        root.addView(headerView, zoomView == null ? 0 : 1);
    }

    /**
     * Content views are appended, so each call adds another view below the last rather than
     * replacing it.
     */
    public void setScrollContentView(View contentView) {
        root.addView(contentView);
    }
}
