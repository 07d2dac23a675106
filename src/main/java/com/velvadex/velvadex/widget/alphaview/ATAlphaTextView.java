/*
 * Shows text that gets the shared alpha press effect from AlphaTouchHelper and keeps the parent
 * from intercepting its touches.
 */
package com.velvadex.velvadex.widget.alphaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.velvadex.velvadex.util.AlphaTouchHelper;

/**
 * 带透明点击效果的TextView
 *
 */
public class ATAlphaTextView extends TextView
{

    public ATAlphaTextView(Context context)
    {
        this(context, null);
    }

    public ATAlphaTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ATAlphaTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // All three constructors end here, so the effect is set up only once.
        AlphaTouchHelper.applyAlphaTouch(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Asked again on every dispatched event, which stops a scrolling parent from stealing the
        // gesture.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(event);
    }
}
