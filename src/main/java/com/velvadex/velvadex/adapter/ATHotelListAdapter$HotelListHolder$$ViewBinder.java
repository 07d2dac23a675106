/*
 * Binds the fourteen row views of a HotelListHolder: bind finds each one by resource id in the
 * inflated row and casts it to the type of the matching holder field, and unbind nulls the same
 * fields so the holder lets go of its views. ATHotelListAdapter reaches this through
 * ButterKnife.bind in the holder constructor, and its bind methods then read these fields.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATHotelListAdapter$HotelListHolder$$ViewBinder<T extends ATHotelListAdapter.HotelListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must carry all fourteen ids; a missing id or a
   * view of the wrong type stops the bind with an error naming the field from the quoted
   * description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The picture, free wifi, both transfer slots and free city tour views all go into ImageView
    // fields.
    view = finder.findRequiredView(source, R.id.frontPgImage_imageView, "field 'frontPgImageImageView'");
    target.frontPgImageImageView = finder.castView(view, R.id.frontPgImage_imageView, "field 'frontPgImageImageView'");
    view = finder.findRequiredView(source, R.id.wifiFree_imageView, "field 'wifiFreeImageView'");
    target.wifiFreeImageView = finder.castView(view, R.id.wifiFree_imageView, "field 'wifiFreeImageView'");
    view = finder.findRequiredView(source, R.id.transferFree_imageView, "field 'transferFreeImageView'");
    target.transferFreeImageView = finder.castView(view, R.id.transferFree_imageView, "field 'transferFreeImageView'");
    view = finder.findRequiredView(source, R.id.left_transferFree_imageView, "field 'leftTransferFreeImageView'");
    target.leftTransferFreeImageView = finder.castView(view, R.id.left_transferFree_imageView, "field 'leftTransferFreeImageView'");
    // The is_free_CityTour_imageView id fills freePlaceImageView; because the field and id names
    // differ, a change to either must keep this pairing.
    view = finder.findRequiredView(source, R.id.is_free_CityTour_imageView, "field 'freePlaceImageView'");
    target.freePlaceImageView = finder.castView(view, R.id.is_free_CityTour_imageView, "field 'freePlaceImageView'");
    view = finder.findRequiredView(source, R.id.starLevel_textView, "field 'starLevelTextView'");
    target.starLevelTextView = finder.castView(view, R.id.starLevel_textView, "field 'starLevelTextView'");
    // Despite its textView id, rightCashRewardImageView is an ImageView field, so the view under
    // right_cashReward_textView must be an ImageView for the cast to succeed.
    view = finder.findRequiredView(source, R.id.right_cashReward_textView, "field 'rightCashRewardImageView'");
    target.rightCashRewardImageView = finder.castView(view, R.id.right_cashReward_textView, "field 'rightCashRewardImageView'");
    view = finder.findRequiredView(source, R.id.hotelName_textView, "field 'hotelNameTextView'");
    target.hotelNameTextView = finder.castView(view, R.id.hotelName_textView, "field 'hotelNameTextView'");
    view = finder.findRequiredView(source, R.id.location_textView, "field 'locationTextView'");
    target.locationTextView = finder.castView(view, R.id.location_textView, "field 'locationTextView'");
    // Price, review score, review count and the score and comment labels follow as TextViews; the
    // two labels are the ones ATHotelListAdapter hides when a hotel has no reviews.
    view = finder.findRequiredView(source, R.id.avgPrice_textView, "field 'avgPriceTextView'");
    target.avgPriceTextView = finder.castView(view, R.id.avgPrice_textView, "field 'avgPriceTextView'");
    view = finder.findRequiredView(source, R.id.hotelReviewScore_textView, "field 'hotelReviewScoreTextView'");
    target.hotelReviewScoreTextView = finder.castView(view, R.id.hotelReviewScore_textView, "field 'hotelReviewScoreTextView'");
    view = finder.findRequiredView(source, R.id.hotelReviewCount_textView, "field 'hotelReviewCountTextView'");
    target.hotelReviewCountTextView = finder.castView(view, R.id.hotelReviewCount_textView, "field 'hotelReviewCountTextView'");
    view = finder.findRequiredView(source, R.id.score_textView, "field 'scoreTextView'");
    target.scoreTextView = finder.castView(view, R.id.score_textView, "field 'scoreTextView'");
    view = finder.findRequiredView(source, R.id.comment_textView, "field 'commentTextView'");
    target.commentTextView = finder.castView(view, R.id.comment_textView, "field 'commentTextView'");
  }

  @Override public void unbind(T target) {
    target.frontPgImageImageView = null;
    target.wifiFreeImageView = null;
    target.transferFreeImageView = null;
    target.leftTransferFreeImageView = null;
    target.freePlaceImageView = null;
    target.starLevelTextView = null;
    target.rightCashRewardImageView = null;
    target.hotelNameTextView = null;
    target.locationTextView = null;
    target.avgPriceTextView = null;
    target.hotelReviewScoreTextView = null;
    target.hotelReviewCountTextView = null;
    target.scoreTextView = null;
    target.commentTextView = null;
  }
}
