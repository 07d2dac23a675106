package com.velvadex.velvadex.activity.personal_center;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.model.ATCountryModel;
import com.velvadex.velvadex.dialog.cache.LoadCallback;

class CountryMapLoadCallback
  implements LoadCallback
{
  final ATCountryActivity activity;
  
  CountryMapLoadCallback(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess(String json)
  {
    // Null or empty JSON keeps the current list and skips the redraw.
    if (!TextUtils.isEmpty(json))
    {
      activity.allCountries = JSON.parseArray(json, ATCountryModel.class);
      activity.refreshCountryList();
    }
  }
  
  @Override
  public void onError(String message)
  {
    // A missing or expired cache is loaded from the backend instead.
    activity.presenter.loadCountryInfo();
  }
}
