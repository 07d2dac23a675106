/*
 * Connects ATFlightPassagerActivity to its inflated layout and later undoes the link. bind looks
 * up each id through the finder and casts the view into the matching activity field. For ids tied
 * to a handler, it also installs a debouncing click listener that forwards to that activity
 * method. The two gender buttons get a listener but no field. unbind nulls the same ten fields
 * that bind filled and leaves the views' listeners in place. The activity calls ButterKnife.bind
 * from initPresenter, so every field it reads must be assigned here first.
 */
package com.velvadex.velvadex.activity.flight;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvadex.velvadex.R;

public class ATFlightPassagerActivity$$ViewBinder<T extends ATFlightPassagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that error. One lookup serves both the field and its click handler.
    view = (View) finder.findRequiredView(source, R.id.ll_chinese_name, "field 'atAddTravellerChinese' and method 'introductionsNameClick'");
    target.atAddTravellerChinese = finder.castView(view, R.id.ll_chinese_name, "field 'atAddTravellerChinese'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click's posted reset
    // has run, so a quick double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introductionsNameClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_english_lastname_layout, "field 'atAddTravellerEnglishLast' and method 'introductionsClick'");
    target.atAddTravellerEnglishLast = finder.castView(view, R.id.ll_english_lastname_layout, "field 'atAddTravellerEnglishLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introductionsClick(p0);
      }
    });
    // The English first-name, gender, card-number and Chinese first-name rows are only assigned to
    // fields; no handler is bound to them.
    view = (View) finder.findRequiredView(source, R.id.ll_english_firstname_layout, "field 'atAddTravellerEnglishFirst'");
    target.atAddTravellerEnglishFirst = finder.castView(view, R.id.ll_english_firstname_layout, "field 'atAddTravellerEnglishFirst'");
    view = (View) finder.findRequiredView(source, R.id.ll_birth_layout, "field 'atAddTravellerBirth' and method 'showBirthDayView'");
    target.atAddTravellerBirth = finder.castView(view, R.id.ll_birth_layout, "field 'atAddTravellerBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthDayView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_country_layout, "field 'atAddTravellerCountry' and method 'toChooseCountry'");
    target.atAddTravellerCountry = finder.castView(view, R.id.ll_country_layout, "field 'atAddTravellerCountry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseCountry(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_card_of_country_layout, "field 'atAddTravellerItemCardOfCountry' and method 'toChooseCardOfCountry'");
    target.atAddTravellerItemCardOfCountry = finder.castView(view, R.id.ll_card_of_country_layout, "field 'atAddTravellerItemCardOfCountry'");
    // toChooseCardOfCountry takes no View, so the clicked view p0 is not passed on;
    // selectCardtype, checkMale and checkFemale are called the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseCardOfCountry();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_card_gender, "field 'atAddTravellerItemGender'");
    target.atAddTravellerItemGender = finder.castView(view, R.id.ll_card_gender, "field 'atAddTravellerItemGender'");
    view = (View) finder.findRequiredView(source, R.id.ll_card_type, "field 'atCardType' and method 'selectCardtype'");
    target.atCardType = finder.castView(view, R.id.ll_card_type, "field 'atCardType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCardtype();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_card_num, "field 'atCardNum'");
    target.atCardNum = finder.castView(view, R.id.ll_card_num, "field 'atCardNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_chinese_first_name, "field 'atAddTravellerChineseFirst'");
    target.atAddTravellerChineseFirst = finder.castView(view, R.id.ll_chinese_first_name, "field 'atAddTravellerChineseFirst'");
    // The male and female buttons are looked up only to attach listeners; the activity reads
    // gender state through atAddTravellerItemGender's maleButton and femaleButton.
    view = (View) finder.findRequiredView(source, R.id.male_Button, "method 'checkMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMale();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.female_Button, "method 'checkFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkFemale();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.atAddTravellerChinese = null;
    target.atAddTravellerEnglishLast = null;
    target.atAddTravellerEnglishFirst = null;
    target.atAddTravellerBirth = null;
    target.atAddTravellerCountry = null;
    target.atAddTravellerItemCardOfCountry = null;
    target.atAddTravellerItemGender = null;
    target.atCardType = null;
    target.atCardNum = null;
    target.atAddTravellerChineseFirst = null;
  }
}
