/*
 * Marker type over ApiCallback with an Object result and no added methods.
 */
package com.velvadex.velvadex.view;

import com.velvadex.velvadex.callback.ApiCallback;

public interface MemberUpdateCallback extends ApiCallback<Object> {
}
