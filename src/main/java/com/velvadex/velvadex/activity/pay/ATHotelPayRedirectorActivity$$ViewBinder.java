/*
 * Fills the WebView and its parent layout fields on the hotel payment redirect activity.
 * findRequiredView stops when a view is absent, and castView gives the field's type. unbind sets
 * both fields back to null.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

/**
 * 酒店支付重定向
 */

public class ATHotelPayRedirectorActivity$$ViewBinder<T extends ATHotelPayRedirectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotel_pay_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.hotel_pay_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.hotel_pay_parent, "field 'hotelPayLayout'");
    target.hotelPayLayout = finder.castView(view, R.id.hotel_pay_parent, "field 'hotelPayLayout'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.hotelPayLayout = null;
  }
}
