/*
 * Hides the order screen's transparent layer with GONE once an animation ends. Start and repeat do
 * nothing, so the layer stays visible while the animation runs.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;
import android.view.animation.Animation;

class TransparentLayerAnimationListener implements Animation.AnimationListener {
    final ATFillInOrderActivity activity;

    TransparentLayerAnimationListener(ATFillInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.transparentFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
