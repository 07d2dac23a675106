/*
 * Binds ATWriteNameActivity's views for ButterKnife: bind fills name and tipTextView from source,
 * failing with the given description if either view is missing, and attaches a
 * WriteNameSaveClickListener to the save view. unbind nulls both fields.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class ATWriteNameActivity$$ViewBinder<T extends ATWriteNameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'name'");
    target.name = finder.castView(view, R.id.edit, "field 'name'");
    view = finder.findRequiredView(source, R.id.tip_text_view, "field 'tipTextView'");
    target.tipTextView = finder.castView(view, R.id.tip_text_view, "field 'tipTextView'");
    // The listener gets this binder and the target, and is the only link from the save view back
    // to the activity.
    view = finder.findRequiredView(source, R.id.save, "method 'buttonSaveClick'");
    ((View) view).setOnClickListener(new WriteNameSaveClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.tipTextView = null;
  }
}
