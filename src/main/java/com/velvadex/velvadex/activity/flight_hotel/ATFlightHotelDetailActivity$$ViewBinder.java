/*
 * Wires the detail screen's views into the activity's fields, and clears them again later. bind
 * looks up each required view by id in the source and stores it on the target. Where the field is
 * narrower than View, the view is cast first. bind also hooks a click listener onto the gray
 * overlay. unbind nulls the same eighteen fields, so bind must run before the target reads any of
 * them.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATFlightHotelDetailActivity$$ViewBinder<T extends ATFlightHotelDetailActivity> implements ViewBinder<T> {
    /**
     * Each lookup is required. If an id is absent from the source, findRequiredView throws with
     * the quoted field description, and castView throws the same way when the view is not of the
     * field's type. Fields declared as plain View are assigned without a cast.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624881, "field 'depatureTime'");
        target.depatureTime = finder.castView(view, 2131624881, "field 'depatureTime'");
        view = finder.findRequiredView(source, 2131624882, "field 'dataBackTv'");
        target.dataBackTv = finder.castView(view, 2131624882, "field 'dataBackTv'");
        view = finder.findRequiredView(source, 2131624883, "field 'adultChild'");
        target.adultChild = finder.castView(view, 2131624883, "field 'adultChild'");
        view = finder.findRequiredView(source, 2131624885, "field 'changeFlight'");
        target.changeFlight = finder.castView(view, 2131624885, "field 'changeFlight'");
        view = finder.findRequiredView(source, 2131624758, "field 'upImageView'");
        target.upImageView = finder.castView(view, 2131624758, "field 'upImageView'");
        view = finder.findRequiredView(source, 2131624886, "field 'depaturell'");
        target.depaturell = view;
        view = finder.findRequiredView(source, 2131624887, "field 'backll'");
        target.backll = view;
        view = finder.findRequiredView(source, 2131624890, "field 'hotelLl'");
        target.hotelLl = view;
        view = finder.findRequiredView(source, 2131624475, "field 'hotelListView'");
        target.hotelListView = finder.castView(view, 2131624475, "field 'hotelListView'");
        view = finder.findRequiredView(source, 2131624906, "field 'book'");
        target.book = view;
        view = finder.findRequiredView(source, 2131624889, "field 'changeHotel'");
        target.changeHotel = view;
        view = finder.findRequiredView(source, 2131624904, "field 'opeenDetail'");
        target.opeenDetail = view;
        view = finder.findRequiredView(source, 2131624015, "field 'scrollView'");
        target.scrollView = view;
        view = finder.findRequiredView(source, 2131624903, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, 2131624903, "field 'totalPrice'");
        view = finder.findRequiredView(source, 2131624470, "field 'detailLayout'");
        target.detailLayout = finder.castView(view, 2131624470, "field 'detailLayout'");
        view = finder.findRequiredView(source, 2131624468, "field 'grayFrameLayout' and method 'dismissFrameLayout'");
        target.grayFrameLayout = finder.castView(view, 2131624468, "field 'grayFrameLayout'");
        // The gray overlay is both stored and made clickable. Its listener is built from this
        // binder and the target, and the lookup description names the dismissFrameLayout method as
        // well as the field.
        view.setOnClickListener(new DismissFrameLayoutListener(this, target));
        view = finder.findRequiredView(source, 2131624879, "field 'priceRl'");
        target.priceRl = view;
        view = finder.findRequiredView(source, 2131624469, "field 'priceDiv'");
        target.priceDiv = view;
    }

    /**
     * Nulls every field set in bind, in the same order, so the target holds no view references
     * afterwards. The click listener set on the overlay view is not removed here.
     */
    @Override public void unbind(T target) {
        target.depatureTime = null;
        target.dataBackTv = null;
        target.adultChild = null;
        target.changeFlight = null;
        target.upImageView = null;
        target.depaturell = null;
        target.backll = null;
        target.hotelLl = null;
        target.hotelListView = null;
        target.book = null;
        target.changeHotel = null;
        target.opeenDetail = null;
        target.scrollView = null;
        target.totalPrice = null;
        target.detailLayout = null;
        target.grayFrameLayout = null;
        target.priceRl = null;
        target.priceDiv = null;
    }
}
