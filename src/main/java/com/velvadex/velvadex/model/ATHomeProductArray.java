/*
 * Holds the list of home page international group-tour entries under ATHomeProductResponse,
 * storing the list reference as given and null until set.
 */
package com.velvadex.velvadex.model;

import java.io.Serializable;
import java.util.List;

public class ATHomeProductArray implements Serializable{

    private List<ATHomeInternationalProduct> product;//首页国际参团列表

    public List<ATHomeInternationalProduct> getProduct() {
        return product;
    }

    public void setProduct(List<ATHomeInternationalProduct> product) {
        this.product = product;
    }
}
