/*
 * Debounced click listener that the detail binder attaches; it forwards each click to
 * ATTourDetailActivity.detailOnClick, with ButterKnife's base class dropping rapid repeats.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailClickListener extends DebouncingOnClickListener {
  final ATTourDetailActivity$$ViewBinder binder;
  final ATTourDetailActivity target;
  
  DetailClickListener(ATTourDetailActivity$$ViewBinder binder, ATTourDetailActivity activity) { this.binder = binder;
    target = activity; }
  
  @Override
  public void doClick(View view) { target.detailOnClick(view); } }
