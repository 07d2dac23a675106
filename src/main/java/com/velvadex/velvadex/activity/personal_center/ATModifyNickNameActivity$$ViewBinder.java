/*
 * Wires the nickname screen's views into the activity's fields and attaches the save button's
 * click listener; unbind clears the fields again.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATModifyNickNameActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.personal_center.ATModifyNickNameActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the view is absent, so binding stops here
    // if the layout lacks it.
    view = finder.findRequiredView(source, 2131624702, "field 'nickName'");
    target.nickName = finder.castView(view, 2131624702, "field 'nickName'");
    view = finder.findRequiredView(source, 2131624703, "field 'textViewTip'");
    target.textViewTip = finder.castView(view, 2131624703, "field 'textViewTip'");
    view = finder.findRequiredView(source, 2131624704, "method 'buttonSave'");
    view.setOnClickListener(
      new ModifyNickNameSaveListener( this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the listener stays on the save view.
    target.nickName = null;
    target.textViewTip = null;
  }
}
