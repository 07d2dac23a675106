/*
 * Binds the dialog's descContainer and buttonContainer fields to the views with ids desc_container
 * and button_container, both required, and unbind sets both fields back to null.
 */
package com.velvadex.velvadex.widget;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATDiffButtonDialog$$ViewBinder<T extends ATDiffButtonDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.descContainer = finder.castView(finder.findRequiredView(source, R.id.desc_container, "field 'descContainer'"), R.id.desc_container, "field 'descContainer'");
    target.buttonContainer = finder.castView(finder.findRequiredView(source, R.id.button_container, "field 'buttonContainer'"), R.id.button_container, "field 'buttonContainer'");
  }

  @Override public void unbind(T target) {
    target.descContainer = null;
    target.buttonContainer = null;
  }
}
