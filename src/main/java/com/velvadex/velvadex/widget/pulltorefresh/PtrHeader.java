package com.velvadex.velvadex.widget.pulltorefresh;

public interface PtrHeader {

	/** Header is init state **/
	public void onReset();

	/**
	 * Called on every pull step and animation frame. State is a PtrLayout refresh state, height is
	 * the header height, and scrollY is negative while the header shows.
	 */
	public void onPositionChanged(int state, int height, int scrollY);

	/**
	 * Header state changed to pull down
	 */
	public void onPullDown();

	/**
	 * Header state changed to release to refresh
	 */
	public void onReleaseToRefresh();

	/**
	 * Content released past the pull threshold, refreshing starts
	 */
	public void onStartRefresh();

	/**
	 * Header state changed from refreshing to complete refresh, and rebound to
	 * top
	 */
	public void onRefreshComplete();

}
