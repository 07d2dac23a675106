/*
 * Binds the comment ListView of ATHotelDetailCommentActivity by resource id through ButterKnife
 * and clears the field on unbind. bind must run before the activity uses commentListView.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.ButterKnife;

public class ATHotelDetailCommentActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.hotel.ATHotelDetailCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624521, "field 'commentListView'");
    target.commentListView = finder.castView(view, 2131624521, "field 'commentListView'");
  }

  @Override
  public void unbind(T target) {
    target.commentListView = null;
  }
}
