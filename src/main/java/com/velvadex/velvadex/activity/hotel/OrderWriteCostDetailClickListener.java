/*
 * Routes a tap on the order form's cost detail area to costDetailClick with the tapped view; taps
 * that arrive while one is handled are ignored.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderWriteCostDetailClickListener extends DebouncingOnClickListener {
  final ATOrderWriteActivity$$ViewBinder binder;
  final ATOrderWriteActivity activity;

  OrderWriteCostDetailClickListener(ATOrderWriteActivity$$ViewBinder binder, ATOrderWriteActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.costDetailClick(view);
  }
}
