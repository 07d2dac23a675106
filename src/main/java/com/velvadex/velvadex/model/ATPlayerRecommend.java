/*
 * Mutable holder for one recommended product as the recommendation services return it. Besides
 * plain accessors, getConvertTourList builds an ATTourList from it for the detail screens. That
 * method is marked so fastjson leaves it out when the object is serialized.
 */
package com.velvadex.velvadex.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.velvadex.velvadex.model.tour.ATTourList;

/**
 * A recommended product on the home, tour and hotel+tour screens. productType 3 is a tour, 4 a
 * hotel+tour.
 */
public class ATPlayerRecommend {
    private String productID;
    /**
     * An int code; a value that was never set reads as 0. getConvertTourList does not look at it,
     * so the caller must check the type before it picks a detail screen.
     */
    private int productType;
    private String productName;
    private String productDesc;
    private String productPicUrl;
    /**
     * Price as text; it is copied unchanged into the lead-in price of the converted tour.
     */
    private String productPrice;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductPicUrl() {
        return productPicUrl;
    }

    public void setProductPicUrl(String productPicUrl) {
        this.productPicUrl = productPicUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * The product as the tour and hotel+tour detail screens take it: the product ID becomes the
     * package ID and the price the lead-in price. Not part of the JSON.
     */
    @JSONField(serialize = false)
    public ATTourList getConvertTourList() {
        // Builds a fresh ATTourList on every call, so edits to the result never reach this object,
        // and two calls give two separate objects. fastjson treats a public getter as a property,
        // so without serialize = false it would write a convertTourList entry and call this method
        // during serialization.
        ATTourList tourList = new ATTourList();
        // Only the ID and the price are copied; name, description, picture and type are left unset
        // on the result.
        tourList.setPackageID(productID);
        tourList.setLeadinPrice(productPrice);
        return tourList;
    }
}
