/*
 * Takes ATSignIn lists through ApiCallback, and a separate untyped ATAPIResponse through
 * showSignInResult.
 */
package com.velvadex.velvadex.view;

import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.model.ATSignIn;
import com.velvadex.velvadex.callback.ApiCallback;

import java.util.List;

public interface SignInCallback extends ApiCallback<List<ATSignIn>> {

	void showSignInResult(ATAPIResponse<Object> response);

}
