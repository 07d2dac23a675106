/*
 * Butter Knife binder for ATHotelTourActivity. bind looks up six views by id in the source and
 * stores them in the activity's package-visible fields, casting them where the field is a typed
 * widget. unbind sets the same six fields back to null.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class ATHotelTourActivity$$ViewBinder<T extends ATHotelTourActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is not in the layout, and the quoted field description
    // names the field in that error.
    target.domesticButton = finder.castView(finder.findRequiredView(source, R.id.button_domestic, "field 'domesticButton'"), R.id.button_domestic, "field 'domesticButton'");
    target.overseaButton = finder.castView(finder.findRequiredView(source, R.id.button_overseas, "field 'overseaButton'"), R.id.button_overseas, "field 'overseaButton'");
    target.domesticView = finder.findRequiredView(source, R.id.view_domestic_indicator, "field 'domesticView'");
    target.overseaView = finder.findRequiredView(source, R.id.view_overseas_indicator, "field 'overseaView'");
    target.tourListView = finder.castView(finder.findRequiredView(source, R.id.listview_hot_tour, "field 'tourListView'"), R.id.listview_hot_tour, "field 'tourListView'");
    target.outerLayout = finder.castView(finder.findRequiredView(source, R.id.ll_tour, "field 'outerLayout'"), R.id.ll_tour, "field 'outerLayout'");
  }

  @Override public void unbind(T target) {
    target.domesticButton = null;
    target.overseaButton = null;
    target.domesticView = null;
    target.overseaView = null;
    target.tourListView = null;
    target.outerLayout = null;
  }
}
