/*
 * Binds ATHotelTourListActivity's three filter-bar image views and its two click targets from the
 * given source through ButterKnife's Finder. unbind clears those view fields again.
 * findRequiredView fails when an id is missing, and its message carries the quoted field or method
 * name.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ATHotelTourListActivity$$ViewBinder<T extends ATHotelTourListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.priceImageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131624600, "field \'priceImageView\'"), 2131624600, "field \'priceImageView\'"));
    target.priceDotImageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131624602, "field \'priceDotImageView\'"), 2131624602, "field \'priceDotImageView\'"));
    target.filterDotImageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131624606, "field \'filterDotImageView\'"), 2131624606, "field \'filterDotImageView\'"));
    ((View)finder.findRequiredView(source, 2131624599, "method \'priceFilter\'")).setOnClickListener(new PriceFilterClickListener(this, target));
    ((View)finder.findRequiredView(source, 2131624603, "method \'showFilterView\'")).setOnClickListener(new ShowFilterClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled; the click listeners set in bind stay on the views.
    target.priceImageView = null;
    target.priceDotImageView = null;
    target.filterDotImageView = null;
  }
}
