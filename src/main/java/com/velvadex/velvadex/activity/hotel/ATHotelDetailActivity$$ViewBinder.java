/*
 * Fills ATHotelDetailActivity's view fields and wires its click handlers from views that
 * ButterKnife's Finder locates in a source. bind looks up each required view by id, casts it to
 * the field's declared type and stores it on the target. For clickable views it also attaches a
 * debouncing listener that forwards the clicked view to the matching activity method. unbind later
 * clears the same fields, so the activity stops referencing its views.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class ATHotelDetailActivity$$ViewBinder<T extends ATHotelDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in a fixed order and stop at the first missing view, because findRequiredView
     * fails instead of returning null. The quoted description only names the field or method in
     * that failure message. The local view variable is reused for every lookup, so each listener
     * must be attached before the next lookup reassigns it.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624492, "field 'hotelAddress'");
        // castView converts the found View to the field's declared type, and the same description
        // names the field if the cast fails.
        target.hotelAddress = finder.castView(view, 2131624492, "field 'hotelAddress'");
        view = finder.findRequiredView(source, 2131624500, "field 'starTextView'");
        target.starTextView = finder.castView(view, 2131624500, "field 'starTextView'");
        view = finder.findRequiredView(source, 2131624518, "field 'hotelExpandableListView'");
        target.hotelExpandableListView = finder.castView(view, 2131624518, "field 'hotelExpandableListView'");
        view = finder.findRequiredView(source, 2131625066, "field 'imgImageView'");
        target.imgImageView = finder.castView(view, 2131625066, "field 'imgImageView'");
        view = finder.findRequiredView(source, 2131624501, "field 'wifiFreeImg'");
        target.wifiFreeImg = finder.castView(view, 2131624501, "field 'wifiFreeImg'");
        view = finder.findRequiredView(source, 2131625067, "field 'imgTextView'");
        target.imgTextView = finder.castView(view, 2131625067, "field 'imgTextView'");
        view = finder.findRequiredView(source, 2131624502, "field 'transferImageView'");
        target.transferImageView = finder.castView(view, 2131624502, "field 'transferImageView'");
        view = finder.findRequiredView(source, 2131624495, "field 'scoreTextView'");
        target.scoreTextView = finder.castView(view, 2131624495, "field 'scoreTextView'");
        view = finder.findRequiredView(source, 2131624497, "field 'countTextView'");
        target.countTextView = finder.castView(view, 2131624497, "field 'countTextView'");
        view = finder.findRequiredView(source, 2131624508, "field 'nightTextView'");
        target.nightTextView = finder.castView(view, 2131624508, "field 'nightTextView'");
        view = finder.findRequiredView(source, 2131624511, "field 'dateOutTextView'");
        target.dateOutTextView = finder.castView(view, 2131624511, "field 'dateOutTextView'");
        view = finder.findRequiredView(source, 2131624506, "field 'dateInTextView'");
        target.dateInTextView = finder.castView(view, 2131624506, "field 'dateInTextView'");
        // This view is both a bound field and a click target, so its description names both. The
        // listener below is attached to this same view after the cast.
        view = finder.findRequiredView(source, 2131624494, "field 'allRelativeLayout' and method 'hotelComment'");
        target.allRelativeLayout = finder.castView(view, 2131624494, "field 'allRelativeLayout'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // debounced view is still pending. Otherwise it calls doClick, which hands the clicked
        // view to the activity's handler.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View clicked
                ) {
                    target.hotelComment(clicked);
                }
            });
        view = finder.findRequiredView(source, 2131624486, "field 'allFrameLayout'");
        target.allFrameLayout = finder.castView(view, 2131624486, "field 'allFrameLayout'");
        view = finder.findRequiredView(source, 2131624491, "field 'mapWebView'");
        target.mapWebView = finder.castView(view, 2131624491, "field 'mapWebView'");
        view = finder.findRequiredView(source, 2131624490, "field 'mapRelativeLayout' and method 'showMap'");
        target.mapRelativeLayout = finder.castView(view, 2131624490, "field 'mapRelativeLayout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View clicked
                ) {
                    target.showMap(clicked);
                }
            });
        view = finder.findRequiredView(source, 2131624512, "field 'roomCount'");
        target.roomCount = finder.castView(view, 2131624512, "field 'roomCount'");
        view = finder.findRequiredView(source, 2131624516, "field 'adultCount'");
        target.adultCount = finder.castView(view, 2131624516, "field 'adultCount'");
        view = finder.findRequiredView(source, 2131624514, "field 'childCount'");
        target.childCount = finder.castView(view, 2131624514, "field 'childCount'");
        view = finder.findRequiredView(source, 2131624488, "field 'textViewhotelName'");
        target.textViewhotelName = finder.castView(view, 2131624488, "field 'textViewhotelName'");
        view = finder.findRequiredView(source, 2131624487, "field 'scrollView'");
        target.scrollView = finder.castView(view, 2131624487, "field 'scrollView'");
        // hotelTitelView is declared as a plain View, so it is stored without castView. The
        // activity later wraps it in its HotelTitle holder.
        view = finder.findRequiredView(source, 2131624519, "field 'hotelTitelView'");
        target.hotelTitelView = view;
        view = finder.findRequiredView(source, 2131624493, "field 'textViewHotelAddress'");
        target.textViewHotelAddress = finder.castView(view, 2131624493, "field 'textViewHotelAddress'");
        // From here on the views are only click targets. They get listeners but no target field,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, 2131624578, "method 'backToTopPage'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View clicked
                ) {
                    target.backToTopPage(clicked);
                }
            });
        view = finder.findRequiredView(source, 2131624584, "method 'hotelImage'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View clicked
                ) {
                    target.hotelImage(clicked);
                }
            });
        view = finder.findRequiredView(source, 2131624499, "method 'hotelDetails'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View clicked
                ) {
                    target.hotelDetails(clicked);
                }
            });
        view = finder.findRequiredView(source, 2131624504, "method 'hotelDate'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View clicked
                ) {
                    target.hotelDate(clicked);
                }
            });
    }

    /**
     * Nulls every field that bind assigned, so the activity no longer holds its views after
     * unbinding. The click listeners set in bind stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.hotelAddress = null;
        target.starTextView = null;
        target.hotelExpandableListView = null;
        target.imgImageView = null;
        target.wifiFreeImg = null;
        target.imgTextView = null;
        target.transferImageView = null;
        target.scoreTextView = null;
        target.countTextView = null;
        target.nightTextView = null;
        target.dateOutTextView = null;
        target.dateInTextView = null;
        target.allRelativeLayout = null;
        target.allFrameLayout = null;
        target.mapWebView = null;
        target.mapRelativeLayout = null;
        target.roomCount = null;
        target.adultCount = null;
        target.childCount = null;
        target.textViewhotelName = null;
        target.scrollView = null;
        target.hotelTitelView = null;
        target.textViewHotelAddress = null;
    }
}
