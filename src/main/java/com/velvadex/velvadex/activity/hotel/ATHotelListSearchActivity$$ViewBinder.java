/*
 * Connects an ATHotelListSearchActivity to its layout. bind stores the result list, the search
 * field and the empty-state text view in the target's fields, and attaches a debounced click
 * listener that calls finishThisPage. unbind nulls the three fields and leaves the click listener
 * on its view.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ATHotelListSearchActivity$$ViewBinder<T extends ATHotelListSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624366, "field 'resultListView'");
    target.resultListView = finder.castView(view, 2131624366, "field 'resultListView'");
    view = finder.findRequiredView(source, 2131624365, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, 2131624365, "field 'searchEditText'");
    view = finder.findRequiredView(source, 2131624540, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, 2131624540, "field 'emptyTextView'");
    // The close view is looked up only to attach the listener.
    view = finder.findRequiredView(source, 2131624364, "method 'finishThisPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.finishThisPage(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.resultListView = null;
    target.searchEditText = null;
    target.emptyTextView = null;
  }
}
