/*
 * Holds the single sub-product value used to query tour cities, set and read as a plain string.
 */
package com.velvadex.velvadex.api.request.tour;

/**
 * 功能：门票城市接口
 */
public class ATTourCityRequest {

    private String subProduct;//子分类

    public String getSubProduct() {
        return subProduct;
    }

    public void setSubProduct(String subProduct) {
        this.subProduct = subProduct;
    }

}
