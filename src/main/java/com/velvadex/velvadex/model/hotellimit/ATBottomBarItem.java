/*
 * Pairs a message object with the search parameters for one bottom-bar entry inside ATBottomBar;
 * the accessors keep the lowercase l of the field name, as getlEGeneralMessage and
 * setlEGeneralMessage.
 */
package com.velvadex.velvadex.model.hotellimit;

import java.io.Serializable;

public class ATBottomBarItem implements Serializable{
	private ATLEGeneralMessage lEGeneralMessage;
	private ATSearchParams searchParams;

	public ATLEGeneralMessage getlEGeneralMessage() {
		return lEGeneralMessage;
	}

	public void setlEGeneralMessage(ATLEGeneralMessage lEGeneralMessage) {
		this.lEGeneralMessage = lEGeneralMessage;
	}

	public ATSearchParams getSearchParams() {
		return searchParams;
	}

	public void setSearchParams(ATSearchParams searchParams) {
		this.searchParams = searchParams;
	}
}
