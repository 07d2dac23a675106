/*
 * Connects ATCitySearchActivity to its layout through ButterKnife: bind looks up each view by
 * resource id and assigns it to the matching field, and unbind sets those fields back to null.
 * bind has to run before the activity touches these fields, and the quoted label goes into the
 * error findRequiredView raises when a view is missing.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.ButterKnife;

public class ATCitySearchActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.hotel.ATCitySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624366, "field 'resultListView'");
    target.resultListView = finder.castView(view, 2131624366, "field 'resultListView'");
    view = finder.findRequiredView(source, 2131624367, "field 'historyListView'");
    target.historyListView = finder.castView(view, 2131624367, "field 'historyListView'");
    view = finder.findRequiredView(source, 2131624365, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, 2131624365, "field 'searchEditText'");
    view = finder.findRequiredView(source, 2131624368, "field 'noHistoryTextView'");
    target.noHistoryTextView = finder.castView(view, 2131624368, "field 'noHistoryTextView'");
    view = finder.findRequiredView(source, 2131624362, "field 'noResultTextView'");
    target.noResultTextView = finder.castView(view, 2131624362, "field 'noResultTextView'");
    // The cancel view only gets a click listener and is kept in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131624364, "method 'finish'");
    view.setOnClickListener(new CitySearchFinishClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.resultListView = null;
    target.historyListView = null;
    target.searchEditText = null;
    target.noHistoryTextView = null;
    target.noResultTextView = null;
  }
}
