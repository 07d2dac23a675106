/*
 * Fills the three view fields of a tour list row holder from its row view, casting each to the
 * field's type, and nulls them again on unbind.
 */
package com.velvadex.velvadex.adapter.tour;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATTourListAdapter$TourListHolder$$ViewBinder<T extends ATTourListAdapter.TourListHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required: a layout without one of these IDs fails here, naming the field in the
     * message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.logo_imageView, "field \'logoImageView\'");
        target.logoImageView = finder.castView(view, R.id.logo_imageView, "field \'logoImageView\'");
        view = finder.findRequiredView(source, R.id.title_textView, "field \'titleTextView\'");
        target.titleTextView = finder.castView(view, R.id.title_textView, "field \'titleTextView\'");
        view = finder.findRequiredView(source, R.id.price_textView, "field \'priceTextView\'");
        target.priceTextView = finder.castView(view, R.id.price_textView, "field \'priceTextView\'");
    }

    /**
     * Drops the holder's references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.logoImageView = null;
        target.titleTextView = null;
        target.priceTextView = null;
    }
}
