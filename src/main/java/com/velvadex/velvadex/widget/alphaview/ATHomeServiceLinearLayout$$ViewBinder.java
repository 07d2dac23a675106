/*
 * Binds the icon and label child views into ATHomeServiceLinearLayout by resource id, and clears
 * both fields again when unbinding.
 */
package com.velvadex.velvadex.widget.alphaview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATHomeServiceLinearLayout$$ViewBinder<T extends ATHomeServiceLinearLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the inflated layout has no view with this id, so the layout and
    // the field ids must stay in sync.
    view = finder.findRequiredView(source, R.id.service_imageView, "field 'serviceImageView'");
    target.serviceImageView = finder.castView(view, R.id.service_imageView, "field 'serviceImageView'");
    view = finder.findRequiredView(source, R.id.service_textView, "field 'serviceTextView'");
    target.serviceTextView = finder.castView(view, R.id.service_textView, "field 'serviceTextView'");
  }

  /**
   * Clearing both fields after unbinding means the layout's own null checks skip any later update.
   */
  @Override public void unbind(T target) {
    target.serviceImageView = null;
    target.serviceTextView = null;
  }
}
