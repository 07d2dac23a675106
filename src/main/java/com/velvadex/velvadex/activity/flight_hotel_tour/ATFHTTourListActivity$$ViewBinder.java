package com.velvadex.velvadex.activity.flight_hotel_tour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.widget.pulltorefresh.PtrLayout;

/**
 * Binds each field by its resource id. findRequiredView fails the bind when a view is absent, so
 * the layout must hold all ten views.
 */
public class ATFHTTourListActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.flight_hotel_tour.ATFHTTourListActivity>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    target.startDate = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624174, "field 'startDate'"), 2131624174, "field 'startDate'");
    target.backDate = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624176, "field 'backDate'"), 2131624176, "field 'backDate'");
    target.flightListView = (ListView) finder.castView((View) finder.findRequiredView(source, 2131624916, "field 'flightListView'"), 2131624916, "field 'flightListView'");
    target.returnShowView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624915, "field 'returnShowView'"), 2131624915, "field 'returnShowView'");
    target.singleShowView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624908, "field 'singleShowView'"), 2131624908, "field 'singleShowView'");
    target.adultNumChildNum = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624883, "field 'adultNumChildNum'"), 2131624883, "field 'adultNumChildNum'");
    target.mPtrFrame = (PtrLayout) finder.castView((View) finder.findRequiredView(source, 2131624121, "field 'mPtrFrame'"), 2131624121, "field 'mPtrFrame'");
    target.imgOne = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131625352, "field 'imgOne'"), 2131625352, "field 'imgOne'");
    target.iconTwo = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131625357, "field 'iconTwo'"), 2131625357, "field 'iconTwo'");
    target.textOne = (TextView) finder.castView((View) finder.findRequiredView(source, 2131625354, "field 'textOne'"), 2131625354, "field 'textOne'");
  }

  /**
   * Drops every view reference so the views can be released once the activity is gone.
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
