/*
 * Binds the seven comment-row views of an ATHotelCommentViewholder: bind finds each required view
 * by resource id and casts it into the holder field, and unbind sets every one of those fields
 * back to null.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.widget.ExpandableTextView;

public class ATHotelCommentAdapter$ATHotelCommentViewholder$$ViewBinder<T extends ATHotelCommentAdapter.ATHotelCommentViewholder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hotel_detail_comment_item_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_hotel_detail_comment_item_title, "field 'tvTitle'");
    // rbScore is declared as a TextView in the holder, so the view under
    // rb_hotel_comment_item_score is cast to TextView and must be one.
    view = finder.findRequiredView(source, R.id.rb_hotel_comment_item_score, "field 'rbScore'");
    target.rbScore = finder.castView(view, R.id.rb_hotel_comment_item_score, "field 'rbScore'");
    // The expand_text_view id fills tvContent, so the view with that id must be castable to
    // ExpandableTextView.
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.expand_text_view, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_hotel_comment_item_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_hotel_comment_item_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_hotel_comment_item_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_hotel_comment_item_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_hotel_comment_item_country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tv_hotel_comment_item_country, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.tv_hotel_comment_item_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_hotel_comment_item_date, "field 'tvDate'");
  }

  /**
   * After unbind the holder no longer references any of its row views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rbScore = null;
    target.tvContent = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvCountry = null;
    target.tvDate = null;
  }
}
