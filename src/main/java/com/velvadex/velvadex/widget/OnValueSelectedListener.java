/*
 * Callback that receives one chosen value as a string.
 */
package com.velvadex.velvadex.widget;

public interface OnValueSelectedListener {
    void onSelect(String value);
}
