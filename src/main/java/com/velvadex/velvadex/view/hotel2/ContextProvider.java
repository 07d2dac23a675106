/*
 * Supplies an Android Context; HotelView extends it to gain getContext.
 */
package com.velvadex.velvadex.view.hotel2;

import android.content.Context;

public interface ContextProvider {

	Context getContext();

}
