package com.velvadex.velvadex.view;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATCommonTraveller;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface TravellerEditCallback extends ApiCallback<List<ATCommonTraveller>> {

	/**
	 * These checks return boxed Boolean. Unboxing a null return throws NullPointerException.
	 */
	Boolean isNameValid();

	Boolean isSurnameValid();

	Boolean isCardValid();

	Boolean isPhoneValid();

	Boolean isEmailValid();

	String getTravellerName();

	void showResult(ATAPIResponse<Object> apiResponse);

	void submitForm();

	void clearInput();

	void showDialog();

	void hideDialog();

}
