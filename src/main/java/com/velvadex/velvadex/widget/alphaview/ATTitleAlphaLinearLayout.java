/*
 * Lays out a title row whose children fade together through AlphaTouchHelper, and keeps the parent
 * from intercepting the row's touches.
 */
package com.velvadex.velvadex.widget.alphaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.velvadex.velvadex.util.AlphaTouchHelper;

/**
 * 带透明点击效果的LinearLayout
 *
 */

public class ATTitleAlphaLinearLayout extends LinearLayout {

    public ATTitleAlphaLinearLayout(Context context) {
        this(context, null);
    }

    public ATTitleAlphaLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATTitleAlphaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Every constructor ends here, so the alpha effect is applied once for each instance.
        super(context, attrs, defStyleAttr);

        // 设置点击透明
        AlphaTouchHelper.applyAlphaTouch(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 请求父布局不拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        // Dispatches as usual after the request, so the alpha press handling still receives each
        // event.
        return super.dispatchTouchEvent(ev);
    }
}
