/*
 * One no-argument hook; the broadcast passes no pay data through it.
 */
package com.velvadex.velvadex.util;

/**
 * Called by ATWechatPayResultBoardcastReciver when the WeChat pay result broadcast arrives; the
 * pay screen then opens its result page.
 */
public interface PayNavigationCallback {

    void onNavigate();
}
