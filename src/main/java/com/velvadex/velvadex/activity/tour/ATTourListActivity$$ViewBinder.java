/*
 * ButterKnife binder for ATTourListActivity. bind looks up each required view in the source and
 * stores five image views in the activity's fields. It also wires four label views to debounced
 * listeners that call the matching activity methods. unbind clears the five fields but leaves the
 * click listeners on their views. The description strings only label a lookup in ButterKnife's
 * error when a view is missing.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class ATTourListActivity$$ViewBinder<T extends ATTourListActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // castView casts to the field's type, ImageView here, so a layout whose view at this id
        // has another type fails at bind time instead of at first use.
        target.pmImageView = finder.castView((View) finder.findRequiredView(source, R.id.imageViewPM, "field 'pmImageView'"), R.id.imageViewPM, "field 'pmImageView'");
        target.commentImageView = finder.castView((View) finder.findRequiredView(source, R.id.imageViewComment, "field 'commentImageView'"), R.id.imageViewComment, "field 'commentImageView'");
        target.priceImageView = finder.castView((View) finder.findRequiredView(source, R.id.imageViewPriceSort, "field 'priceImageView'"), R.id.imageViewPriceSort, "field 'priceImageView'");
        target.priceDotImageView = finder.castView((View) finder.findRequiredView(source, R.id.imageViewPriceSortDot, "field 'priceDotImageView'"), R.id.imageViewPriceSortDot, "field 'priceDotImageView'");
        target.filterDotImageView = finder.castView((View) finder.findRequiredView(source, R.id.imageViewFilterDot, "field 'filterDotImageView'"), R.id.imageViewFilterDot, "field 'filterDotImageView'");
        View view = (View) finder.findRequiredView(source, R.id.imageViewLabelPM, "method 'showPmSuggestData'");
        // Each listener gets this binder and the target, and calls its activity method on the
        // target.
        view.setOnClickListener(new PmSuggestClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.imageViewLabelComment, "method 'showCommentData'");
        view.setOnClickListener(new CommentClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.imageViewLabelPrice, "method 'showPriceSortData'");
        view.setOnClickListener(new PriceSortClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.imageViewLabelFilter, "method 'showFilterData'");
        view.setOnClickListener(new FilterClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.pmImageView = null;
        target.commentImageView = null;
        target.priceImageView = null;
        target.priceDotImageView = null;
        target.filterDotImageView = null;
    }
}
