/*
 * Butter Knife binder for ATPickUpListActivity. bind looks up four required views by ID, casts
 * them into the activity's fields, and attaches a click listener to the cancel button. unbind
 * nulls those four fields but leaves the click listener in place.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

// Generated code from Butter Knife. Do not modify!
public class ATPickUpListActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.tour.ATPickUpListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is missing from the layout. Each description string names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.lv_pick_up_history, "field 'pickupListView'");
    target.pickupListView = finder.castView(view, R.id.lv_pick_up_history, "field 'pickupListView'");
    view = finder.findRequiredView(source, R.id.et_pick_up_search, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.et_pick_up_search, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.lv_search_result_history, "field 'searchListView'");
    target.searchListView = finder.castView(view, R.id.lv_search_result_history, "field 'searchListView'");
    view = finder.findRequiredView(source, R.id.et_tour_result_hint, "field 'noResultTextView'");
    target.noResultTextView = finder.castView(view, R.id.et_tour_result_hint, "field 'noResultTextView'");
    // The cancel view is not stored. It only gets a FinishPickUpClickListener built from this
    // binder and the target.
    view = finder.findRequiredView(source, R.id.tv_cancel_pick_up_btn, "method 'finishThisPage'");
    view.setOnClickListener(
      new FinishPickUpClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.pickupListView = null;
    target.searchEditText = null;
    target.searchListView = null;
    target.noResultTextView = null;
  }
}
