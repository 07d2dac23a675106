/*
 * Callback that PtrLayout invokes once the header settles at the refresh threshold.
 */
package com.velvadex.velvadex.widget.pulltorefresh;

public interface RefreshListener {

    /**
     * Trigger refreshing
     */
    void onRefresh();

}
