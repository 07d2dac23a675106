/*
 * Identifies one topic product by its category and id, both held as strings.
 */
package com.velvadex.velvadex.api.request.hoteltopic;

/**
 * The topic product query: the product's category (1 hotel, 2 tour, 3 hotel plus tour) and id.
 */
public class ATHotelTopicRequest {
    /**
     * The category number travels as text, so callers pass "1", "2" or "3" rather than an int.
     */
    private String productCategory;
    private String productID;

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }
}
