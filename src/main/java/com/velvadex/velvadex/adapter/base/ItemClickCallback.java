/*
 * Callback fired when a photo page in the pager is tapped.
 */
package com.velvadex.velvadex.adapter.base;

public interface ItemClickCallback {
	void onItemClick();
}
