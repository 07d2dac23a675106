/*
 * Binds the about screen's views and click handlers to an ATAboutUsActivity target. bind looks up
 * each view by numeric resource ID, casts three of them into the target's fields, and sets
 * listener objects on three more; each listener gets both this binder and the target. unbind
 * clears only the three view fields, so the click listeners stay on their views.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATAboutUsActivity$$ViewBinder<T extends ATAboutUsActivity> implements ViewBinder<T> {
  @Override 
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method the view serves; findRequiredView puts it in the
    // error it raises when the view is absent.
    view = finder.findRequiredView(source, 2131624045, "field 'versionTextView'");
    target.versionTextView = finder.castView(view, 2131624045, "field 'versionTextView'");
    view = finder.findRequiredView(source, 2131624049, "field 'versionCodeTv'");
    target.versionCodeTv = finder.castView(view, 2131624049, "field 'versionCodeTv'");
    view = finder.findRequiredView(source, 2131624048, "field 'versionTipIv'");
    target.versionTipIv = finder.castView(view, 2131624048, "field 'versionTipIv'");
    view = finder.findRequiredView(source, 2131624047, "method 'checkupdate'");
    ((View) view).setOnClickListener(
      new AboutUsCheckUpdateClickListener(this, target)
        );
    view = finder.findRequiredView(source, 2131624046, "method 'toAsiaIntroduce'");
    ((View) view).setOnClickListener(
      new AboutUsIntroduceListener(this, target)
        );
    view = finder.findRequiredView(source, 2131624050, "method 'gotoAsiaStatement'");
    ((View) view).setOnClickListener(
      new AboutUsStatementListener(this, target)
        );
  }

  @Override public void unbind(T target) {
    target.versionTextView = null;
    target.versionCodeTv = null;
    target.versionTipIv = null;
  }
}
