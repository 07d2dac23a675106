/*
 * Listener for the expand animation. At the start it sets the content text to animAlphaStart
 * alpha. At the end it clears the animation and the animating flag, then tells
 * expandStateListener, if one is set, that the expanded state is the negation of collapsed at that
 * moment.
 */
package com.velvadex.velvadex.widget;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final ExpandableTextView textView;

    ExpandAnimationListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ExpandableTextView.applyAlpha(textView.contentTextView, textView.animAlphaStart);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        textView.clearAnimation();
        textView.animating = false;
        if (textView.expandStateListener != null) {
            textView.expandStateListener.onExpandChanged(textView.contentTextView, !textView.collapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
