/*
 * Lets a holder hand out an Android Context on request.
 */
package com.velvadex.velvadex.callback.flight;

import android.content.Context;

/**
 * let a holder provide a context
 */
public interface ContextSupplier {

    Context getContext();
}
