/*
 * Draws ATWheelView's two horizontal divider lines with the wheel's dividerPaint, each across the
 * middle three fifths of viewWidth, at the two y positions returned by getScrollRange. Calls to
 * set alpha or a color filter are ignored.
 */
package com.velvadex.velvadex.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

class WheelDividerDrawable extends Drawable {
    final ATWheelView wheelView;

    WheelDividerDrawable(ATWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void draw(Canvas canvas) {
        // Integer math: a viewWidth of 1080 gives lines running from 216 to 864.
        canvas.drawLine(wheelView.viewWidth * 1 / 5, wheelView.getScrollRange()[0],
                wheelView.viewWidth * 4 / 5, wheelView.getScrollRange()[0], wheelView.dividerPaint);
        canvas.drawLine(wheelView.viewWidth * 1 / 5, wheelView.getScrollRange()[1],
                wheelView.viewWidth * 4 / 5, wheelView.getScrollRange()[1], wheelView.dividerPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
