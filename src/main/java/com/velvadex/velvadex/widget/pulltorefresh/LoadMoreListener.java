/*
 * Callback that MoreManager invokes when the list comes to rest at its end.
 */
package com.velvadex.velvadex.widget.pulltorefresh;

public interface LoadMoreListener {

    void onLoadMore();

}
