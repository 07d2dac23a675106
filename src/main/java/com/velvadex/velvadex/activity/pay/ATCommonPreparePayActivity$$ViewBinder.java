/*
 * Connects the five payment option views on the choose-payment page (Alipay, WeChat, UnionPay,
 * Visa, MasterCard) to click listeners built around the target activity, with findRequiredView
 * stopping the binding if any view is missing. unbind is empty because only listeners were
 * attached and no target fields need clearing.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATCommonPreparePayActivity$$ViewBinder<T extends ATCommonPreparePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personal_paymode_alipay, "method 'alipay'");
    view.setOnClickListener(new PreparePayAlipayListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_paymode_wechat, "method 'weiXinPay'");
    view.setOnClickListener(new PreparePayWeiXinListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_paymode_Union, "method 'unionPay'");
    view.setOnClickListener(new PreparePayUnionPayListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_paymode_visa, "method 'visaPay'");
    view.setOnClickListener(new PreparePayVisaListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_paymode_master, "method 'masterPay'");
    view.setOnClickListener(new PreparePayMasterListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
