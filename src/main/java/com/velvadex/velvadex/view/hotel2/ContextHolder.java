/*
 * Exposes an Android Context; same single-method shape as ContextProvider.
 */
package com.velvadex.velvadex.view.hotel2;

import android.content.Context;

public interface ContextHolder {

    Context getContext();

}
