/*
 * Wires the add-traveller screen's views into its activity's fields and click handlers. bind looks
 * up each view by its int id in source, casts it to the field's declared type and stores it on
 * target. For views that have a handler, bind also installs a DebouncingOnClickListener that
 * forwards the click to a method on target. unbind clears the same fields that bind assigned, so
 * the fields can be read only between the two calls; unbind does not remove the click listeners.
 */
package com.velvadex.velvadex.activity.personal_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * T is bounded by the activity so the anonymous listeners can reach its package-private fields and
 * handler methods directly; the field and method names used here must stay in step with those
 * members.
 */
public class ATAddTravellerActivity$$ViewBinder<T extends com.velvadex.velvadex.activity.personal_center.ATAddTravellerActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // view is reused for every lookup; it only carries the found view from findRequiredView to
    // castView and, where there is a handler, to setOnClickListener.
    View view;
    // findRequiredView throws instead of returning null when source has no view with this id, and
    // the quoted description names the field in that error, so a layout that lacks any of these
    // ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, 2131624057, "field 'cnNameEditText'");
    // castView casts to the declared field type, here an EditText, and is given the same id and
    // description so that a type mismatch is reported against the same field.
    target.cnNameEditText = finder.castView(view, 2131624057, "field 'cnNameEditText'");
    view = finder.findRequiredView(source, 2131624059, "field 'enEditText'");
    target.enEditText = finder.castView(view, 2131624059, "field 'enEditText'");
    view = finder.findRequiredView(source, 2131624061, "field 'enNameEditText'");
    target.enNameEditText = finder.castView(view, 2131624061, "field 'enNameEditText'");
    view = finder.findRequiredView(source, 2131624065, "field 'cardNumberEditText'");
    target.cardNumberEditText = finder.castView(view, 2131624065, "field 'cardNumberEditText'");
    view = finder.findRequiredView(source, 2131624083, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, 2131624083, "field 'phoneEditText'");
    view = finder.findRequiredView(source, 2131624085, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, 2131624085, "field 'emailEditText'");
    // A description that names both a field and a method marks a view that is stored on target and
    // also given a click handler.
    view = finder.findRequiredView(source, 2131624073, "field 'maleButton' and method 'checkMale'");
    target.maleButton = finder.castView(view, 2131624073, "field 'maleButton'");
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a re-enable posted to the main thread has run, so a quick double tap calls checkMale only
    // once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // checkMale takes no arguments, so the clicked view p0 is dropped; the same holds for
          // checkFemale, toPhoneCodeActivity and showDataView below.
          target.checkMale();
        }
      });
    view = finder.findRequiredView(source, 2131624074, "field 'femaleButton' and method 'checkFemale'");
    target.femaleButton = finder.castView(view, 2131624074, "field 'femaleButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.checkFemale();
        }
      });
    view = finder.findRequiredView(source, 2131624079, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, 2131624079, "field 'phoneLayout'");
    view = finder.findRequiredView(source, 2131624084, "field 'emailLayout'");
    target.emailLayout = finder.castView(view, 2131624084, "field 'emailLayout'");
    view = finder.findRequiredView(source, 2131624078, "field 'contactMethodTextView'");
    target.contactMethodTextView = finder.castView(view, 2131624078, "field 'contactMethodTextView'");
    view = finder.findRequiredView(source, 2131624053, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131624053, "field 'titleTextView'");
    view = finder.findRequiredView(source, 2131624063, "field 'passportTextView' and method 'showPassportView'");
    target.passportTextView = finder.castView(view, 2131624063, "field 'passportTextView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Handlers declared with a View parameter receive the clicked view p0 itself.
          target.showPassportView(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624067, "field 'workPassportTextView' and method 'showPassportDataView'");
    target.workPassportTextView = finder.castView(view, 2131624067, "field 'workPassportTextView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.showPassportDataView(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624076, "field 'birthdayTextView' and method 'showBirthDayView'");
    target.birthdayTextView = finder.castView(view, 2131624076, "field 'birthdayTextView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.showBirthDayView(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624069, "field 'passPortCountryTextView' and method 'chooseCountry'");
    target.passPortCountryTextView = finder.castView(view, 2131624069, "field 'passPortCountryTextView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.chooseCountry(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624071, "field 'countryTextView' and method 'toChooseCountry'");
    target.countryTextView = finder.castView(view, 2131624071, "field 'countryTextView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toChooseCountry(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624087, "field 'ticketsTextView' and method 'childBuyTicketsIntroduction'");
    target.ticketsTextView = finder.castView(view, 2131624087, "field 'ticketsTextView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.childBuyTicketsIntroduction(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624081, "field 'phoneCodeTextView' and method 'toPhoneCodeActivity'");
    target.phoneCodeTextView = finder.castView(view, 2131624081, "field 'phoneCodeTextView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toPhoneCodeActivity();
        }
      });
    view = finder.findRequiredView(source, 2131624056, "field 'chinese_name_layout'");
    target.chinese_name_layout = finder.castView(view, 2131624056, "field 'chinese_name_layout'");
    view = finder.findRequiredView(source, 2131624077, "field 'contact_method_layout'");
    target.contact_method_layout = finder.castView(view, 2131624077, "field 'contact_method_layout'");
    view = finder.findRequiredView(source, 2131624060, "field 'english_firstname_layout'");
    target.english_firstname_layout = finder.castView(view, 2131624060, "field 'english_firstname_layout'");
    view = finder.findRequiredView(source, 2131624058, "field 'english_lastname_layout'");
    target.english_lastname_layout = finder.castView(view, 2131624058, "field 'english_lastname_layout'");
    // From here on, views are looked up only to attach handlers and are not stored on target, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, 2131624055, "method 'introductionsClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.introductionsClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624054, "method 'completeInsert'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.completeInsert(p0);
        }
      });
    view = finder.findRequiredView(source, 2131624066, "method 'showDataView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.showDataView();
        }
      });
    // The target is the activity's one-argument finish overload, which then calls the framework
    // finish.
    view = finder.findRequiredView(source, 2131624052, "method 'finish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.finish(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity stops holding its views; views
   * that only got a handler are untouched, and their listeners stay attached.
   */
  @Override
  public void unbind(T target) {
    target.cnNameEditText = null;
    target.enEditText = null;
    target.enNameEditText = null;
    target.cardNumberEditText = null;
    target.phoneEditText = null;
    target.emailEditText = null;
    target.maleButton = null;
    target.femaleButton = null;
    target.phoneLayout = null;
    target.emailLayout = null;
    target.contactMethodTextView = null;
    target.titleTextView = null;
    target.passportTextView = null;
    target.workPassportTextView = null;
    target.birthdayTextView = null;
    target.passPortCountryTextView = null;
    target.countryTextView = null;
    target.ticketsTextView = null;
    target.phoneCodeTextView = null;
    target.chinese_name_layout = null;
    target.contact_method_layout = null;
    target.english_firstname_layout = null;
    target.english_lastname_layout = null;
  }
}
