/*
 * Connects the tour detail screen's layout to its activity. bind looks up each required view in
 * the source by resource id, casts it to the field's declared type and stores it in the target
 * activity, then attaches click listeners to seven views, each listener built from this binder and
 * the target. unbind reverses only the field assignments, setting the same 25 view fields back to
 * null. bind must run after the layout has been inflated, since every lookup here is required.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

/**
 * The bound T extends ATTourDetailActivity, so this binder serves that activity or a subclass and
 * writes its package-private view fields directly.
 */
public class ATTourDetailActivity$$ViewBinder<T extends ATTourDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws with the quoted description when the id is absent from the
        // source, so a layout change that drops any of these ids fails at bind time instead of
        // leaving a null field. castView then checks the view against the field's type and uses
        // the same description in its error.
        target.nameTextView = finder.castView((View) finder.findRequiredView(source, R.id.detail_name, "field 'nameTextView'"), R.id.detail_name, "field 'nameTextView'");
        target.reserveTextView = finder.castView((View) finder.findRequiredView(source, R.id.detail_recommended_reserve, "field 'reserveTextView'"), R.id.detail_recommended_reserve, "field 'reserveTextView'");
        target.pictureImageView = finder.castView((View) finder.findRequiredView(source, R.id.detail_picture, "field 'pictureImageView'"), R.id.detail_picture, "field 'pictureImageView'");
        target.travelTextView = finder.castView((View) finder.findRequiredView(source, R.id.detail_recommended_time, "field 'travelTextView'"), R.id.detail_recommended_time, "field 'travelTextView'");
        target.timeTextView = finder.castView((View) finder.findRequiredView(source, R.id.detail_open_time, "field 'timeTextView'"), R.id.detail_open_time, "field 'timeTextView'");
        target.addressTextView = finder.castView((View) finder.findRequiredView(source, R.id.detail_address, "field 'addressTextView'"), R.id.detail_address, "field 'addressTextView'");
        // The package list container starts empty in code; populatePrices appends one inflated row
        // per price to it.
        target.packageLinearLayout = finder.castView((View) finder.findRequiredView(source, R.id.packageListLinearLayout, "field 'packageLinearLayout'"), R.id.packageListLinearLayout, "field 'packageLinearLayout'");
        target.arrangementImageView = finder.castView((View) finder.findRequiredView(source, R.id.tour_arrangement_icon, "field 'arrangementImageView'"), R.id.tour_arrangement_icon, "field 'arrangementImageView'");
        // featuresWebView comes from detail_webView5 and arrangementWebView from detail_webView3.
        // The id numbers don't follow the field names, so check the layout before moving either
        // view.
        target.featuresWebView = finder.castView((View) finder.findRequiredView(source, R.id.detail_webView5, "field 'featuresWebView'"), R.id.detail_webView5, "field 'featuresWebView'");
        target.arrangementWebView = finder.castView((View) finder.findRequiredView(source, R.id.detail_webView3, "field 'arrangementWebView'"), R.id.detail_webView3, "field 'arrangementWebView'");
        target.noteArrowImageView = finder.castView((View) finder.findRequiredView(source, R.id.noteArrowImageView, "field 'noteArrowImageView'"), R.id.noteArrowImageView, "field 'noteArrowImageView'");
        target.noteWebView = finder.castView((View) finder.findRequiredView(source, R.id.noteWebView, "field 'noteWebView'"), R.id.noteWebView, "field 'noteWebView'");
        target.condictionArrowImageView = finder.castView((View) finder.findRequiredView(source, R.id.condictionArrowImageView, "field 'condictionArrowImageView'"), R.id.condictionArrowImageView, "field 'condictionArrowImageView'");
        target.detailArrowImageView = finder.castView((View) finder.findRequiredView(source, R.id.detailArrowImageView, "field 'detailArrowImageView'"), R.id.detailArrowImageView, "field 'detailArrowImageView'");
        target.condictionWebView = finder.castView((View) finder.findRequiredView(source, R.id.conditionWebView, "field 'condictionWebView'"), R.id.conditionWebView, "field 'condictionWebView'");
        target.detailTextView = finder.castView((View) finder.findRequiredView(source, R.id.detailContentTextView, "field 'detailTextView'"), R.id.detailContentTextView, "field 'detailTextView'");
        target.countTextView = finder.castView((View) finder.findRequiredView(source, R.id.imageNumberTextView, "field 'countTextView'"), R.id.imageNumberTextView, "field 'countTextView'");
        target.featuresArrowImageView = finder.castView((View) finder.findRequiredView(source, R.id.featuresArrowImageView, "field 'featuresArrowImageView'"), R.id.featuresArrowImageView, "field 'featuresArrowImageView'");
        // featuresRelativeLayout is the view with id detail_note_layout, the content that the
        // features toggle shows and hides. The note section's content is a different view,
        // notice_layout, bound below as noteLayout.
        target.featuresRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.detail_note_layout, "field 'featuresRelativeLayout'"), R.id.detail_note_layout, "field 'featuresRelativeLayout'");
        target.packageArrowImageView = finder.castView((View) finder.findRequiredView(source, R.id.packageArrowImageView, "field 'packageArrowImageView'"), R.id.packageArrowImageView, "field 'packageArrowImageView'");
        target.tourArrangementLayout = finder.castView((View) finder.findRequiredView(source, R.id.tour_arrangement_layout, "field 'tourArrangementLayout'"), R.id.tour_arrangement_layout, "field 'tourArrangementLayout'");
        target.noteLayout = finder.castView((View) finder.findRequiredView(source, R.id.notice_layout, "field 'noteLayout'"), R.id.notice_layout, "field 'noteLayout'");
        // conditionLayout is bound from the id detail_layout, which is the view the condition
        // toggle collapses.
        target.conditionLayout = finder.castView((View) finder.findRequiredView(source, R.id.detail_layout, "field 'conditionLayout'"), R.id.detail_layout, "field 'conditionLayout'");
        target.timeLayout = finder.castView((View) finder.findRequiredView(source, R.id.timeLayout, "field 'timeLayout'"), R.id.timeLayout, "field 'timeLayout'");
        target.productNumberTextView = finder.castView((View) finder.findRequiredView(source, R.id.productNumberTextView, "field 'productNumberTextView'"), R.id.productNumberTextView, "field 'productNumberTextView'");
        // One local View is reused for every click target. Each quoted description names the
        // activity method that carries an @OnClick annotation for the same id.
        View view;
        view = finder.findRequiredView(source, R.id.detail_arrow_features, "method 'featuresOnClick'");
        view.setOnClickListener(new FeaturesClickListener(this, target));
        view = finder.findRequiredView(source, R.id.detail_arrow_arrangement, "method 'arrangementOnClick'");
        view.setOnClickListener(new ArrangementClickListener(this, target));
        view = finder.findRequiredView(source, R.id.detail_arrow_note, "method 'notetOnClick'");
        view.setOnClickListener(new NoteClickListener(this, target));
        view = finder.findRequiredView(source, R.id.detail_arrow_condiction, "method 'condictionOnClick'");
        view.setOnClickListener(new ConditionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.detail_arrow_detail, "method 'detailOnClick'");
        view.setOnClickListener(new DetailClickListener(this, target));
        // The image click target has the id pictureImageView. That is a separate id from
        // detail_picture, which is the view bound into the field pictureImageView above.
        view = finder.findRequiredView(source, R.id.pictureImageView, "method 'imagesOnClick'");
        view.setOnClickListener(new ImagesClickListener(this, target));
        view = finder.findRequiredView(source, R.id.backImageView, "method 'finishPage'");
        view.setOnClickListener(new FinishPageClickListener(this, target));
    }

    /**
     * Only the 25 view fields are cleared. The click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.nameTextView = null;
        target.reserveTextView = null;
        target.pictureImageView = null;
        target.travelTextView = null;
        target.timeTextView = null;
        target.addressTextView = null;
        target.packageLinearLayout = null;
        target.arrangementImageView = null;
        target.featuresWebView = null;
        target.arrangementWebView = null;
        target.noteArrowImageView = null;
        target.noteWebView = null;
        target.condictionArrowImageView = null;
        target.detailArrowImageView = null;
        target.condictionWebView = null;
        target.detailTextView = null;
        target.countTextView = null;
        target.featuresArrowImageView = null;
        target.featuresRelativeLayout = null;
        target.packageArrowImageView = null;
        target.tourArrangementLayout = null;
        target.noteLayout = null;
        target.conditionLayout = null;
        target.timeLayout = null;
        target.productNumberTextView = null;
    }
}
