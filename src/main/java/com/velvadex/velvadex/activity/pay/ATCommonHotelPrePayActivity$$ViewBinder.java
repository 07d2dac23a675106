/*
 * Wires the five payment-option rows of the hotel pre-pay screen to click listeners, and each
 * listener gets this binder and the target activity. bind looks up each view with
 * findRequiredView, which throws when the view is absent and names the method the view was meant
 * for. unbind has nothing to clear because bind assigns no fields on the target.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

public class ATCommonHotelPrePayActivity$$ViewBinder<T extends ATCommonHotelPrePayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131624147, "method 'alipay'");
        view.setOnClickListener(new HotelPrePayAlipayListener(this, target));
        view = (View) finder.findRequiredView(source, 2131624148, "method 'weiXinPay'");
        view.setOnClickListener(new HotelPrePayWeiXinListener(this, target));
        view = (View) finder.findRequiredView(source, 2131624146, "method 'unionPay'");
        view.setOnClickListener(new HotelPrePayUnionPayListener(this, target));
        view = (View) finder.findRequiredView(source, 2131624149, "method 'visaPay'");
        view.setOnClickListener(new HotelPrePayVisaListener(this, target));
        view = (View) finder.findRequiredView(source, 2131624150, "method 'masterPay'");
        view.setOnClickListener(new HotelPrePayMasterListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
