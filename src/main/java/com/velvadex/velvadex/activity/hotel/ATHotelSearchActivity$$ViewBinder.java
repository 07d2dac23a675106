/*
 * Wires the views of ATHotelSearchActivity to its fields and click handlers by integer view id.
 * bind looks up each view in source, casts it to the field's declared type where needed and stores
 * it on the target. It then attaches one listener object to each clickable area, built from this
 * binder and the target. unbind clears the same nineteen view fields so the activity no longer
 * holds its views, while the listeners set in bind stay attached to their views.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * The binder lives in the activity's package, so it can write the target's package-private view
 * fields directly; making those fields private would break these assignments.
 */
public class ATHotelSearchActivity$$ViewBinder<T extends ATHotelSearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: when the id is not found in source, findRequiredView throws with
    // the quoted description in its message instead of leaving the field null.
    view = finder.findRequiredView(source, 2131624557, "field 'linearLayoutData'");
    target.linearLayoutData = finder.castView(view, 2131624557, "field 'linearLayoutData'");
    view = finder.findRequiredView(source, 2131624556, "field 'lineUnderDateLayout'");
    // No castView here because the field is declared as a plain View, so the found view is stored
    // as it is.
    target.lineUnderDateLayout = view;
    view = finder.findRequiredView(source, 2131624549, "field 'hotelCityTextView'");
    target.hotelCityTextView = finder.castView(view, 2131624549, "field 'hotelCityTextView'");
    view = finder.findRequiredView(source, 2131624214, "field 'dateIn'");
    target.dateIn = finder.castView(view, 2131624214, "field 'dateIn'");
    view = finder.findRequiredView(source, 2131624219, "field 'dateOut'");
    target.dateOut = finder.castView(view, 2131624219, "field 'dateOut'");
    view = finder.findRequiredView(source, 2131624216, "field 'dayTotal'");
    target.dayTotal = finder.castView(view, 2131624216, "field 'dayTotal'");
    view = finder.findRequiredView(source, 2131624562, "field 'numAdult'");
    target.numAdult = finder.castView(view, 2131624562, "field 'numAdult'");
    view = finder.findRequiredView(source, 2131624565, "field 'numChild'");
    target.numChild = finder.castView(view, 2131624565, "field 'numChild'");
    view = finder.findRequiredView(source, 2131624559, "field 'numRoom'");
    target.numRoom = finder.castView(view, 2131624559, "field 'numRoom'");
    view = finder.findRequiredView(source, 2131624560, "field 'roomAdd'");
    target.roomAdd = finder.castView(view, 2131624560, "field 'roomAdd'");
    view = finder.findRequiredView(source, 2131624558, "field 'roomSub'");
    target.roomSub = finder.castView(view, 2131624558, "field 'roomSub'");
    view = finder.findRequiredView(source, 2131624563, "field 'adultAdd'");
    target.adultAdd = finder.castView(view, 2131624563, "field 'adultAdd'");
    view = finder.findRequiredView(source, 2131624561, "field 'adultSub'");
    target.adultSub = finder.castView(view, 2131624561, "field 'adultSub'");
    view = finder.findRequiredView(source, 2131624566, "field 'childAdd'");
    target.childAdd = finder.castView(view, 2131624566, "field 'childAdd'");
    view = finder.findRequiredView(source, 2131624564, "field 'childSub'");
    target.childSub = finder.castView(view, 2131624564, "field 'childSub'");
    view = finder.findRequiredView(source, 2131624545, "field 'internationalHotel'");
    target.internationalHotel = finder.castView(view, 2131624545, "field 'internationalHotel'");
    view = finder.findRequiredView(source, 2131624547, "field 'domesticHotel'");
    target.domesticHotel = finder.castView(view, 2131624547, "field 'domesticHotel'");
    view = finder.findRequiredView(source, 2131624215, "field 'textViewStartWeek'");
    target.textViewStartWeek = finder.castView(view, 2131624215, "field 'textViewStartWeek'");
    view = finder.findRequiredView(source, 2131624220, "field 'textViewOutWeek'");
    target.textViewOutWeek = finder.castView(view, 2131624220, "field 'textViewOutWeek'");
    // From here on the ids belong to clickable areas rather than fields. The description strings
    // name the activity method each area stands for, and unbind has no matching cleanup for these
    // listeners.
    view = finder.findRequiredView(source, 2131624551, "method 'clickToLocationCity'");
    view.setOnClickListener(new HotelSearchLocationClickListener(this,target));
    view = finder.findRequiredView(source, 2131624544, "method 'tabInternationalClick'");
    view.setOnClickListener(new HotelSearchInternationalTabListener(this,target));
    view = finder.findRequiredView(source, 2131624546, "method 'tabDomesticClick'");
    view.setOnClickListener(new HotelSearchDomesticTabListener(this,target));
    view = finder.findRequiredView(source, 2131624552, "method 'dateLinearlayoutClick'");
    view.setOnClickListener(new HotelSearchDateClickListener(this,target));
    view = finder.findRequiredView(source, 2131624548, "method 'destinationLinearLayoutClick'");
    view.setOnClickListener(new HotelSearchDestinationClickListener(this,target));
    view = finder.findRequiredView(source, 2131624567, "method 'btnHotelSearchClick'");
    view.setOnClickListener(new HotelSearchSubmitClickListener(this,target));
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order; any later use of these fields
   * in the activity would hit a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.linearLayoutData = null;
    target.lineUnderDateLayout = null;
    target.hotelCityTextView = null;
    target.dateIn = null;
    target.dateOut = null;
    target.dayTotal = null;
    target.numAdult = null;
    target.numChild = null;
    target.numRoom = null;
    target.roomAdd = null;
    target.roomSub = null;
    target.adultAdd = null;
    target.adultSub = null;
    target.childAdd = null;
    target.childSub = null;
    target.internationalHotel = null;
    target.domesticHotel = null;
    target.textViewStartWeek = null;
    target.textViewOutWeek = null;
  }
}
