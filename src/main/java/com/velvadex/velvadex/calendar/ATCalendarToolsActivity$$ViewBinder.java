/*
 * Wires ATCalendarToolsActivity's @Bind fields to their views and its confirm button to a click
 * handler. bind looks up each required view in source, casts it to the field's declared type and
 * stores it on the target. The confirm view also gets a ConfirmClickListener that calls
 * target.confirm(). unbind clears the same twelve fields so the activity no longer holds the
 * views.
 */
package com.velvadex.velvadex.calendar;

import android.view.View;

import butterknife.ButterKnife;

public class ATCalendarToolsActivity$$ViewBinder<T extends ATCalendarToolsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every field bound
    // here must exist in the inflated content view.
    view = finder.findRequiredView(source, 2131624858, "field 'calendar'");
    target.calendar = finder.castView(view, 2131624858, "field 'calendar'");
    view = finder.findRequiredView(source, 2131624851, "field 'startTimeTextView'");
    target.startTimeTextView = finder.castView(view, 2131624851, "field 'startTimeTextView'");
    view = finder.findRequiredView(source, 2131624855, "field 'endTimeTextView'");
    target.endTimeTextView = finder.castView(view, 2131624855, "field 'endTimeTextView'");
    view = finder.findRequiredView(source, 2131624849, "field 'showTitleContent'");
    target.showTitleContent = finder.castView(view, 2131624849, "field 'showTitleContent'");
    view = finder.findRequiredView(source, 2131624850, "field 'firstText'");
    target.firstText = finder.castView(view, 2131624850, "field 'firstText'");
    view = finder.findRequiredView(source, 2131624854, "field 'secondText'");
    target.secondText = finder.castView(view, 2131624854, "field 'secondText'");
    view = finder.findRequiredView(source, 2131624852, "field 'firstWeekText'");
    target.firstWeekText = finder.castView(view, 2131624852, "field 'firstWeekText'");
    view = finder.findRequiredView(source, 2131624856, "field 'secondWeekText'");
    target.secondWeekText = finder.castView(view, 2131624856, "field 'secondWeekText'");
    view = finder.findRequiredView(source, 2131624853, "field 'firstMarker'");
    target.firstMarker = finder.castView(view, 2131624853, "field 'firstMarker'");
    view = finder.findRequiredView(source, 2131624857, "field 'secondMarker'");
    target.secondMarker = finder.castView(view, 2131624857, "field 'secondMarker'");
    view = finder.findRequiredView(source, 2131624859, "field 'confirm' and method 'confirm'");
    target.confirm = finder.castView(view, 2131624859, "field 'confirm'");
    // Registered on the same view just stored in confirm, so a tap reaches
    // ATCalendarToolsActivity.confirm through the debouncing listener.
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = finder.findRequiredView(source, 2131624861, "field 'chooseDate'");
    target.chooseDate = finder.castView(view, 2131624861, "field 'chooseDate'");
  }
  /**
   * Each field bound above must also be nulled here; adding a binding without its reset leaves
   * that view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.calendar = null;
    target.startTimeTextView = null;
    target.endTimeTextView = null;
    target.showTitleContent = null;
    target.firstText = null;
    target.secondText = null;
    target.firstWeekText = null;
    target.secondWeekText = null;
    target.firstMarker = null;
    target.secondMarker = null;
    target.confirm = null;
    target.chooseDate = null;
  }
}
