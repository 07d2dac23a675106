/*
 * Context-providing view that can also be told to dismiss its loading indicator.
 */
package com.velvadex.velvadex.view.hotel2;

public interface HotelView extends ContextProvider {

	void dismissLoading();

}
