/*
 * Links the eight view fields of ATFlightChangeFilterActivity to views in a given source. bind
 * looks up each view by its integer id and casts it to the field's declared type, and unbind sets
 * the same fields back to null. findRequiredView is ButterKnife's strict lookup, so an id that is
 * absent from the source stops binding with an error naming the quoted field.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATFlightChangeFilterActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.flight_hotel.ATFlightChangeFilterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624174, "field 'startDate'");
    target.startDate = finder.castView(view, 2131624174, "field 'startDate'");
    view = finder.findRequiredView(source, 2131624175, "field 'startWeek'");
    target.startWeek = finder.castView(view, 2131624175, "field 'startWeek'");
    view = finder.findRequiredView(source, 2131624176, "field 'backDate'");
    target.backDate = finder.castView(view, 2131624176, "field 'backDate'");
    view = finder.findRequiredView(source, 2131624177, "field 'backWeek'");
    target.backWeek = finder.castView(view, 2131624177, "field 'backWeek'");
    view = finder.findRequiredView(source, 2131624915, "field 'returnShowView'");
    target.returnShowView = finder.castView(view, 2131624915, "field 'returnShowView'");
    view = finder.findRequiredView(source, 2131624908, "field 'singleShowView'");
    target.singleShowView = finder.castView(view, 2131624908, "field 'singleShowView'");
    view = finder.findRequiredView(source, 2131624182, "field 'selectButton'");
    // selectButton is declared as a plain View, so it is stored without a cast.
    target.selectButton = view;
    view = finder.findRequiredView(source, 2131625101, "field 'list'");
    target.list = finder.castView(view, 2131625101, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, dropping the activity's references to those views.
    target.startDate = null;
    target.startWeek = null;
    target.backDate = null;
    target.backWeek = null;
    target.returnShowView = null;
    target.singleShowView = null;
    target.selectButton = null;
    target.list = null;
  }
}
