/*
 * Wires ATBaseCityActivity's annotated fields and its finish click to views in the inflated
 * layout. bind looks up each id in the source, casts it to the field's type and assigns it, and
 * attaches a click listener to finishIV. unbind sets the seven view fields back to null.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class ATBaseCityActivity$$ViewBinder<T extends ATBaseCityActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails when the id is absent; the quoted description names the
    // field in that error. The same description is passed to castView, whose error covers a view
    // of the wrong type.
    view = finder.findRequiredView(source, R.id.cityListView, "field 'cityListView'");
    target.cityListView = finder.castView(view, R.id.cityListView, "field 'cityListView'");
    view = finder.findRequiredView(source, R.id.letterListView, "field 'letterListView'");
    target.letterListView = finder.castView(view, R.id.letterListView, "field 'letterListView'");
    view = finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.searchEditText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.searchListView, "field 'searchListView'");
    target.searchListView = finder.castView(view, R.id.searchListView, "field 'searchListView'");
    view = finder.findRequiredView(source, R.id.noResultTextView, "field 'noResultTextView'");
    target.noResultTextView = finder.castView(view, R.id.noResultTextView, "field 'noResultTextView'");
    view = finder.findRequiredView(source, R.id.regionTabLayout, "field 'regionTabLayout'");
    target.regionTabLayout = finder.castView(view, R.id.regionTabLayout, "field 'regionTabLayout'");
    view = finder.findRequiredView(source, R.id.cityListTabLine, "field 'cityListTabLine'");
    // This field is a plain View, so no cast is needed.
    target.cityListTabLine = view;
    // The description ties this view to finishThisPage. The listener is built from both this
    // binder and the target activity.
    view = finder.findRequiredView(source, R.id.finishIV, "method 'finishThisPage'");
    view.setOnClickListener(
      new FinishPageClickListener
        (this, target));
  }

  /**
   * Only the field references are cleared; the click listener set on finishIV during bind stays
   * attached.
   */
  @Override public void unbind(T target) {
    target.cityListView = null;
    target.letterListView = null;
    target.searchEditText = null;
    target.searchListView = null;
    target.noResultTextView = null;
    target.regionTabLayout = null;
    target.cityListTabLine = null;
  }
}
