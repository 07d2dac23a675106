/*
 * Applies each frame of the bounce-back animation to the list's bottom margin through MoreManager.
 */
package com.velvadex.velvadex.widget.pulltorefresh;

import android.animation.ValueAnimator;

import com.velvadex.velvadex.util.ScreenUtils;

class BounceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final MoreManager moreManager;

	BounceUpdateListener(MoreManager moreManager) {
		this.moreManager = moreManager;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator anim) {
		Float progress = Float.valueOf(anim.getAnimatedValue().toString());
		float max = ScreenUtils.dpToPx(45.0f);
		// The animator built in MoreManager runs from 1 to 0, so the margin shrinks from 45dp down
		// to 0.
		int bottomMargin = (int) (progress * max);
		moreManager.setBottomMargin(bottomMargin);
	}

}
