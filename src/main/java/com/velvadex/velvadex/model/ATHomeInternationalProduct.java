/*
 * Describes one international group-tour entry on the home page, as listed in ATHomeProductArray.
 * It pairs the search parameters carried by the item with a category code and a message object.
 * All three start unset, with null for the two objects and 0 for the category.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;

/**
 * 首页国际参团信息
 */
public class ATHomeInternationalProduct implements Serializable{

    private ATHomeProductParams searchParams; //搜索跳转item参数
    private int productCategory; //类别
    private ATHomeInterProductMessage otGeneralMessage; //消息内容

    public ATHomeProductParams getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(ATHomeProductParams searchParams) {
        this.searchParams = searchParams;
    }

    public int getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(int productCategory) {
        this.productCategory = productCategory;
    }

    public ATHomeInterProductMessage getOtGeneralMessage() {
        return otGeneralMessage;
    }

    public void setOtGeneralMessage(ATHomeInterProductMessage otGeneralMessage) {
        this.otGeneralMessage = otGeneralMessage;
    }
}
