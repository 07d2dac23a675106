/*
 * ButterKnife binder that looks up the dialog's two container views by id, casts them and assigns
 * them to the @Bind fields, then nulls both fields on unbind.
 */
package com.velvadex.velvadex.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATDialogWithRadioGroup$$ViewBinder<T extends ATDialogWithRadioGroup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout. The text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.ll_radio_button_container, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.ll_radio_button_container, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.ll_button_container, "field 'buttonContainer'");
    target.buttonContainer = finder.castView(view, R.id.ll_button_container, "field 'buttonContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both references lets the views be released with the dialog.
    target.radioGroup = null;
    target.buttonContainer = null;
  }
}
