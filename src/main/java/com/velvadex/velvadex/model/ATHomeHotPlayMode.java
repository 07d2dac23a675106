/*
 * Holds what one hot-play tile needs: id, type, name, description, picture address and two prices,
 * all as strings except the type.
 */
package com.velvadex.velvadex.model;

/**
 * One product of the home page hot-play lists. productType 3 is a tour, 4 a hotel+tour.
 */
public class ATHomeHotPlayMode {
    private String productID;
    /**
     * An int code; values other than 3 and 4 are not rejected here, and a type that is never set
     * stays 0.
     */
    private int productType;
    private String productName;
    private String productDesc;
    private String productPicUrl;
    /**
     * Prices are text and are shown as given. Comparing them needs parsing first: as strings,
     * "120" sorts before "80".
     */
    private String productPrice;
    /**
     * Separate from productPrice; nothing here ties the two together.
     */
    private String productDiscountPrice;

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

    public String getProductDiscountPrice() {
        return productDiscountPrice;
    }

    public void setProductDiscountPrice(String productDiscountPrice) {
        this.productDiscountPrice = productDiscountPrice;
    }
}
