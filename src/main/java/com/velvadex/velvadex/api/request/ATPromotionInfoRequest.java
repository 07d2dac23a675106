/*
 * Request body with one package-visible device identifier string, exposed through accessors.
 */
package com.velvadex.velvadex.api.request;

public class ATPromotionInfoRequest {
  String deviceID;

  public String getDeviceID() {
    return deviceID;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }
}
