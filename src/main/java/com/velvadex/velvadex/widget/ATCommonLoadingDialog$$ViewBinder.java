/*
 * Binds the dialog's commonDesc field to the view with id common_desc, which must exist, and
 * unbind sets the field back to null.
 */
package com.velvadex.velvadex.widget;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATCommonLoadingDialog$$ViewBinder<T extends ATCommonLoadingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.commonDesc = finder.castView(finder.findRequiredView(source, R.id.common_desc, "field 'commonDesc'"), R.id.common_desc, "field 'commonDesc'");
  }

  @Override public void unbind(T target) {
    target.commonDesc = null;
  }
}
