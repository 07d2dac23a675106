/*
 * Handles a location fix for the city list screen: it closes any pending location dialog, stores
 * the fix on the activity, turns the fix type into a success or failure call to
 * onPermissionResult, then stops location.
 */
package com.velvadex.velvadex.activity.hotel;

import android.widget.Toast;

import com.velvadex.velvadex.util.LocationHelper;
import com.velvadex.velvadex.util.ResourceHelper;
import com.velvadex.velvadex.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class CityActivityLocationListener implements BDLocationListener {
  final ATBaseCityActivity activity;

  CityActivityLocationListener(ATBaseCityActivity activity) {
    this.activity = activity;
  }

  @Override public void onReceiveLocation(BDLocation bdLocation) {
    // The dialog is nulled after dismissal so that a later fix finds no dialog and does not
    // dismiss it again.
    if (activity.locationDialog != null) {
      activity.locationDialog.dismiss();
      activity.locationDialog = null;
    }
    // Stored before the type is checked, so even a failed fix replaces the previous location.
    activity.currentLocation = bdLocation;

    // GPS, network and offline fixes count as success, and the three listed error types count as
    // failure; any other type calls onPermissionResult neither way, though location is still
    // stopped.
    int iLocType = bdLocation.getLocType();
    if (iLocType == BDLocation.TypeGpsLocation) {// GPS定位结果，GPS定位成功

      ToastUtil.showToast(activity, ResourceHelper.getString2(2131166050),
          Toast.LENGTH_SHORT);
      activity.onPermissionResult(true);
    } else if (iLocType == BDLocation.TypeNetWorkLocation) {// 网络定位结果，网络定位定位成功

      ToastUtil.showToast(activity, ResourceHelper.getString2(2131166050),
          Toast.LENGTH_SHORT);
      activity.onPermissionResult(true);
    } else if (iLocType == BDLocation.TypeOffLineLocation) {// 离线定位结果，离线定位成功
      // An offline fix reports success without showing the toast that GPS and network fixes show.
      activity.onPermissionResult(true);
    } else if (iLocType == BDLocation.TypeServerError) {
      // 服务端网络定位失败
      activity.onPermissionResult(false);

    } else if (iLocType == BDLocation.TypeNetWorkException) {
      // 网络异常导致定位失败
      activity.onPermissionResult(false);

    } else if (iLocType == BDLocation.TypeCriteriaException) {
      // 无法获取有效定位依据导致定位失败
      activity.onPermissionResult(false);

    }
    //停止定位
    LocationHelper.stopLocation();
  }
}
