/*
 * Debounced click listener that the pick-up list binder attaches; it forwards each click to
 * ATPickUpListActivity.finishThisPage, with ButterKnife's base class dropping rapid repeats.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishPickUpClickListener extends DebouncingOnClickListener {
  final ATPickUpListActivity$$ViewBinder binder;
  final ATPickUpListActivity target;
  
  FinishPickUpClickListener(ATPickUpListActivity$$ViewBinder binder, ATPickUpListActivity activity) { this.binder = binder;
    target = activity; }
  
  @Override
  public void doClick(View view) { target.finishThisPage(view); } }
