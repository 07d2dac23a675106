/*
 * Button whose drawing is shifted right by half the width left over after its left drawable,
 * drawable padding and text.
 */
package com.velvadex.velvadex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class ATDrawCenterButton extends Button {

    public ATDrawCenterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ATDrawCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATDrawCenterButton(Context context) {
        super(context);
    }

    // centers the left drawable together with the text
    @Override
    protected void onDraw(Canvas canvas) {
        // The block width is text width plus drawable width plus drawable padding, and the canvas
        // moves by half the remaining width. For width 300, text 100, icon 24 and padding 8, the
        // block is 132 and the shift 84. Without a left drawable nothing moves.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
