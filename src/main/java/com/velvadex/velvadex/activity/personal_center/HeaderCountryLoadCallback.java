package com.velvadex.velvadex.activity.personal_center;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.model.ATCountryModel;
import com.velvadex.velvadex.dialog.cache.LoadCallback;

class HeaderCountryLoadCallback
  implements LoadCallback
{
  final ATCountryActivity activity;
  
  HeaderCountryLoadCallback(ATCountryActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess(String json)
  {
    // Null or empty JSON keeps the current header list and skips the redraw.
    if (!TextUtils.isEmpty(json))
    {
      activity.headerCountryList = JSON.parseArray(json, ATCountryModel.class);
      activity.showHeaderCountries();
    }
  }
  
  @Override
  public void onError(String message)
  {
    // A load error switches to the error state.
    activity.loadStateView.showError();
  }
}
