/*
 * Wires the order-detail activity's view fields and click handlers for ButterKnife. bind looks up
 * each required view in source by its resource id, casts it to the field's type and stores it on
 * target. unbind clears those same fields. Two clicks are attached here: the repay button, and a
 * separate price header view that is looked up only for its listener and never stored. Because
 * every lookup is required, bind has to run after the activity's layout is set, or
 * findRequiredView fails with the given description.
 */
package com.velvadex.velvadex.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.widget.ATDetailListView;

public class ATFlightHotelOrderDetailActivity$$ViewBinder<T extends ATFlightHotelOrderDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624186, "field 'mContainer'"), 2131624186, "field 'mContainer'");
    target.orderPayTypeText = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624184, "field 'orderPayTypeText'"), 2131624184, "field 'orderPayTypeText'");
    // The view is kept in a local because the same button is both stored in payAgain and given the
    // repay listener; its description names one field and two methods.
    view = (View) finder.findRequiredView(source, 2131624190, "field 'payAgain', method 'repay', and method 'payAgain'");
    target.payAgain = (Button) finder.castView(view, 2131624190, "field 'payAgain'");
    view.setOnClickListener(new FlightHotelRepayClickListener(this, target));
    target.priceArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131624299, "field 'priceArrow'"), 2131624299, "field 'priceArrow'");
    target.priceLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624300, "field 'priceLayout'"), 2131624300, "field 'priceLayout'");
    target.confirmSheetLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624187, "field 'confirmSheetLayout'"), 2131624187, "field 'confirmSheetLayout'");
    target.confirmSheetListView = (ATDetailListView) finder.castView((View) finder.findRequiredView(source, 2131624189, "field 'confirmSheetListView'"), 2131624189, "field 'confirmSheetListView'");
    // Set any click methods
    view = (View) finder.findRequiredView(source, 2131624295, "method 'showPriceInfo'");
    view.setOnClickListener(new FlightHotelPriceInfoClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the seven stored fields are cleared; the listeners set in bind stay on their views.
    target.mContainer = null;
    target.orderPayTypeText = null;
    target.payAgain = null;
    target.priceArrow = null;
    target.priceLayout = null;
    target.confirmSheetLayout = null;
    target.confirmSheetListView = null;
  }
}
