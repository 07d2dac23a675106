package com.velvadex.velvadex.home.callback;

import com.velvadex.velvadex.model.ATHomeHotPlayResponse;
import com.velvadex.velvadex.callback.ApiCallback;

/**
 * 主页热门玩乐相关网络请求
 */
public interface HomeHotPlayCallback extends ApiCallback<ATHomeHotPlayResponse> {

}
