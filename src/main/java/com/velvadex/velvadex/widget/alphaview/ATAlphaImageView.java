/*
 * Shows an image that gets the shared alpha press effect from AlphaTouchHelper and keeps the
 * parent from intercepting its touches.
 */
package com.velvadex.velvadex.widget.alphaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.velvadex.velvadex.util.AlphaTouchHelper;

/**
 * 带有透明点击效果的ImageView
 *
 */
public class ATAlphaImageView extends ImageView
{

    public ATAlphaImageView(Context context)
    {
        this(context, null);
    }

    public ATAlphaImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ATAlphaImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // The press effect is applied once, in the constructor that both shorter constructors
        // reach.
        AlphaTouchHelper.applyAlphaTouch(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Called on every event, so an enclosing scroll container cannot take over the gesture
        // midway.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(event);
    }
}
