/*
 * Connects the contacts editing screen's views to its activity. bind looks up each required view
 * in the source by id, casts it into the matching field of the target, and attaches debounced
 * click listeners that forward taps to the target's country-code picker, complete and close
 * methods. unbind sets the six view fields back to null so the target stops referencing those
 * views, and it leaves the click listeners attached.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class ATContactsActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.personal_center.ATContactsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every bound
    // view must exist in the inflated layout.
    view = finder.findRequiredView(source, 2131624380, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, 2131624380, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, 2131624382, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, 2131624382, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, 2131624083, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, 2131624083, "field 'phoneEditText'");
    view = finder.findRequiredView(source, 2131624085, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, 2131624085, "field 'emailEditText'");
    view = finder.findRequiredView(source, 2131624053, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131624053, "field 'titleTextView'");
    // One view is both the phone-code field and the trigger for the country picker, so a single
    // lookup feeds both the cast and the listener.
    view = finder.findRequiredView(source, 2131624081, "field 'phoneCodeTextView' and method 'toCountryCodeActivity'");
    target.phoneCodeTextView = finder.castView(view, 2131624081, "field 'phoneCodeTextView'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap opens the picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toCountryCodeActivity();
      }
    });
    // The complete and close buttons get no field, only a listener that passes the clicked view
    // on.
    view = finder.findRequiredView(source, 2131624054, "method 'completeEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.completeEdit(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624052, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, in the same set that bind assigned.
    target.lastNameEditText = null;
    target.firstNameEditText = null;
    target.phoneEditText = null;
    target.emailEditText = null;
    target.titleTextView = null;
    target.phoneCodeTextView = null;
  }
}
