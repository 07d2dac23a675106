/*
 * Binds eighteen view fields of ATFlightHotelHDetailActivity to views in a given source and
 * attaches its four click handlers, then clears those fields again in unbind. Each view is found
 * with findRequiredView, so an id absent from the source stops binding with an error quoting the
 * field or method in the description. Every click goes through ButterKnife's
 * DebouncingOnClickListener, which ignores a click that comes before the main thread has
 * re-enabled clicking after the previous one, so a quick double tap fires the handler once.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ATFlightHotelHDetailActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.flight_hotel.ATFlightHotelHDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624585, "field 'pictureImageView'");
    target.pictureImageView = finder.castView(view, 2131624585, "field 'pictureImageView'");
    view = finder.findRequiredView(source, 2131624590, "field 'wifiImageView'");
    target.wifiImageView = finder.castView(view, 2131624590, "field 'wifiImageView'");
    view = finder.findRequiredView(source, 2131624589, "field 'starTextView'");
    target.starTextView = finder.castView(view, 2131624589, "field 'starTextView'");
    view = finder.findRequiredView(source, 2131624591, "field 'dateInTextView'");
    target.dateInTextView = finder.castView(view, 2131624591, "field 'dateInTextView'");
    view = finder.findRequiredView(source, 2131624592, "field 'dateOutTextView'");
    target.dateOutTextView = finder.castView(view, 2131624592, "field 'dateOutTextView'");
    view = finder.findRequiredView(source, 2131624593, "field 'nightTextView'");
    target.nightTextView = finder.castView(view, 2131624593, "field 'nightTextView'");
    view = finder.findRequiredView(source, 2131624247, "field 'imgTextView'");
    target.imgTextView = finder.castView(view, 2131624247, "field 'imgTextView'");
    view = finder.findRequiredView(source, 2131624596, "field 'roomListView'");
    target.roomListView = finder.castView(view, 2131624596, "field 'roomListView'");
    view = finder.findRequiredView(source, 2131624583, "field 'roomUpgradeLinearLayout'");
    target.roomUpgradeLinearLayout = finder.castView(view, 2131624583, "field 'roomUpgradeLinearLayout'");
    view = finder.findRequiredView(source, 2131624491, "field 'mapWebView'");
    target.mapWebView = finder.castView(view, 2131624491, "field 'mapWebView'");
    view = finder.findRequiredView(source, 2131624492, "field 'hotelAddress'");
    target.hotelAddress = finder.castView(view, 2131624492, "field 'hotelAddress'");
    view = finder.findRequiredView(source, 2131624495, "field 'scoreTextView'");
    target.scoreTextView = finder.castView(view, 2131624495, "field 'scoreTextView'");
    view = finder.findRequiredView(source, 2131624497, "field 'countTextView'");
    target.countTextView = finder.castView(view, 2131624497, "field 'countTextView'");
    // This view is both kept as allRelativeLayout and wired to scoreOnClick, so one reference
    // serves visibility changes and taps.
    view = finder.findRequiredView(source, 2131624494, "field 'allRelativeLayout' and method 'scoreOnClick'");
    target.allRelativeLayout = finder.castView(view, 2131624494, "field 'allRelativeLayout'");
    // doClick runs in place of onClick once the debounce check passes, and it hands the tapped
    // view to the activity's method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.scoreOnClick(v);
        }
      });
    // imageNum, roomNum, adultNum and childNum are plain lookups with no listener.
    view = finder.findRequiredView(source, 2131624586, "field 'imageNum'");
    target.imageNum = finder.castView(view, 2131624586, "field 'imageNum'");
    view = finder.findRequiredView(source, 2131624179, "field 'roomNum'");
    target.roomNum = finder.castView(view, 2131624179, "field 'roomNum'");
    view = finder.findRequiredView(source, 2131624594, "field 'adultNum'");
    target.adultNum = finder.castView(view, 2131624594, "field 'adultNum'");
    view = finder.findRequiredView(source, 2131624595, "field 'childNum'");
    target.childNum = finder.castView(view, 2131624595, "field 'childNum'");
    // The views for showMap, closeBack and starOnClick only receive listeners; no field holds
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, 2131624490, "method 'showMap'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.showMap(v);
        }
      });
    // closeBack gets its own debounced listener, so a double tap on the back control runs finish
    // once.
    view = finder.findRequiredView(source, 2131624597, "method 'closeBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.closeBack(v);
        }
      });
    // starOnClick is reached only through this listener, and the view is kept in no field.
    view = finder.findRequiredView(source, 2131624588, "method 'starOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.starOnClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls only the eighteen fields, and the click listeners set in bind stay attached to
    // their views.
    target.pictureImageView = null;
    target.wifiImageView = null;
    target.starTextView = null;
    target.dateInTextView = null;
    target.dateOutTextView = null;
    target.nightTextView = null;
    target.imgTextView = null;
    target.roomListView = null;
    target.roomUpgradeLinearLayout = null;
    target.mapWebView = null;
    target.hotelAddress = null;
    target.scoreTextView = null;
    target.countTextView = null;
    target.allRelativeLayout = null;
    target.imageNum = null;
    target.roomNum = null;
    target.adultNum = null;
    target.childNum = null;
  }
}
