/*
 * Binds the two name-entry items and the traveller list to their fields by id. Clicks on the
 * add-person button go to addPerson through ButterKnife's debouncing listener, which ignores rapid
 * repeat clicks. unbind nulls only the three fields, so the click listener stays on the button.
 */
package com.velvadex.velvadex.activity.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvadex.velvadex.R;

public class ATHotelEditTravellerActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.hotel.ATHotelEditTravellerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.last_name_view, "field 'lastNameView'");
    target.lastNameView = finder.castView(view, R.id.last_name_view, "field 'lastNameView'");
    view = finder.findRequiredView(source, R.id.first_name_view, "field 'firstNameView'");
    target.firstNameView = finder.castView(view, R.id.first_name_view, "field 'firstNameView'");
    view = finder.findRequiredView(source, R.id.traveller_listView, "field 'travellerListView'");
    target.travellerListView = finder.castView(view, R.id.traveller_listView, "field 'travellerListView'");
    // The button is looked up as required too, so a layout without it fails binding.
    view = finder.findRequiredView(source, R.id.add_person_button, "method 'addPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.addPerson(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lastNameView = null;
    target.firstNameView = null;
    target.travellerListView = null;
  }
}
