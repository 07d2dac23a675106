/*
 * Looks up the view with id xv_recycle and casts it into the activity's recyclerView field on
 * bind, then nulls that field on unbind; if the view is missing, binding throws instead of leaving
 * the field null.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATCardTypeActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.flight.ATCardTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xv_recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.xv_recycle, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
