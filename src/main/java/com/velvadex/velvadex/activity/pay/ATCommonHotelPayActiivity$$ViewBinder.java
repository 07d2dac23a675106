/*
 * Wires five views of the hotel pay activity to debounced click listeners. Each view is looked up
 * by id in the source, and each listener calls the matching method on the target activity.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATCommonHotelPayActiivity$$ViewBinder<T extends ATCommonHotelPayActiivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when a view is missing, and the description string names the method
    // that needed it, for use in the error message.
    view = finder.findRequiredView(source, 2131624130, "method 'chooseCreatCountry'");
    view.setOnClickListener(new HotelPayCreatCountryListener(this, target));
    view = finder.findRequiredView(source, 2131624134, "method 'choosePhoneCountryCode'");
    view.setOnClickListener(new HotelPayPhoneCodeListener(this, target));
    view = finder.findRequiredView(source, 2131624140, "method 'chooseHolderCountry'");
    view.setOnClickListener(new HotelPayHolderCountryListener(this, target));
    view = finder.findRequiredView(source, 2131624131, "method 'checkDate'");
    view.setOnClickListener(new HotelPayCheckDateListener(this, target));
    view = finder.findRequiredView(source, 2131624141, "method 'payRequest'");
    view.setOnClickListener(new HotelPayPaymentListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
