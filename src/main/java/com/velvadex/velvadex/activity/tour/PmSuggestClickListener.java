/*
 * Debounced click listener that the list binder attaches; it forwards each click to
 * ATTourListActivity.showPmSuggestData, with ButterKnife's base class dropping rapid repeats.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PmSuggestClickListener extends DebouncingOnClickListener {
  final ATTourListActivity$$ViewBinder binder;
  final ATTourListActivity target;
  
  PmSuggestClickListener(ATTourListActivity$$ViewBinder binder, ATTourListActivity activity) { this.binder = binder;
    target = activity; }
  
  @Override
  public void doClick(View view) { target.showPmSuggestData(view); } }
