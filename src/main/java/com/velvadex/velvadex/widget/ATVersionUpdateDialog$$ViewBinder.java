/*
 * Binder for ATVersionUpdateDialog that looks both action views up in the source and attaches a
 * click listener to each, carrying this binder and the dialog.
 */
package com.velvadex.velvadex.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

/**
 * Wires "later" to laterUpdate and "update" to actionUpdate; the dialog keeps no bound fields.
 */
public class ATVersionUpdateDialog$$ViewBinder<T extends ATVersionUpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the text names the binding in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_later_update, "method 'laterUpdate'");
    view.setOnClickListener(new LaterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_action_update, "method 'actionUpdate'");
    view.setOnClickListener(new UpdateClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
