/*
 * ButterKnife binder for ATHotelSelectorActivity: bind finds the list, the category container and
 * the no-data text by id and assigns them to the target's fields, and unbind clears those fields.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velvadex.velvadex.R;

public class ATHotelSelectorActivity$$ViewBinder<T extends ATHotelSelectorActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name when the id is not in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.lv_hotel, "field 'hotelListView'");
    target.hotelListView = finder.castView(view, R.id.lv_hotel, "field 'hotelListView'");
    view = finder.findRequiredView(source, R.id.ll_category, "field 'group'");
    target.group = finder.castView(view, R.id.ll_category, "field 'group'");
    view = finder.findRequiredView(source, R.id.tv_no_data_string, "field 'noDataTxt'");
    target.noDataTxt = finder.castView(view, R.id.tv_no_data_string, "field 'noDataTxt'");
  }

  @Override public void unbind(T target) {
    target.hotelListView = null;
    target.group = null;
    target.noDataTxt = null;
  }
}
