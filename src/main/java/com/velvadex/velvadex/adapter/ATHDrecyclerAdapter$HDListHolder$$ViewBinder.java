/*
 * Binds the three row views of an HDListHolder from an inflated row: bind looks each one up by
 * resource id and casts it into the matching holder field, and unbind clears those fields again.
 */
package com.velvadex.velvadex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATHDrecyclerAdapter$HDListHolder$$ViewBinder<T extends ATHDrecyclerAdapter.HDListHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the tour row layout must contain all three ids; a missing id stops
   * the bind with an error naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logo_imageView, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.logo_imageView, "field 'logoImageView'");
    view = finder.findRequiredView(source, R.id.title_textView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_textView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.price_textView, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.price_textView, "field 'priceTextView'");
  }

  @Override public void unbind(T target) {
    target.logoImageView = null;
    target.titleTextView = null;
    target.priceTextView = null;
  }
}
