/*
 * Root of the limited-exclusive data: a current-time string, one ATTopBar, and a list of
 * ATBottomBar, each holding ATBottomBarItem entries. It is reached through
 * ATATHotelLimitVipResponse or ATPanicBuyResponse.
 */
package com.velvadex.velvadex.model.hotellimit;

import java.io.Serializable;
import java.util.List;

public class ATAPPLimitedExclusive implements Serializable{
	/**
	 * Kept as received; nothing here parses it.
	 */
	private String currentTime; //当前时间
	private ATTopBar topBar; //顶部栏
	private List<ATBottomBar> bottomBarList; //底部栏list

	public String getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public ATTopBar getTopBar() {
		return topBar;
	}

	public void setTopBar(ATTopBar topBar) {
		this.topBar = topBar;
	}

	public List<ATBottomBar> getBottomBarList() {
		return bottomBarList;
	}

	public void setBottomBarList(List<ATBottomBar> bottomBarList) {
		this.bottomBarList = bottomBarList;
	}
}
