/*
 * Connects the hotel payment result page's home and detail buttons to click listeners built around
 * the target activity, with findRequiredView stopping when either view is missing. unbind is empty
 * because no fields were set.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATHotelPayResultActivity$$ViewBinder<T extends ATHotelPayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotel_pay_home, "method 'backHome'");
    view.setOnClickListener(new HotelPayResultHomeListener(this, target));
    view = finder.findRequiredView(source, R.id.hotel_pay_detail, "method 'seeDetail'");
    view.setOnClickListener(new HotelPayResultDetailListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
