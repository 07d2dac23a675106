/*
 * List view measured tall enough for all its rows, whatever height its parent offers.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ATDetailListView extends ListView {

    public ATDetailListView(Context context) {
        super(context);
    }

    public ATDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATDetailListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent's height spec is replaced with AT_MOST 536870911 (Integer.MAX_VALUE >> 2), a size
     * that leaves the two mode bits free.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure at full height so that all children are shown
        int measuredHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measuredHeight);
    }
}
