/*
 * Replaces the height constraint in onMeasure so GridView measures every row, not only the visible
 * part. The width constraint passes through untouched, so the column layout still follows the
 * parent's width.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView of city buttons for the city list headers. It measures itself tall enough to show
 * every row, since it sits inside the scrolling city list.
 */
public class ATHotCityGridView extends GridView {

    public ATHotCityGridView(Context context) {
        super(context);
    }

    public ATHotCityGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds; AT_MOST lets the grid
        // take its full content height.
        int fullHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The height reported is the grid's full content height, capped at that maximum.
        super.onMeasure(widthMeasureSpec, fullHeightSpec);
    }
}
