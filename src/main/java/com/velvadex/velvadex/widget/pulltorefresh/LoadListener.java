/*
 * Adds a refresh callback to the load-more callbacks it inherits.
 */
package com.velvadex.velvadex.widget.pulltorefresh;

/**
 * A load-more listener that is also told of a pull-to-refresh.
 */
public interface LoadListener extends LoadMoreListener {
    void onRefresh();
}
