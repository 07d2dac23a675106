/*
 * ApiCallback typed to Object that declares no further methods.
 */
package com.velvadex.velvadex.view;

import com.velvadex.velvadex.callback.ApiCallback;

public interface SimpleResultCallback extends ApiCallback<Object> {

}
