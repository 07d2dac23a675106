/*
 * Grows or shrinks a target view from startHeight to endHeight over ExpandableTextView's
 * animationDuration. Each frame it resizes the target's layout height and caps the content text's
 * max height to match. When animAlphaStart is not 1, it also fades the text from that value up to
 * fully opaque. willChangeBounds returns true because the target's size changes while it runs.
 */
package com.velvadex.velvadex.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation extends Animation {
    final ExpandableTextView textView;
    private final View target;
    private final int startHeight;
    private final int endHeight;

    public ExpandAnimation(ExpandableTextView textView, View target, int startHeight, int endHeight) {
        this.textView = textView;
        this.target = target;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        setDuration(textView.animationDuration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // A linear blend by interpolated time: going from 100 to 300, a time of 0.5 gives 200; the
        // int cast truncates.
        final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
        // textBottomMargin, measured by ExpandOffsetRunnable, is the space inside the view below
        // the text, so subtracting it keeps the text within the new height.
        textView.contentTextView.setMaxHeight(newHeight - textView.textBottomMargin);
        if (Float.compare(textView.animAlphaStart, 1.0f) != 0) {
            // Example: animAlphaStart 0.4 at time 0.5 gives 0.6 × 0.5 + 0.4 = 0.7, and the alpha
            // reaches 1 at the end.
            ExpandableTextView.applyAlpha(textView.contentTextView, ((1 - textView.animAlphaStart) * interpolatedTime) + textView.animAlphaStart);
        }
        // Writing the height into the existing layout params and then calling requestLayout is
        // what actually resizes the target.
        target.getLayoutParams().height = newHeight;
        target.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
