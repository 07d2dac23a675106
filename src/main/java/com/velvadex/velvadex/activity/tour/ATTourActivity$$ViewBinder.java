/*
 * Binds six views of the activity's layout into the target's fields, and unbind clears them again.
 * bind looks up each id with findRequiredView and casts where the field is a Button, ListView or
 * LinearLayout.
 */
package com.velvadex.velvadex.activity.tour;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATTourActivity$$ViewBinder<T extends ATTourActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_oversea, "field 'overseaButton'");
    target.overseaButton = finder.castView(view, R.id.button_oversea, "field 'overseaButton'");
    view = finder.findRequiredView(source, R.id.button_domestic, "field 'domesticButton'");
    target.domesticButton = finder.castView(view, R.id.button_domestic, "field 'domesticButton'");
    // domesticView and overseaView are declared as plain View, so the found view is assigned
    // without castView.
    view = finder.findRequiredView(source, R.id.view_domestic, "field 'domesticView'");
    target.domesticView = view;
    view = finder.findRequiredView(source, R.id.view_oversea, "field 'overseaView'");
    target.overseaView = view;
    view = finder.findRequiredView(source, R.id.list_tour, "field 'tourListView'");
    target.tourListView = finder.castView(view, R.id.list_tour, "field 'tourListView'");
    view = finder.findRequiredView(source, R.id.outerLayout, "field 'outerLayout'");
    target.outerLayout = finder.castView(view, R.id.outerLayout, "field 'outerLayout'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same six fields that bind filled, so the activity keeps no view references
    // after unbinding.
    target.overseaButton = null;
    target.domesticButton = null;
    target.domesticView = null;
    target.overseaView = null;
    target.tourListView = null;
    target.outerLayout = null;
  }
}
