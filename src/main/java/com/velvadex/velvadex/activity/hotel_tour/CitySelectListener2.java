/*
 * Handles a city pick on ATTourOrHTCityListActivity: with a current selection it hands the picked
 * city on; otherwise it checks the first search result, shows a toast, and also requests location
 * when that city's Chinese name equals the cityNameCn string.
 */
package com.velvadex.velvadex.activity.hotel_tour;

import android.text.TextUtils;
import android.widget.Toast;

import com.velvadex.velvadex.R;
import com.velvadex.velvadex.flight.select.CitySelectListener;
import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.ToastUtil;

/**
 * Callbacks for city select event.
 */
class CitySelectListener2 implements CitySelectListener {
  final ATTourOrHTCityListActivity activity;

  CitySelectListener2(ATTourOrHTCityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCitySelected(ATCity selectedCity) {
    // The check is on the activity's own selectedCity, yet the argument selectedCity is what gets
    // passed on.
    if (activity.selectedCity != null) {
      activity.selectCity(selectedCity);
      return;
    }

    // With no results or a null first entry, nothing is shown.
    if (activity.resultCities != null && activity.resultCities.size() > 0) {
      ATCity temp = (ATCity) activity.resultCities.get(0);
      if (temp != null) {
        String cityName = temp.getCityChineseName();
        if (!TextUtils.isEmpty(cityName)
            && cityName.equals(ResourceHelper.getString2(R.string.cityNameCn))) {
          ToastUtil.showToast(activity, ResourceHelper.getString2(R.string.sorry_current_unable),
              Toast.LENGTH_SHORT);

          activity.requestLocation();
        } else {
          ToastUtil.showShortToast(activity, ResourceHelper.getString2(R.string.sorry));
        }
      }
    }
  }
}
