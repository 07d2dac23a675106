/*
 * Hides the soft keyboard through InputMethodManager, using a view's window token.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyboardUtil {

    /**
     * Hides the soft keyboard shown for the window the view is attached to. A null view does
     * nothing.
     */
    public static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 rather than HIDE_IMPLICIT_ONLY, so a keyboard the user opened explicitly is
        // hidden as well.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Alias of hideKeyboard, with the same null handling.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        hideKeyboard(context, view);
    }
}
