/*
 * Shows the outcome of a flight or hotel electronic payment: findRequiredView looks up leftText
 * and rightText in the source and stops binding when either is missing, and each view gets a click
 * listener built around the target activity. unbind does nothing because no fields on the target
 * were set.
 */
package com.velvadex.velvadex.activity.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATCommonPayResultActivity$$ViewBinder<T extends ATCommonPayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftText, "method 'leftClick'");
    view.setOnClickListener(new PayResultLeftListener(this, target));
    view = finder.findRequiredView(source, R.id.rightText, "method 'rightClick'");
    view.setOnClickListener(new PayResultRightListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
