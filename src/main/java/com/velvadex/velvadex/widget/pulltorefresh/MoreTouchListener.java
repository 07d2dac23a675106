/*
 * Lets an upward drag on the list pull its bottom margin open, capped at 45dp, and on release
 * hands off to MoreManager's bounce-back animation.
 */
package com.velvadex.velvadex.widget.pulltorefresh;

import android.view.MotionEvent;
import android.view.View;

import com.velvadex.velvadex.util.ScreenUtils;

class MoreTouchListener implements View.OnTouchListener {
	final MoreManager moreManager;

	MoreTouchListener(MoreManager moreManager) {
		this.moreManager = moreManager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int tempY = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			moreManager.touchStartY = tempY;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only upward drags count. Moving from 500 to 400 gives -100; that is clamped to the
			// 45dp size, and the margin setter drops the sign anyway.
			int differenceY = (int) (event.getY() - moreManager.touchStartY);
			if (differenceY <= 0) {
				differenceY = Math.abs(differenceY) > ScreenUtils
						.dpToPx(45.0f) ? ScreenUtils
						.dpToPx(45.0f) : differenceY;
				moreManager.setBottomMargin(differenceY);
			}
			break;
		case MotionEvent.ACTION_UP:
			moreManager.animateBack();
			break;
		}

		// Returning false leaves each event to the list's own handling as well.
		return false;
	}
}
