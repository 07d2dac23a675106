/*
 * Adds nothing to ApiCallback; it only fixes the result type to Object.
 */
package com.velvadex.velvadex.view;

import com.velvadex.velvadex.callback.ApiCallback;

public interface MemberDeleteCallback extends ApiCallback<Object> {
}
