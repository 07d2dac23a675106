/*
 * Passes clicks on the back control of the add-traveller screen to the activity's finish(View),
 * along with the clicked view.
 */
package com.velvadex.velvadex.activity.personal_center;

import butterknife.internal.DebouncingOnClickListener;

class AddTravellerFinishClickListener extends DebouncingOnClickListener {
  final ATAddTravellerActivity$$ViewBinder binder;
  final ATAddTravellerActivity activity;

  AddTravellerFinishClickListener(ATAddTravellerActivity$$ViewBinder binder,
      ATAddTravellerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Calls the activity's own finish(View) overload rather than Activity.finish().
   */
  @Override public void doClick(android.view.View view) {
    activity.finish(view);
  }
}
