/*
 * Generated ButterKnife binder for ATHotDestinationActivity. bind finds the tab strip and the view
 * pager by id, casts them and stores them in the activity's package-visible fields. unbind sets
 * both fields back to null.
 */
package com.velvadex.velvadex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATHotDestinationActivity$$ViewBinder<T extends ATHotDestinationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, naming the field in its message, so a layout
    // without either view stops at bind time.
    view = finder.findRequiredView(source, R.id.tab_region_title, "field 'regionTitle'");
    target.regionTitle = finder.castView(view, R.id.tab_region_title, "field 'regionTitle'");
    view = finder.findRequiredView(source, R.id.vp_hot_play_oversea, "field 'hotDesViewPager'");
    target.hotDesViewPager = finder.castView(view, R.id.vp_hot_play_oversea, "field 'hotDesViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.regionTitle = null;
    target.hotDesViewPager = null;
  }
}
