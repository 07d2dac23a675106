/*
 * Binds the activity's views once its layout is set: bind finds the add button and the traveller
 * list by id and stores them in the target's fields. Button clicks go through a debouncing
 * listener to toAddPassengerActivity, and unbind clears both fields.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvadex.velvadex.R;

public class ATTravellerSelectActivity$$ViewBinder<T extends ATTravellerSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // both views must exist in the layout that is set first.
    view = finder.findRequiredView(source, R.id.add_button, "field 'addButton' and method 'toAddPassengerActivity'");
    target.addButton = finder.castView(view, R.id.add_button, "field 'addButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toAddPassengerActivity(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.traveller_listView, "field 'travellerListView'");
    target.travellerListView = finder.castView(view, R.id.traveller_listView, "field 'travellerListView'");
  }

  @Override
  public void unbind(T target) {
    target.addButton = null;
    target.travellerListView = null;
  }
}
