/*
 * Callback told how many travellers remain after one is removed from the list.
 */
package com.velvadex.velvadex.flight.select;

public interface CountChangeListener {

    void onCountChanged(int count);
}
