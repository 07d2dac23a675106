/*
 * Binds a city list header's grid, title and divider line from the header view passed as source,
 * and clears them on unbind; the divider is kept as a plain View, so it needs no cast.
 */
package com.velvadex.velvadex.activity.citylist;

import android.view.View;

import butterknife.ButterKnife;

import com.velvadex.velvadex.R;

public class ATBaseCityAndCountryActivity$CityListHeader$$ViewBinder<T extends ATBaseCityAndCountryActivity.CityListHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a header layout missing any of these three ids fails binding.
    view = finder.findRequiredView(source, R.id.gv_header_citys, "field 'cityHeaderCitys'");
    target.cityHeaderCitys = finder.castView(view, R.id.gv_header_citys, "field 'cityHeaderCitys'");
    view = finder.findRequiredView(source, R.id.tv_city_header_title, "field 'cityHeaderTitle'");
    target.cityHeaderTitle = finder.castView(view, R.id.tv_city_header_title, "field 'cityHeaderTitle'");
    view = finder.findRequiredView(source, R.id.view_header_city_line, "field 'headerViewLine'");
    target.headerViewLine = view;
  }

  @Override
  public void unbind(T target) {
    target.cityHeaderCitys = null;
    target.cityHeaderTitle = null;
    target.headerViewLine = null;
  }
}
