/*
 * Wraps one ATAPPLimitedExclusive; the field is package-private, so same-package code may bypass
 * getAPPLimitedExclusive and read its value, null until set, directly.
 */
package com.velvadex.velvadex.model.hotellimit;

import java.io.Serializable;

public class ATATHotelLimitVipResponse implements Serializable{

	ATAPPLimitedExclusive APPLimitedExclusive;

	public ATAPPLimitedExclusive getAPPLimitedExclusive() {
		return APPLimitedExclusive;
	}

	public void setAPPLimitedExclusive(ATAPPLimitedExclusive APPLimitedExclusive) {
		this.APPLimitedExclusive = APPLimitedExclusive;
	}
}
