/*
 * Holds one result string; the package-private field is also reachable directly within the
 * package.
 */
package com.velvadex.velvadex.model;

/**
 * 类描述：促销信息判断返回实体类
 */
public class ATPromotionInfoRes {
	String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}




}
