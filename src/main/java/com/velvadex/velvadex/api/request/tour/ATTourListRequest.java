/*
 * Holds the filters and paging for a tour list query: sub-product, theme ID, destination city
 * code, page size, page index and a price sort type. All are plain values with no checks.
 */
package com.velvadex.velvadex.api.request.tour;

public class ATTourListRequest {

    private String subProduct;

    private String themeID;

    private String destCityCode; //城市CODE

    /**
     * Page size and index are primitive ints that default to 0. Nothing here bounds them or says
     * whether indexing starts at 0 or 1.
     */
    private int pageSize;
    private int pageIndex;

    private String priceSortType;

    public String getPriceSortType() {
        return priceSortType;
    }

    public void setPriceSortType(String priceSortType) {
        this.priceSortType = priceSortType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getSubProduct() {
        return subProduct;
    }

    public void setSubProduct(String subProduct) {
        this.subProduct = subProduct;
    }

    public String getThemeID() {
        return themeID;
    }

    public void setThemeID(String themeID) {
        this.themeID = themeID;
    }

    public String getDestCityCode() {
        return destCityCode;
    }

    public void setDestCityCode(String destCityCode) {
        this.destCityCode = destCityCode;
    }
}
