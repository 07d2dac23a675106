/*
 * Connects the ten view fields of ATFHTTourListActivity to views in a layout, and later clears
 * them again. ButterKnife.bind, called in the activity's onCreate after setContentView, finds this
 * ViewBinder for the activity type and calls bind with the activity as both target and view
 * source. unbind drops every reference so the activity stops holding the views. Each field and id
 * here must match an @Bind annotation on the activity, and each assignment in bind has a matching
 * null assignment in unbind.
 */
package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.widget.pulltorefresh.PtrLayout;

public class ATFHTTourListActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTTourListActivity>
    implements ViewBinder<T> {
  /**
   * Each field is filled by findRequiredView, which throws an exception naming the quoted field if
   * the id is missing from the source; castView then casts the view to the field's declared type
   * and reports the same field name if that fails. So all ten ids must exist in the content
   * layout, including item_one_image, item_one_text and item_two_image, which the sort bar uses.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {

    target.startDate = (TextView) finder.castView((View) finder.findRequiredView(source, com.velvadex.velvadex.R.id.af_flight_date_start, "field 'startDate'"), com.velvadex.velvadex.R.id.af_flight_date_start, "field 'startDate'");
    target.backDate = (TextView) finder.castView((View) finder.findRequiredView(source, com.velvadex.velvadex.R.id.af_flight_date_back, "field 'backDate'"), com.velvadex.velvadex.R.id.af_flight_date_back, "field 'backDate'");
    target.flightListView = (ListView) finder.castView((View) finder.findRequiredView(source, com.velvadex.velvadex.R.id.af_flights_list, "field 'flightListView'"), com.velvadex.velvadex.R.id.af_flights_list, "field 'flightListView'");
    target.returnShowView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.velvadex.velvadex.R.id.af_flight_date_back_show, "field 'returnShowView'"), com.velvadex.velvadex.R.id.af_flight_date_back_show, "field 'returnShowView'");
    target.singleShowView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.velvadex.velvadex.R.id.af_flight_date_start_show, "field 'singleShowView'"), com.velvadex.velvadex.R.id.af_flight_date_start_show, "field 'singleShowView'");
    target.adultNumChildNum = (TextView) finder.castView((View) finder.findRequiredView(source, com.velvadex.velvadex.R.id.af_flight_guest_people_number, "field 'adultNumChildNum'"), com.velvadex.velvadex.R.id.af_flight_guest_people_number, "field 'adultNumChildNum'");
    target.mPtrFrame = (PtrLayout) finder.castView((View) finder.findRequiredView(source, com.velvadex.velvadex.R.id.af_pull_base_ptr, "field 'mPtrFrame'"), com.velvadex.velvadex.R.id.af_pull_base_ptr, "field 'mPtrFrame'");
    target.imgOne = (ImageView) finder.castView((View) finder.findRequiredView(source, com.velvadex.velvadex.R.id.item_one_image, "field 'imgOne'"), com.velvadex.velvadex.R.id.item_one_image, "field 'imgOne'");
    target.iconTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, com.velvadex.velvadex.R.id.item_two_image, "field 'iconTwo'"), com.velvadex.velvadex.R.id.item_two_image, "field 'iconTwo'");
    target.textOne = (TextView) finder.castView((View) finder.findRequiredView(source, com.velvadex.velvadex.R.id.item_one_text, "field 'textOne'"), com.velvadex.velvadex.R.id.item_one_text, "field 'textOne'");
  }

  /**
   * Clears the same ten fields that bind sets, in the same order; a field added to bind needs its
   * own line here as well.
   */
  @Override public void unbind(T target) {
    target.startDate = null;
    target.backDate = null;
    target.flightListView = null;
    target.returnShowView = null;
    target.singleShowView = null;
    target.adultNumChildNum = null;
    target.mPtrFrame = null;
    target.imgOne = null;
    target.iconTwo = null;
    target.textOne = null;
  }
}
