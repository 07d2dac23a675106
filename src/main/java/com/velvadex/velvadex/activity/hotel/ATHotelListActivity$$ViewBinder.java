/*
 * Connects an ATHotelListActivity to its layout. bind stores the hotel list, the search-keyword
 * text view and the pull-to-refresh layout in the target's fields. It also attaches click
 * listeners to three more views, which call showSuggestDialog, showSelectDialog and
 * showLocationDialog. The listeners are ButterKnife DebouncingOnClickListener instances, which
 * drop rapid repeat clicks. unbind nulls only the three fields, so the listeners stay on their
 * views.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ATHotelListActivity$$ViewBinder<T extends ATHotelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624475, "field 'hotelListView'");
    target.hotelListView = finder.castView(view, 2131624475, "field 'hotelListView'");
    view = finder.findRequiredView(source, 2131624479, "field 'suggestTextView'");
    target.suggestTextView = finder.castView(view, 2131624479, "field 'suggestTextView'");
    view = finder.findRequiredView(source, 2131624535, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, 2131624535, "field 'ptrLayout'");
    // The three clickable views are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, 2131624537, "method 'showSuggestDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showSuggestDialog(v);
      }
    });
    view = finder.findRequiredView(source, 2131624538, "method 'showSelectDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showSelectDialog(v);
      }
    });
    view = finder.findRequiredView(source, 2131624539, "method 'showLocationDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.showLocationDialog(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.hotelListView = null;
    target.suggestTextView = null;
    target.ptrLayout = null;
  }
}
