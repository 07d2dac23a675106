/*
 * Binds the child and adult counter views to their fields by id when the passenger-count screen is
 * bound, throwing if either view is absent, and nulls both fields on unbind.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATFlightPersonActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.flight.ATFlightPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child_sub_or_add, "field 'childSubOrAdd'");
    target.childSubOrAdd = finder.castView(view, R.id.child_sub_or_add, "field 'childSubOrAdd'");
    view = finder.findRequiredView(source, R.id.adult_sub_or_add, "field 'adultSubOrAdd'");
    target.adultSubOrAdd = finder.castView(view, R.id.adult_sub_or_add, "field 'adultSubOrAdd'");
  }

  @Override public void unbind(T target) {
    target.childSubOrAdd = null;
    target.adultSubOrAdd = null;
  }
}
