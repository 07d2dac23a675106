/*
 * Receives home-page data: banner results through the inherited ApiCallback contract, and player
 * recommendations and plain text messages through two further methods.
 */
package com.velvadex.velvadex.home.callback;

import com.velvadex.velvadex.model.ATBannerResponse;
import com.velvadex.velvadex.model.ATPlayerRecommendResponse;
import com.velvadex.velvadex.callback.ApiCallback;

/**
 * 主页相关网络请求
 */
public interface HomeBannerCallback extends ApiCallback<ATBannerResponse> {

	void showPlayerRecommend(ATPlayerRecommendResponse response);

	void showMessage(String message);

}
