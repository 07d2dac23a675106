/*
 * Serializable pairing of an offer's display block with the search parameters it opens, keyed by
 * the int productCategory that says how to read those parameters.
 */
package com.velvadex.velvadex.model.hotellimit;

import java.io.Serializable;

/**
 * The featured offer at the top of the limited-time offers, with the product it opens
 * (productCategory 1 a hotel, 2 a tour, 3 a hotel+tour).
 */
public class ATTopBar implements Serializable {
    /**
     * Any int is stored; only 1, 2 and 3 are given meanings.
     */
    private int productCategory;
    /**
     * Its getter and setter use the lowercase-l names getlEGeneralMessage and setlEGeneralMessage,
     * following this field name.
     */
    private ATLEGeneralMessage lEGeneralMessage;
    private ATSearchParams searchParams;

    public int getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(int productCategory) {
        this.productCategory = productCategory;
    }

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
