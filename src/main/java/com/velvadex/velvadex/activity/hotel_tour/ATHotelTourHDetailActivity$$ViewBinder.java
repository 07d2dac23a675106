/*
 * Connects an ATHotelTourHDetailActivity to its inflated layout. bind looks up each required view
 * by id, casts it to the field's type and stores it on the activity. It then attaches debounced
 * click listeners that forward to the activity's handler methods. unbind clears the stored view
 * fields, so the fields are usable only between bind and unbind.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.velvadex.velvadex.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, because every field
 * and handler it touches is declared on ATHotelTourHDetailActivity.
 */
public class ATHotelTourHDetailActivity$$ViewBinder<T extends  com.velvadex.velvadex.activity.hotel_tour.ATHotelTourHDetailActivity > implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception carrying the description text if the id is
        // absent from the layout, and castView then checks that the view fits the field's declared
        // type.
        target.pictureImageView=finder.castView((View)finder.findRequiredView(source,R.id.picture_image_view,"field 'pictureImageView'"),R.id.picture_image_view,"field 'pictureImageView'");
        target.wifiImageView = finder.castView((View) finder.findRequiredView(source,R.id.wifi_image_view,"field 'wifiImageView'"),R.id.wifi_image_view,"field 'wifiImageView'");
        target.starTextView = finder.castView((View) finder.findRequiredView(source,R.id.star_text_view,"field 'starTextView'"),R.id.star_text_view,"field 'starTextView'");
        target.dateInTextView = finder.castView((View) finder.findRequiredView(source,R.id.date_in_text_view,"field 'dateInTextView'"),R.id.date_in_text_view,"field 'dateInTextView'");
        target.dateOutTextView = finder.castView((View) finder.findRequiredView(source,R.id.date_out_text_view,"field 'dateOutTextView'"),R.id.date_out_text_view,"field 'dateOutTextView'");
        target.nightTextView = finder.castView((View) finder.findRequiredView(source,R.id.night_text_view,"field 'nightTextView'"),R.id.night_text_view,"field 'nightTextView'");
        target.imgTextView = finder.castView((View) finder.findRequiredView(source,R.id.img_text_view,"field 'imgTextView'"),R.id.img_text_view,"field 'imgTextView'");
        target.searchListView = finder.castView((View) finder.findRequiredView(source,R.id.search_list_view,"field 'searchListView'"),R.id.search_list_view,"field 'searchListView'");
        target.roomUpgradeLinearLayout = finder.castView((View) finder.findRequiredView(source,R.id.roomUpgradeLinearLayout,"field 'roomUpgradeLinearLayout'"),R.id.roomUpgradeLinearLayout,"field 'roomUpgradeLinearLayout'");
        target.mapWebView = finder.castView((View) finder.findRequiredView(source,R.id.map_web_view,"field 'mapWebView'"),R.id.map_web_view,"field 'mapWebView'");
        target.addressTextView = finder.castView((View) finder.findRequiredView(source,R.id.address_text_view,"field 'addressTextView'"),R.id.address_text_view,"field 'addressTextView'");
        target.scoreTextView = finder.castView((View) finder.findRequiredView(source,R.id.score_text_view,"field 'scoreTextView'"),R.id.score_text_view,"field 'scoreTextView'");
        target.countTextView = finder.castView((View) finder.findRequiredView(source,R.id.count_text_view,"field 'countTextView'"),R.id.count_text_view,"field 'countTextView'");
        target.imgNumTxt = finder.castView((View) finder.findRequiredView(source,R.id.img_num_txt,"field 'imgNumTxt'"),R.id.img_num_txt,"field 'imgNumTxt'");
        View view;
        // all_relative_layout is both a field and a click target, so one lookup serves both, and
        // the description names both uses for the error message.
        view= (View) finder.findRequiredView(source,R.id.all_relative_layout,"field 'allRelativeLayout' and method 'scoreOnClick'");
        target.allRelativeLayout= finder.castView(view,R.id.all_relative_layout,"field 'allRelativeLayout'");
        // The debouncing listener collapses rapid repeated taps, so a double tap on the reviews
        // area does not open two comment screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.scoreOnClick(v);
            }
        });


          ((View) finder.findRequiredView(source,R.id.picture_layout,"method 'imgOnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The picture area has no field, so its view is looked up only to attach this
                // listener, and the tapped view is passed through to the handler.
                target.imgOnClick(v);
            }
        });

          ((View) finder.findRequiredView(source,R.id.hotel_info_layout,"method 'hotelInfoOnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hotelInfoOnClick(v);
            }
        });

        ((View) finder.findRequiredView(source,R.id.backImgClick,"method 'backImgClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Tapping the back control closes the screen through the activity's backImgClick.
                target.backImgClick(v);
            }
        });

        ((View) finder.findRequiredView(source,R.id.nextTxtClick,"method 'nextTxtClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The Next control goes to the activity's nextTxtClick, which ignores the tap
                // until a tour detail and a room are present.
                target.nextTxtClick(v);
            }
        });

        ((View) finder.findRequiredView(source,R.id.map_layout,"method 'showMap'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              // The map area opens the map screen through showMap, even before any hotel detail
              // has loaded.
              target.showMap(v);
            }
        });
    }

    /**
     * unbind nulls only the fields set in bind, and the listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.pictureImageView = null;
        target.wifiImageView = null;
        target.starTextView = null;
        target.dateInTextView = null;
        target.dateOutTextView = null;
        target.nightTextView = null;
        target.imgTextView = null;
        target.searchListView = null;
        target.roomUpgradeLinearLayout = null;
        target.mapWebView = null;
        target.addressTextView = null;
        target.scoreTextView = null;
        target.countTextView = null;
        target.imgNumTxt = null;
        target.allRelativeLayout = null;

    }
}
