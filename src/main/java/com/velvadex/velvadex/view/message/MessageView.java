/*
 * Callback interface for message results whose onMessage receives a count as a String.
 */
package com.velvadex.velvadex.view.message;

import com.velvadex.velvadex.callback.ApiCallback;

public interface MessageView extends ApiCallback<Object> {
    // 未读消息
    public void onMessage(String messageCount);
}
