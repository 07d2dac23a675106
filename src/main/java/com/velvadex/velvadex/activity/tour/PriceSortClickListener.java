/*
 * Debounced click listener that the list binder attaches; it forwards each click to
 * ATTourListActivity.showPriceSortData, with ButterKnife's base class dropping rapid repeats.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PriceSortClickListener extends DebouncingOnClickListener {
  final ATTourListActivity$$ViewBinder binder;
  final ATTourListActivity target;
  
  PriceSortClickListener(ATTourListActivity$$ViewBinder binder, ATTourListActivity activity) { this.binder = binder;
    target = activity; }
  
  @Override
  public void doClick(View view) { target.showPriceSortData(view); } }
