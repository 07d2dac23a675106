package com.velvadex.velvadex.widget.pulltorefresh;

/**
 * Thresholds are kept as ratios of the header height and converted to pixels whenever either
 * changes.
 */
public class PtrConfig {

	final PtrLayout layout;

	float dragRatio;

	private float pullThresholdRatio;

	private int pullThreshold;

	private float refreshThresholdRatio;

	private int refreshThreshold;

	private int resetDuration;

	private int holdDuration;

	int headerHeight;

	public PtrConfig(PtrLayout layout) {
		this.layout = layout;
		dragRatio = 0.7f;
		pullThresholdRatio = 1;
		refreshThresholdRatio = 1;
		resetDuration = 400;
		// Durations are in milliseconds. resetDuration is used for the rebound to the refresh
		// position, holdDuration for the return to 0.
		holdDuration = 1000;
	}
	
	/**
	 * The threshold that pull to refresh, default 1.0, which is header height.
	 * Release the content before pulling it over this, then the content will
	 * rebound back to top.
	 */
	public PtrConfig setPullThresholdRatio(float pullThresholdRatio) {
		this.pullThresholdRatio = pullThresholdRatio;
		// Before the first measure headerHeight is 0, so this is 0 until setHeaderHeight
		// recomputes it. Example: a 150px header with ratio 1.2 gives 180px.
		pullThreshold = (int) (headerHeight * pullThresholdRatio);
		return this;
	}

	/**
	 * The position where refresh is triggered, default 1.0, which is header
	 * height. Content released over the pull threshold rebounds back to this.
	 */
	public PtrConfig setRefreshThresholdRatio(float refreshThresholdRatio) {
		this.refreshThresholdRatio = refreshThresholdRatio;
		refreshThreshold = (int) (headerHeight * refreshThresholdRatio);
		return this;
	}

	void setHeaderHeight(int headerHeight) {
		this.headerHeight = headerHeight;
		pullThreshold = (int) (this.headerHeight * pullThresholdRatio);
		refreshThreshold = (int) (this.headerHeight * refreshThresholdRatio);
	}

	int getPullThreshold() {
		return pullThreshold;
	}

	int getRefreshThreshold() {
		return refreshThreshold;
	}

	int getResetDuration() {
		return resetDuration;
	}

	int getHoldDuration() {
		return holdDuration;
	}

}
