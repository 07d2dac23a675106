/*
 * Mutable holder for one hotel list sort option. The select flag is a plain field, so nothing here
 * keeps only one option selected; whoever sets the flags must clear the old choice.
 */
package com.velvadex.velvadex.model;

/**
 * One sort option of the hotel list: its title, the sort type sent with the request, and whether
 * it is the chosen one.
 */
public class ATHotelOrderModel {
    private String orderTitle;
    /**
     * Text that is sent as it stands; nothing here checks it against a known set of sort types.
     */
    private String orderMethod;
    /**
     * Defaults to false, so a newly built option starts unselected.
     */
    private boolean select;

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderMethod() {
        return orderMethod;
    }

    public void setOrderMethod(String orderMethod) {
        this.orderMethod = orderMethod;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
