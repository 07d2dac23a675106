/*
 * Forwards the list's load-more request to the comment activity by calling its loadComments.
 */
package com.velvadex.velvadex.activity.hotel;

import com.velvadex.velvadex.widget.pulltorefresh.LoadMoreListener;

class CommentRefreshListener implements LoadMoreListener {
  final com.velvadex.velvadex.activity.hotel.ATHotelDetailCommentActivity activity;
  CommentRefreshListener(ATHotelDetailCommentActivity activity) {    this.activity = activity;

  }
  @Override public void onLoadMore() {
    activity.loadComments();
  }
}
