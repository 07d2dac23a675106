/*
 * Connects an ATHotelDetailInfoActivity to its layout. bind looks up the introduction text view
 * and the two feature column layouts in the given source and stores them in the target's fields.
 * unbind sets those same three fields back to null. bind must run after the layout is set, since
 * every lookup is required.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.ButterKnife;

public class ATHotelDetailInfoActivity$$ViewBinder<T extends ATHotelDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for a missing view, and the description string names the field in
    // that failure.
    view = finder.findRequiredView(source, 2131624530, "field 'introduceTextView'");
    target.introduceTextView = finder.castView(view, 2131624530, "field 'introduceTextView'");
    view = finder.findRequiredView(source, 2131624531, "field 'featureLinearLayout'");
    target.featureLinearLayout = finder.castView(view, 2131624531, "field 'featureLinearLayout'");
    view = finder.findRequiredView(source, 2131624532, "field 'featureLinearLayout1'");
    target.featureLinearLayout1 = finder.castView(view, 2131624532, "field 'featureLinearLayout1'");
  }

  @Override public void unbind(T target) {
    target.introduceTextView = null;
    target.featureLinearLayout = null;
    target.featureLinearLayout1 = null;
  }
}
