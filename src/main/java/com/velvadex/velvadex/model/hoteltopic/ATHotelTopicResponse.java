/*
 * Groups a product's category and ID with its topic content in an ATTopicGeneralMessage and the
 * ATSearchParams that go with it. All four fields use plain accessors with no checks, and each
 * getter returns null until it is set.
 */
package com.velvadex.velvadex.model.hoteltopic;

import com.velvadex.velvadex.model.hotellimit.ATSearchParams;

public class ATHotelTopicResponse {
    private String ProductCategory;
    private String ProductID;
    private ATTopicGeneralMessage TopicGeneralMessage;

    /**
     * searchParams is declared below its accessors; field order in Java has no effect on how they
     * behave.
     */
    public ATSearchParams getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(ATSearchParams searchParams) {
        this.searchParams = searchParams;
    }

    private ATSearchParams searchParams;

    public String getProductCategory() {
        return ProductCategory;
    }

    public void setProductCategory(String productCategory) {
        ProductCategory = productCategory;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public ATTopicGeneralMessage getTopicGeneralMessage() {
        return TopicGeneralMessage;
    }

    public void setTopicGeneralMessage(ATTopicGeneralMessage topicGeneralMessage) {
        TopicGeneralMessage = topicGeneralMessage;
    }
}
