/*
 * Pairs one category string with its list of ATDescDetail entries; both use plain accessors, and
 * getDescDetail returns null until a list is set.
 */
package com.velvadex.velvadex.model.hoteltopic;

import java.util.List;

public class ATDescriptionList {
    private String DescCategory;
    private List<ATDescDetail> DescDetail;

    public String getDescCategory() {
        return DescCategory;
    }

    public void setDescCategory(String descCategory) {
        DescCategory = descCategory;
    }

    public List<ATDescDetail> getDescDetail() {
        return DescDetail;
    }

    public void setDescDetail(List<ATDescDetail> descDetail) {
        DescDetail = descDetail;
    }
}
