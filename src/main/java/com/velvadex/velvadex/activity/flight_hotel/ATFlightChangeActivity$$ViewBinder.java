/*
 * Connects the view fields of ATFlightChangeActivity to views in its layout, and clears them
 * again. bind looks up each view by its numeric id in the given source through the ButterKnife
 * finder, casts it to the field's declared type and stores it on the target. unbind nulls the same
 * twenty fields. bind must run before the activity reads any of these fields; after unbind they
 * are all null.
 */
package com.velvadex.velvadex.activity.flight_hotel;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Generic over T so the same binder serves the activity and any subclass. It only writes
 * package-visible fields that the activity declares, which this class can reach because it is in
 * the same package.
 */
public class ATFlightChangeActivity$$ViewBinder<T extends ATFlightChangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls uses one id for both the lookup and the cast. The quoted text only names
   * the field in the error raised when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null. A layout without this id stops binding at
    // this line, and every later field stays unassigned.
    view = finder.findRequiredView(source, 2131624174, "field 'startDate'");
    target.startDate = finder.castView(view, 2131624174, "field 'startDate'");
    view = finder.findRequiredView(source, 2131624175, "field 'startWeek'");
    target.startWeek = finder.castView(view, 2131624175, "field 'startWeek'");
    view = finder.findRequiredView(source, 2131624176, "field 'backDate'");
    target.backDate = finder.castView(view, 2131624176, "field 'backDate'");
    view = finder.findRequiredView(source, 2131624177, "field 'backWeek'");
    target.backWeek = finder.castView(view, 2131624177, "field 'backWeek'");
    view = finder.findRequiredView(source, 2131624916, "field 'flightListView'");
    target.flightListView = finder.castView(view, 2131624916, "field 'flightListView'");
    view = finder.findRequiredView(source, 2131624915, "field 'returnShowView'");
    target.returnShowView = finder.castView(view, 2131624915, "field 'returnShowView'");
    view = finder.findRequiredView(source, 2131624908, "field 'singleShowView'");
    target.singleShowView = finder.castView(view, 2131624908, "field 'singleShowView'");
    view = finder.findRequiredView(source, 2131624911, "field 'oneWayChooseDate'");
    target.oneWayChooseDate = finder.castView(view, 2131624911, "field 'oneWayChooseDate'");
    view = finder.findRequiredView(source, 2131624909, "field 'beforeDayClick'");
    target.beforeDayClick = finder.castView(view, 2131624909, "field 'beforeDayClick'");
    view = finder.findRequiredView(source, 2131624913, "field 'afterDayClick'");
    target.afterDayClick = finder.castView(view, 2131624913, "field 'afterDayClick'");
    // Bound here, but initViews in the activity overwrites mPtrFrame with a view found by another
    // id, so the activity uses that one from then on.
    view = finder.findRequiredView(source, 2131624121, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, 2131624121, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, 2131625353, "field 'iconOne'");
    target.iconOne = finder.castView(view, 2131625353, "field 'iconOne'");
    view = finder.findRequiredView(source, 2131625357, "field 'iconTwo'");
    target.iconTwo = finder.castView(view, 2131625357, "field 'iconTwo'");
    view = finder.findRequiredView(source, 2131625361, "field 'iconThree'");
    target.iconThree = finder.castView(view, 2131625361, "field 'iconThree'");
    view = finder.findRequiredView(source, 2131625352, "field 'imgOne'");
    target.imgOne = finder.castView(view, 2131625352, "field 'imgOne'");
    view = finder.findRequiredView(source, 2131625356, "field 'imgTwo'");
    target.imgTwo = finder.castView(view, 2131625356, "field 'imgTwo'");
    view = finder.findRequiredView(source, 2131625360, "field 'imgThree'");
    target.imgThree = finder.castView(view, 2131625360, "field 'imgThree'");
    view = finder.findRequiredView(source, 2131625354, "field 'textOne'");
    target.textOne = finder.castView(view, 2131625354, "field 'textOne'");
    view = finder.findRequiredView(source, 2131625358, "field 'textTwo'");
    target.textTwo = finder.castView(view, 2131625358, "field 'textTwo'");
    view = finder.findRequiredView(source, 2131625362, "field 'textThree'");
    target.textThree = finder.castView(view, 2131625362, "field 'textThree'");
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds references to these
   * views. Nothing else on the target is touched.
   */
  @Override public void unbind(T target) {
    target.startDate = null;
    target.startWeek = null;
    target.backDate = null;
    target.backWeek = null;
    target.flightListView = null;
    target.returnShowView = null;
    target.singleShowView = null;
    target.oneWayChooseDate = null;
    target.beforeDayClick = null;
    target.afterDayClick = null;
    target.mPtrFrame = null;
    target.iconOne = null;
    target.iconTwo = null;
    target.iconThree = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.textOne = null;
    target.textTwo = null;
    target.textThree = null;
  }
}
