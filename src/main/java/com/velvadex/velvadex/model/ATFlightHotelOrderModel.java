/*
 * Holds one entry with an order title, an int order method and a selected flag, all set and read
 * through plain accessors.
 */
package com.velvadex.velvadex.model;

public class ATFlightHotelOrderModel
{
	private boolean Select;
	private String orderTitle;
	private int orderMethod;


	public String getOrderTitle() {
		return orderTitle;
	}

	public void setOrderTitle(String orderTitle) {
		this.orderTitle = orderTitle;
	}

	public int getOrderMethod() {
		return orderMethod;
	}

	public void setOrderMethod(int orderMethod) {
		this.orderMethod = orderMethod;
	}


	public boolean isSelect() {
		return Select;
	}

	public void setSelect(boolean select) {
		// The field is capitalised, so no this. is needed here: the lowercase parameter does not
		// shadow it.
		Select = select;
	}
}
