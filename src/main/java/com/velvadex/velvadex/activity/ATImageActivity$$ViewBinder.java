/*
 * Looks up the pager, the tip text and the indicator container of ATImageActivity by id and
 * assigns them on bind, then sets all three fields back to null on unbind. Each lookup is
 * required, so a layout lacking one of the ids makes bind fail with the field named in the
 * message.
 */
package com.velvadex.velvadex.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ATImageActivity$$ViewBinder<T extends ATImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624528, "field 'imgViewPager'");
    target.imgViewPager = finder.castView(view, 2131624528, "field 'imgViewPager'");
    view = finder.findRequiredView(source, 2131624529, "field 'imgTextView'");
    target.imgTextView = finder.castView(view, 2131624529, "field 'imgTextView'");
    view = finder.findRequiredView(source, 2131624527, "field 'viewPagerLinearLayout'");
    target.viewPagerLinearLayout = finder.castView(view, 2131624527, "field 'viewPagerLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.imgViewPager = null;
    target.imgTextView = null;
    target.viewPagerLinearLayout = null;
  }
}
