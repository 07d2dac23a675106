/*
 * Describes one bottom tab of the limited-exclusive area: the tab title in bottomBarCategory, an
 * integer product category, and the list of ATBottomBarItem entries shown under it.
 * ATAPPLimitedExclusive holds a list of these.
 */
package com.velvadex.velvadex.model.hotellimit;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：底部栏实体类
 */
public class ATBottomBar implements Serializable{
	private List<ATBottomBarItem> bottomBar; //底部item集合
	private int productCategory; // 底部大栏类别
	private String bottomBarCategory; //对应Tab 标题

	public String getBottomBarCategory() {
		return bottomBarCategory;
	}

	public void setBottomBarCategory(String bottomBarCategory) {
		this.bottomBarCategory = bottomBarCategory;
	}

	public int getProductCategory() {
		return productCategory;
	}

	public void setProductCategory(int productCategory) {
		this.productCategory = productCategory;
	}


	public List<ATBottomBarItem> getBottomBar() {
		return bottomBar;
	}

	/**
	 * Stores the caller's list reference without copying it.
	 */
	public void setBottomBar(List<ATBottomBarItem> bottomBar) {
		this.bottomBar = bottomBar;
	}

}
