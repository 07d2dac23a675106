package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

/** @generated */ public class ATFlightTicketDetailActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.flight_hotel.ATFlightTicketDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.useMoney, "field 'useMoney'");
    target.useMoney = finder.castView(view, R.id.useMoney, "field 'useMoney'");
    view = finder.findRequiredView(source, R.id.useTime, "field 'useTime'");
    target.useTime = finder.castView(view, R.id.useTime, "field 'useTime'");
    view = finder.findRequiredView(source, R.id.rootll, "field 'rootll'");
    target.rootll = finder.castView(view, R.id.rootll, "field 'rootll'");
  }

  @Override
  public void unbind(T target) {
    target.useMoney = null;
    target.useTime = null;
    target.rootll = null;
  }
}
