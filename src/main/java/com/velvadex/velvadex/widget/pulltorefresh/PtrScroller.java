/*
 * Drives one time-based scroll from a start point to an end point, shaped by ElasticInterpolator.
 * PtrLayout starts it with startScroll and polls it from computeScroll on each frame. The finished
 * flag gates whether polling does anything, and startScroll resets every field.
 */
package com.velvadex.velvadex.widget.pulltorefresh;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

class PtrScroller {

	final PtrLayout layout;

	private final Interpolator interpolator;

	private boolean finished;

	private int currX;

	private int currY;

	private int startX;

	private int startY;

	private int endX;

	private int endY;

	private int duration;

	private long startTime;

	private float durationScale;

	private float deltaX;

	private float deltaY;

	PtrScroller(PtrLayout layout) {
		this.layout = layout;
		this.interpolator = new ElasticInterpolator();
		finished = true;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final void setFinished(boolean finished) {
		this.finished = finished;
	}

	public final int getCurrX() {
		return currX;
	}

	public final int getCurrY() {
		return currY;
	}

	public boolean computeScrollOffset() {
		if (finished) {
			return false;
		}
		// For example, a duration of 400 ms with 200 ms elapsed feeds 0.5 to the interpolator.
		int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
		if (timePassed < duration) {
			float x = interpolator.getInterpolation(timePassed * durationScale);
			currX = startX + Math.round(x * deltaX);
			currY = startY + Math.round(x * deltaY);
			return true;
		} else {
			// The last poll snaps exactly to the end point and still returns true, so the caller
			// applies the final position.
			currX = endX;
			currY = endY;
			finished = true;
			return true;
		}
	}

	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		finished = false;
		this.duration = duration;
		startTime = AnimationUtils.currentAnimationTimeMillis();
		this.startX = startX;
		this.startY = startY;
		endX = startX + dx;
		endY = startY + dy;
		deltaX = dx;
		deltaY = dy;
		durationScale = 1.0f / this.duration;
		// A zero move gets zero duration, so the next poll jumps straight to the end and never
		// uses the scale.
		if (dx == 0 && dy == 0) {
			this.duration = 0;
		}
	}

}
