/*
 * Fills the list and tab fields of ATHomePageHotPlayActivity from the inflated views on bind and
 * sets them back to null on unbind. Each lookup is required and names its field in the failure, so
 * bind must run after the layout is set.
 */
package com.velvadex.velvadex.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ATHomePageHotPlayActivity$$ViewBinder<T extends ATHomePageHotPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624209, "field 'hotPlayList'");
    target.hotPlayList = finder.castView(view, 2131624209, "field 'hotPlayList'");
    view = finder.findRequiredView(source, 2131624208, "field 'regionTitle'");
    target.regionTitle = finder.castView(view, 2131624208, "field 'regionTitle'");
  }

  @Override public void unbind(T target) {
    target.hotPlayList = null;
    target.regionTitle = null;
  }
}
