/*
 * Binds the views of the hotel order detail screen to the activity's fields and attaches four
 * click listeners. bind looks up each view in the layout by resource ID, casts it to the field's
 * type where needed, and stores it on the target. The activity's ButterKnife.bind call reaches
 * this class after the activity has set its content layout. unbind clears the same fields again.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATHotelOrderDetailActivity$$ViewBinder<T extends ATHotelOrderDetailActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the description string when an ID is not in the layout. castView
   * uses the same string when the view has the wrong type. Each lookup therefore names the field
   * or method it was meant for.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624268, "field 'payStatusTxt'");
    target.payStatusTxt = finder.castView(view, 2131624268, "field 'payStatusTxt'");
    // The same view is stored in rePayBtn and also gets a click listener, which is built with this
    // binder and the target.
    view = finder.findRequiredView(source, 2131624301, "field 'rePayBtn' and method 'cancleOrder'");
    target.rePayBtn = finder.castView(view, 2131624301, "field 'rePayBtn'");
    view.setOnClickListener(
      new HotelOrderCancelClickListener(this, target));
    view = finder.findRequiredView(source, 2131624269, "field 'haveOrderImg'");
    target.haveOrderImg = finder.castView(view, 2131624269, "field 'haveOrderImg'");
    view = finder.findRequiredView(source, 2131624270, "field 'haveOrderTxt'");
    target.haveOrderTxt = finder.castView(view, 2131624270, "field 'haveOrderTxt'");
    view = finder.findRequiredView(source, 2131624294, "field 'emailTxt'");
    target.emailTxt = finder.castView(view, 2131624294, "field 'emailTxt'");
    view = finder.findRequiredView(source, 2131624272, "field 'paidImg'");
    target.paidImg = finder.castView(view, 2131624272, "field 'paidImg'");
    view = finder.findRequiredView(source, 2131624273, "field 'paidTxt'");
    target.paidTxt = finder.castView(view, 2131624273, "field 'paidTxt'");
    view = finder.findRequiredView(source, 2131624275, "field 'checkInImg'");
    target.checkInImg = finder.castView(view, 2131624275, "field 'checkInImg'");
    view = finder.findRequiredView(source, 2131624276, "field 'checkInTxt'");
    target.checkInTxt = finder.castView(view, 2131624276, "field 'checkInTxt'");
    view = finder.findRequiredView(source, 2131624278, "field 'checkOutImg'");
    target.checkOutImg = finder.castView(view, 2131624278, "field 'checkOutImg'");
    view = finder.findRequiredView(source, 2131624279, "field 'checkOutTxt'");
    target.checkOutTxt = finder.castView(view, 2131624279, "field 'checkOutTxt'");
    // The three status lines are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, 2131624271, "field 'statusLineFis'");
    target.statusLineFis = view;
    view = finder.findRequiredView(source, 2131624274, "field 'statusLineSec'");
    target.statusLineSec = view;
    view = finder.findRequiredView(source, 2131624277, "field 'statusLineThr'");
    target.statusLineThr = view;
    view = finder.findRequiredView(source, 2131624299, "field 'priceArrow'");
    target.priceArrow = finder.castView(view, 2131624299, "field 'priceArrow'");
    view = finder.findRequiredView(source, 2131624300, "field 'priceLayout'");
    target.priceLayout = finder.castView(view, 2131624300, "field 'priceLayout'");
    view = finder.findRequiredView(source, 2131624267, "field 'svMain'");
    target.svMain = finder.castView(view, 2131624267, "field 'svMain'");
    // These three views are looked up only to attach click listeners; no field keeps them.
    view = finder.findRequiredView(source, 2131624280, "method 'seeHotelDetailInformation'");
    view.setOnClickListener(
      new HotelOrderDetailInfoClickListener(this, target));
    view = finder.findRequiredView(source, 2131624295, "method 'seeOrderDetailInformation'");
    view.setOnClickListener(
      new HotelOrderInfoClickListener(this, target));
    view = finder.findRequiredView(source, 2131624282, "method 'seeHotelDetail'");
    view.setOnClickListener(
      new HotelDetailClickListener(this, target));
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.payStatusTxt = null;
    target.rePayBtn = null;
    target.haveOrderImg = null;
    target.haveOrderTxt = null;
    target.emailTxt = null;
    target.paidImg = null;
    target.paidTxt = null;
    target.checkInImg = null;
    target.checkInTxt = null;
    target.checkOutImg = null;
    target.checkOutTxt = null;
    target.statusLineFis = null;
    target.statusLineSec = null;
    target.statusLineThr = null;
    target.priceArrow = null;
    target.priceLayout = null;
    target.svMain = null;
  }
}
