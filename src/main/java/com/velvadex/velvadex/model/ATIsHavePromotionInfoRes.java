/*
 * Holds a feature code and an enabled flag returned for a hotel; enabled is a plain int, and
 * nothing here maps its values to meanings.
 */
package com.velvadex.velvadex.model;

/**
 * 类描述：判断该酒店标志位接口返回model
 */
public class ATIsHavePromotionInfoRes {
	private String appFeatureCode;
	private int enabled;

	public String getAppFeatureCode() {
		return appFeatureCode;
	}

	public void setAppFeatureCode(String appFeatureCode) {
		this.appFeatureCode = appFeatureCode;
	}

	public int getEnabled() {
		return enabled;
	}

	public void setEnabled(int enabled) {
		this.enabled = enabled;
	}
}
