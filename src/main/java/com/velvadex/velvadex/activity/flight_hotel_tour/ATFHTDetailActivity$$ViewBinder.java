/*
 * Binds the activity's annotated view fields to views found in a layout source, and clears them
 * again on unbind. bind looks up each view by resource id as a required view and, where the field
 * is narrower than View, casts it to the field's declared type. unbind sets each of the same
 * fields back to null. The description strings name the field, so the library can report a view
 * that is missing or of the wrong type. The gray overlay is the one view that also gets a click
 * listener here, and bind must run after the content view exists because every lookup searches the
 * source's hierarchy.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.widget.ATDetailListView;

public class ATFHTDetailActivity$$ViewBinder<T extends ATFHTDetailActivity>
        implements ViewBinder<T> {
    /**
     * Two lookup forms appear: fields typed View take the result of findRequiredView directly,
     * while TextView, ImageView, list and layout fields go through castView, which gets the same
     * id and description so a failed cast is reported against the right field.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // depature and return time
        target.depatureTime = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.depature_time, "field 'depatureTime'"),
                R.id.depature_time, "field 'depatureTime'");
        target.dataBackTv = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.databack_tv, "field 'dataBackTv'"),
                R.id.databack_tv, "field 'dataBackTv'");

        // Selected guest info view
        target.adultChild = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.adult_child, "field 'adultChild'"),
                R.id.adult_child, "field 'adultChild'");

        // Change flight btn
        target.changeFlight = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.change_flight, "field 'changeFlight'"),
                R.id.change_flight, "field 'changeFlight'");

        target.upImageView = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.up_image_view, "field 'upImageView'"),
                R.id.up_image_view, "field 'upImageView'");

        target.depaturell = (View) finder.findRequiredView(source,
                R.id.depature_ll, "field 'depaturell'");
        target.backll = (View) finder.findRequiredView(source,
                R.id.back_ll, "field 'backll'");

        target.hotelLl = (View) finder.findRequiredView(source,
                R.id.hotel_ll, "field 'hotelLl'");

        target.hotelListView = finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.hotel_listView, "field 'hotelListView'"),
                R.id.hotel_listView, "field 'hotelListView'");

        // Book Btn
        target.book = (View) finder.findRequiredView(source,
                R.id.book, "field 'book'");

        // Change hotel btn
        target.changeHotel = (View) finder.findRequiredView(source,
                R.id.change_hotel, "field 'changeHotel'");

        target.opeenDetail = (View) finder.findRequiredView(source, R.id.opeenDetial,
                "field 'opeenDetail'");

        target.scrollView = (View) finder.findRequiredView(source, R.id.scroll_view,
                "field 'scrollView'");

        target.totalPrice = finder.castView((View) finder.findRequiredView(source, R.id.total_price,
                "field 'totalPrice'"), R.id.total_price,
                "field 'totalPrice'");

        target.tourListView = finder.castView((View) finder.findRequiredView(source, R.id.tour_listView,
                        "field 'tourListView'"), R.id.tour_listView,
                "field 'tourListView'");
        target.detailLayout = finder.castView((View) finder.findRequiredView(source, R.id.detail_ll,
                        "field 'detailLayout'"), R.id.detail_ll,
                "field 'detailLayout'");

        // The overlay view is kept in a local because it is used twice: it is stored in
        // grayFrameLayout and given a click listener. Its lookup description also names the
        // handler method dismissFrameLayout.
        View view;
        view = (View) finder.findRequiredView(source, R.id.detail_gray_ll,
                "field 'grayFrameLayout' and method 'dismissFrameLayout'");
        target.grayFrameLayout = finder.castView(view, R.id.detail_gray_ll,
                "field 'grayFrameLayout'");
        // The listener is built from both this binder and the target, so its clicks are tied to
        // the activity instance bound here.
        view.setOnClickListener(new DismissFrameClickListener(this, target));

        target.priceRl = (View) finder.findRequiredView(source, R.id.price_rl,
                "field 'priceRl'");

        target.priceDiv = (View) finder.findRequiredView(source, R.id.price_divider,
                "field 'priceDiv'");
    }

    /**
     * Setting every field bound above back to null drops the activity's references to the view
     * tree. A field added to bind needs a matching line here, or it keeps holding its view after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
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
        target.tourListView = null;
        target.detailLayout = null;
        target.grayFrameLayout = null;
        target.priceRl = null;
        target.priceDiv = null;
    }
}
