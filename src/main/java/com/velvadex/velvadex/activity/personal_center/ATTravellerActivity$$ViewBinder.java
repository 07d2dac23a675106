/*
 * Binds the views of ATTravellerActivity's layout to its fields, attaches three click listeners,
 * and clears those fields again on unbind. bind looks up each id through the Finder and casts the
 * view to the field's type. findRequiredView expects the view to be present, and the description
 * strings only label the error if it is not. A view that carries both a field and a listener is
 * looked up once, and that one object serves both.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATTravellerActivity$$ViewBinder<T extends ATTravellerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.add_button, "field 'addButton' and method 'toAddPassengerActivity'");
    target.addButton = (Button) finder.castView(view, R.id.add_button, "field 'addButton'");
    // The listener is built from this binder and the target activity. The complete view and the
    // back view get their listeners the same way.
    view.setOnClickListener(new TravellerAddPassengerClickListener(this, target));
    target.travellerListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.traveller_list_view, "field 'travellerListView'"), R.id.traveller_list_view, "field 'travellerListView'");
    target.warnTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.warn_text_view, "field 'warnTextView'"), R.id.warn_text_view, "field 'warnTextView'");
    target.noMoreResultTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_more_result_text_view, "field 'noMoreResultTextView'"), R.id.no_more_result_text_view, "field 'noMoreResultTextView'");
    target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'");
    view = (View) finder.findRequiredView(source, R.id.complete_text_view, "field 'completeTextView' and method 'sendDataToTopPage'");
    target.completeTextView = (TextView) finder.castView(view, R.id.complete_text_view, "field 'completeTextView'");
    // This is the same single-lookup pattern as the add button: one view object fills the field
    // and receives the listener.
    view.setOnClickListener(new TravellerSendToTopClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.back_button, "method 'finish'")).setOnClickListener(new TravellerFinishClickListener(this, target));
  }

  /**
   * Only the six view fields are nulled. The back button was never stored in a field, so nothing
   * is cleared for it. Listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.addButton = null;
    target.travellerListView = null;
    target.warnTextView = null;
    target.noMoreResultTextView = null;
    target.titleTextView = null;
    target.completeTextView = null;
  }
}
