/*
 * Connects the city and country screen to its layout. bind looks up each required view by id in
 * the source, casts it into the matching field of the target and attaches the click handlers.
 * unbind clears those fields again. bind must run after the layout exists, because a required view
 * that is absent makes the finder fail, and the quoted description in each call names the field in
 * that failure.
 */
package com.velvadex.velvadex.activity.citylist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvadex.velvadex.R;

public class ATBaseCityAndCountryActivity$$ViewBinder<T extends ATBaseCityAndCountryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_editText, "field 'searchCityOrCountry'");
    target.searchCityOrCountry = finder.castView(view, R.id.search_editText, "field 'searchCityOrCountry'");
    // The clear icon is both stored in a field and wired to clearSearchEdit, so its description
    // names both uses.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'searchCityClear' and method 'clearSearchEdit'");
    target.searchCityClear = finder.castView(view, R.id.iv_clear, "field 'searchCityClear'");
    // The debouncing listener lets a burst of rapid taps reach the target once rather than
    // repeatedly.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.clearSearchEdit();
        }
      });
    view = finder.findRequiredView(source, R.id.tab_nav_internal_seleced, "field 'cityCountryTabs'");
    target.cityCountryTabs = finder.castView(view, R.id.tab_nav_internal_seleced, "field 'cityCountryTabs'");
    view = finder.findRequiredView(source, R.id.lv_city_country_list, "field 'cityOrCountryList'");
    target.cityOrCountryList = finder.castView(view, R.id.lv_city_country_list, "field 'cityOrCountryList'");
    view = finder.findRequiredView(source, R.id.letter_index_view, "field 'letterIndexView'");
    target.letterIndexView = finder.castView(view, R.id.letter_index_view, "field 'letterIndexView'");
    view = finder.findRequiredView(source, R.id.ll_city_list_parent, "field 'cityListParent'");
    target.cityListParent = finder.castView(view, R.id.ll_city_list_parent, "field 'cityListParent'");
    view = finder.findRequiredView(source, R.id.lv_search_city_and_country, "field 'searchCityAndCountry'");
    target.searchCityAndCountry = finder.castView(view, R.id.lv_search_city_and_country, "field 'searchCityAndCountry'");
    view = finder.findRequiredView(source, R.id.no_result_textView, "field 'noSearchResult'");
    target.noSearchResult = finder.castView(view, R.id.no_result_textView, "field 'noSearchResult'");
    // The back icon has no field, only a click binding, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_city_country_back, "method 'cityListAndCountryListFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.cityListAndCountryListFinish();
        }
      });
  }

  /**
   * Only the field references are nulled here; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.searchCityOrCountry = null;
    target.searchCityClear = null;
    target.cityCountryTabs = null;
    target.cityOrCountryList = null;
    target.letterIndexView = null;
    target.cityListParent = null;
    target.searchCityAndCountry = null;
    target.noSearchResult = null;
  }
}
