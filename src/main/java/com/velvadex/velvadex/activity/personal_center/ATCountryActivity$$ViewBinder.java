/*
 * Connects an ATCountryActivity to the views of its inflated layout. bind looks up each required
 * view by resource id, casts it into the matching field of the target, and attaches the
 * back-button click listener; unbind clears the same seven fields. The text passed with each
 * lookup names the field or method that the lookup serves.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ATCountryActivity$$ViewBinder<T extends ATCountryActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when an id is absent, so every field
   * assigned here is non-null once bind returns.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624389, "field 'countryListView'");
    target.countryListView = finder.castView(view, 2131624389, "field 'countryListView'");
    view = finder.findRequiredView(source, 2131624390, "field 'letterListView'");
    target.letterListView = finder.castView(view, 2131624390, "field 'letterListView'");
    view = finder.findRequiredView(source, 2131624365, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, 2131624365, "field 'searchEditText'");
    view = finder.findRequiredView(source, 2131624388, "field 'searchListView'");
    target.searchListView = finder.castView(view, 2131624388, "field 'searchListView'");
    view = finder.findRequiredView(source, 2131624362, "field 'noResultTextView'");
    target.noResultTextView = finder.castView(view, 2131624362, "field 'noResultTextView'");
    view = finder.findRequiredView(source, 2131624386, "field 'regionTabLayout'");
    target.regionTabLayout = finder.castView(view, 2131624386, "field 'regionTabLayout'");
    view = finder.findRequiredView(source, 2131624387, "field 'countryTabLine'");
    // countryTabLine is declared as a plain View, so no cast is needed.
    target.countryTabLine = view;
    // The back button is not kept in a field; only its click is wired through
    // CountryFinishPageClickListener.
    view = finder.findRequiredView(source, 2131624385, "method 'finishThisPage'");
    view.setOnClickListener(new CountryFinishPageClickListener(this, target));
  }

  /**
   * Clears exactly the fields set in bind so the activity keeps no view references; the back
   * button's listener is not detached here.
   */
  @Override public void unbind(T target) {
    target.countryListView = null;
    target.letterListView = null;
    target.searchEditText = null;
    target.searchListView = null;
    target.noResultTextView = null;
    target.regionTabLayout = null;
    target.countryTabLine = null;
  }
}
