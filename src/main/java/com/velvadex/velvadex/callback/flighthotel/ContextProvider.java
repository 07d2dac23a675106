/*
 * Lets an implementer supply an Android Context when asked.
 */
package com.velvadex.velvadex.callback.flighthotel;

import android.content.Context;

public interface ContextProvider {

    Context getContext();
}
